package com.rc.features.quadalia.jalrorel.base.models.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One file found by a media cleaner's scan; type is the DataType's type id (e.g. "MediaFile_IMAGES"),
 * the two group types are FileRange names. id 0 lets the database assign one.
 */
@Entity(tableName = "results")
data class ScannedResult(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "local_path") val path: String,
    val uri: String,
    val name: String,
    val lastModified: Long,
    val size: Long,
    val type: String,
    val dateGroupType: String,
    val sizeGroupType: String,
    @ColumnInfo(name = "is_selected") var isChecked: Boolean = false
)

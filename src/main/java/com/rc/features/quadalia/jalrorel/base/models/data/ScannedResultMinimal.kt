package com.rc.features.quadalia.jalrorel.base.models.data

import androidx.room.ColumnInfo

/**
 * The columns of a ScannedResult that the detail lists need.
 */
data class ScannedResultMinimal(
    val id: Int,
    @ColumnInfo(name = "local_path") val path: String,
    val uri: String,
    val size: Long,
    @ColumnInfo(name = "is_selected") var isChecked: Boolean,
    val dateGroupType: String,
    val sizeGroupType: String
)

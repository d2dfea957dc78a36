/*
 * Room entity and Parcelable for one app's notification summary: id, app and package names, a
 * count, a last-modified time and the threeNotif text, plus three UI flags kept as columns. equals
 * compares every field except id, flags included, while the parcel carries only constructor
 * fields. writeToParcel and createFromParcel must keep the same field order, or values land in the
 * wrong properties.
 */
package com.rc.features.notificationmanager.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class NotificationAppFile(

    @PrimaryKey val id: Int,
    @ColumnInfo val appName: String,
    @ColumnInfo val packageName: String,
    @ColumnInfo var count: Int,
    @ColumnInfo val lastModified: Long,
    @ColumnInfo var threeNotif: String

) : Parcelable {

    @ColumnInfo
    var isChecked: Boolean = false

    @ColumnInfo
    var isExpanded: Boolean = false

    @ColumnInfo
    var isEnabled: Boolean = false

    /**
     * Two rows that differ only in id compare equal, while toggling a flag such as isExpanded
     * makes an otherwise identical copy unequal.
     */
    override fun equals(o: Any?): Boolean {
        if (o is NotificationAppFile){
            if (appName != o.appName) return false

            if (packageName != o.packageName) return false

            if (count != o.count) return false

            if (lastModified != o.lastModified) return false

            if (isChecked != o.isChecked) return false

            if (isExpanded != o.isExpanded) return false

            if (isEnabled != o.isEnabled) return false

            if (threeNotif != o.threeNotif) return false

            return true
        }
        return false
    }

    /**
     * Only constructor fields are written; isChecked, isExpanded and isEnabled are not, so a copy
     * read back has them false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(appName)
        parcel.writeString(packageName)
        parcel.writeInt(count)
        parcel.writeLong(lastModified)
        parcel.writeString(threeNotif)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationAppFile> {
        override fun createFromParcel(parcel: Parcel): NotificationAppFile {
            // Reads int, string, string, int, long, string, matching the write order; each !!
            // throws if that string slot holds null.
            return NotificationAppFile(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NotificationAppFile?> {
            return arrayOfNulls(size)
        }
    }
}

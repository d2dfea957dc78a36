/*
 * Room entity and Parcelable for one captured notification: title, package, text and time, keyed
 * by an id that defaults to 0. equals is replaced by a field-by-field comparison, and the parcel
 * layout follows the constructor order.
 */
package com.rc.features.notificationmanager.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class NotificationFile(
    @PrimaryKey val id: Int = 0,
    @ColumnInfo val title: String,
    @ColumnInfo val packageName: String,
    @ColumnInfo val text: String,
    @ColumnInfo val time: Long

) : Parcelable {

    /**
     * Declared outside the constructor, so the data-class copy(), toString and componentN
     * functions leave it out; a copy() starts with it false.
     */
    @ColumnInfo
    var isChecked: Boolean = false

    /**
     * isChecked is not written, so an unparceled copy always has it false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(packageName)
        parcel.writeString(text)
        parcel.writeLong(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares isChecked but not id, replacing the data-class equality.
     */
    override fun equals(o: Any?): Boolean {
        if (o is NotificationFile) {

            if (title != o.title) return false
            if (packageName != o.packageName) return false
            if (text != o.text) return false
            if (time != o.time) return false

            if (isChecked != o.isChecked) return false

            return true
        }
        return false
    }

    companion object CREATOR : Parcelable.Creator<NotificationFile> {
        override fun createFromParcel(parcel: Parcel): NotificationFile {
            // Reads int, three strings and a long in the order writeToParcel writes them; a null
            // string slot throws through !!.
            return NotificationFile(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<NotificationFile?> {
            return arrayOfNulls(size)
        }
    }
}

package com.rc.features.notificationmanager.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class NotificationFile(
    @PrimaryKey val id: Int,
    @ColumnInfo val name: String,
    @ColumnInfo val namePackage: String,
    @ColumnInfo val text: String,
    @ColumnInfo val lastModified: Long

) : Parcelable {

    @ColumnInfo
    var read: Boolean = false

    /**
     * read is not written, so an unparceled copy always has it false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(namePackage)
        parcel.writeString(text)
        parcel.writeLong(lastModified)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares read but not id, replacing the data-class equality.
     */
    override fun equals(o: Any?): Boolean {
        if (o is NotificationFile) {

            if (name != o.name) return false
            if (namePackage != o.namePackage) return false
            if (text != o.text) return false
            if (lastModified != o.lastModified) return false

            if (read != o.read) return false

            return true
        }
        return false
    }

    companion object CREATOR : Parcelable.Creator<NotificationFile> {
        override fun createFromParcel(parcel: Parcel): NotificationFile {
            // Fields are read in the exact order writeToParcel wrote them; any null string throws.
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

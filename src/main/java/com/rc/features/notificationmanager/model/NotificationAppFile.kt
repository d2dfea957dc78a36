package com.rc.features.notificationmanager.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class NotificationAppFile(

    @PrimaryKey val id: Int,
    @ColumnInfo val name: String,
    @ColumnInfo val namePackage: String,
    @ColumnInfo var count: Int,
    @ColumnInfo val lastModified: Long,
    @ColumnInfo var threeNotif: String

) : Parcelable {

    @ColumnInfo
    var notified: Boolean = false

    @ColumnInfo
    var silenced: Boolean = false

    @ColumnInfo
    var dismissed: Boolean = false

    /**
     * Equality ignores id, so two rows with different keys but the same fields compare equal.
     */
    override fun equals(o: Any?): Boolean {
        if (o is NotificationAppFile){
            if (name != o.name) return false

            if (namePackage != o.namePackage) return false

            if (count != o.count) return false

            if (lastModified != o.lastModified) return false

            if (notified != o.notified) return false

            if (silenced != o.silenced) return false

            if (dismissed != o.dismissed) return false

            if (threeNotif != o.threeNotif) return false

            return true
        }
        return false
    }

    /**
     * Only constructor fields are written; notified, silenced and dismissed are not, so a copy
     * read back has them false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(namePackage)
        parcel.writeInt(count)
        parcel.writeLong(lastModified)
        parcel.writeString(threeNotif)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationAppFile> {
        override fun createFromParcel(parcel: Parcel): NotificationAppFile {
            // Reads must follow the write order above; a null string throws here.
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

package notification

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.rc.features.notificationmanager.model.NotificationFile
import json.TypeTokenBase

class NotificationFileConverters {
    /**
     * Room stores the list as one JSON string and rebuilds it with the same element type on read.
     */
    companion object {
        @TypeConverter
        fun toJson2(value: List<NotificationFile>): String =
            Gson().toJson(value, object : TypeTokenBase<List<NotificationFile>>() {}.type)

        @TypeConverter
        fun fromJson2(value: String): List<NotificationFile> =
            Gson().fromJson(value, object : TypeTokenBase<List<NotificationFile>>() {}.type)
    }
}

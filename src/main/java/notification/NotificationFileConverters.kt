/*
 * Lets Room store a list of NotificationFile as one JSON text column and read it back. Gson uses a
 * TypeToken so the generic element type is kept despite erasure.
 */
package notification

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.rc.features.notificationmanager.model.NotificationFile
import com.google.gson.reflect.TypeToken

class NotificationFileConverters {
    companion object {
        /**
         * toJson2 and fromJson2 must stay inverses, because each column that one writes is parsed
         * by the other.
         */
        @TypeConverter
        fun toJson2(value: List<NotificationFile>): String =
            Gson().toJson(value, object : TypeToken<List<NotificationFile>>() {}.type)

        @TypeConverter
        fun fromJson2(value: String): List<NotificationFile> =
            Gson().fromJson(value, object : TypeToken<List<NotificationFile>>() {}.type)
    }
}

/*
 * Keeps one boolean in a private SharedPreferences file so the photo-count event is logged once;
 * it reads false until marked, and marking writes asynchronously with apply().
 */
package com.rc.features.photoduplicateremover.utils

import android.content.Context

object SentFlagStore {
    fun isPhotoCountSent(context: Context): Boolean {
        val prefs = context.getSharedPreferences("photo_duplicates_remover_preferences", Context.MODE_PRIVATE)
        return prefs.getBoolean("photo_count_data_sent", false)
    }

    fun markPhotoCountSent(context: Context) {
        val prefs = context.getSharedPreferences("photo_duplicates_remover_preferences", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("photo_count_data_sent", true).apply()
    }
}

package io.appmetrica.analytics.networktasks.impl

import android.net.Uri

class c_2(
    url: String?,
) {

    @JvmField
    val a: String? = a(url)

    companion object {

        // Upgrades a plain http URL to https, leaving any other value untouched
        @JvmStatic
        fun a(urlString: String?): String? {
            // Null and empty input come back as given, so callers can't tell whether an upgrade
            // happened.
            if (urlString.isNullOrEmpty()) return urlString
            val uri = Uri.parse(urlString)
            val scheme = uri.scheme
            if ("http" != scheme) return urlString
            return uri.buildUpon().scheme("https").build().toString()
        }
    }
}

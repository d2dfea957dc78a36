package app.data

import android.graphics.drawable.Drawable

data class AppData(
    val appName: String,       // App name
    val packageName: String,   // Package name of the app
    val icon: Drawable         // Icon app
) {

    // equality with just package names
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppData

        if (packageName != other.packageName) return false

        return true
    }

    /**
     * Hashes only packageName to match equals, so equal entries share a hash.
     */
    override fun hashCode(): Int {
        return packageName.hashCode()
    }

}

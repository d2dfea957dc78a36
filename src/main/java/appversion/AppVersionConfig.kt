package appversion

/** The version server's answer: the newest version and the oldest one still allowed. */
data class AppVersionConfig(val recommendedVersion: Long, val requiredVersion: Long)

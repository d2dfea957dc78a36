package app.config

/**
 * How a host app dresses the media cleaners' screens (back icon, light theme, icon tint, extra
 * labels). Screens fall back to their own defaults when no AppInfo is given.
 */
class AppInfo(
    val title: Int,
    val backIconRes: Int,
    val iconTintColor: Int,
    val useLightTheme: Boolean,
    val showAppIconBackground: Boolean,
    val showTotalSize: Boolean,
    val showCategoryLabel: Boolean
)

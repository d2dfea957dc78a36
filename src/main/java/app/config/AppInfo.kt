package app.config

/**
 * The look of a remover's scan screen: back icon, light theme with a tinted app icon, the app
 * icon's own background, and whether the total size is shown; the detail screens also read a
 * title and whether the category label is shown, the delete screen whether its loader and the
 * app icon are shown.
 */
class AppInfo(
    val backIconRes: Int,
    val useLightTheme: Boolean,
    val showAppIconBackground: Boolean,
    val iconTintColor: Int,
    val showTotalSize: Boolean,
    val showCategoryLabel: Boolean = false,
    val title: Int = 0,
    val showLoader: Boolean = true,
    val showIcon: Boolean = true,
)

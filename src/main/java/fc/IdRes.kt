/*
 * Collects view ids of the progress and player screens as fields that Java code can read directly.
 */
package fc

import com.talrolor.fox.R

/**
 * View ids of the media cleaners' delete progress screen.
 */
object IdRes {
    @JvmField val app_bar: Int = R.id.app_bar
    @JvmField val guideline2: Int = R.id.guideline2
    @JvmField val guideline3: Int = R.id.guideline3
    @JvmField val icon_image: Int = R.id.icon_image
    @JvmField val guideline4: Int = R.id.guideline4
    @JvmField val badge_image: Int = R.id.badge_image
    @JvmField val overlay_layout: Int = R.id.overlay_layout
    @JvmField val status_icon: Int = R.id.status_icon
    @JvmField val guideline6: Int = R.id.guideline6
    @JvmField val loader: Int = R.id.loader
    @JvmField val guideline7: Int = R.id.guideline7
    @JvmField val inner_layout: Int = R.id.inner_layout
    @JvmField val guideline8: Int = R.id.guideline8
    @JvmField val progress: Int = R.id.progress
    @JvmField val toolbar: Int = R.id.toolbar
    @JvmField val toolbar_title: Int = R.id.toolbar_title
    @JvmField val guideline9: Int = R.id.guideline9
    @JvmField val guideline10: Int = R.id.guideline10
    @JvmField val guideline11: Int = R.id.guideline11
    @JvmField val status_text: Int = R.id.status_text
    // player_screen (the media cleaners' video player)
    @JvmField val thumbnail_image: Int = R.id.thumbnail_image
    @JvmField val player_view: Int = R.id.player_view
}

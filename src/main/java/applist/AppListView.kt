package applist

import app.data.AppData

/**
 * The game accelerator's list screen as its presenter sees it: the games, the other apps, and a
 * tapped game.
 */
interface AppListView {
    fun showErrorToast()
    fun showApps(apps: List<AppData>)
    fun showOtherApps(apps: List<AppData>)
    fun onAppClicked(app: AppData)
    fun refreshApps(apps: List<AppData>)
    fun refreshOtherApps(apps: List<AppData>)
}

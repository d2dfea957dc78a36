package applist

import android.os.Handler
import android.os.Looper
import app.data.AppData
import app.scan2.InstalledAppLoader

/**
 * Splits the installed apps into the games the loader has stored and the other apps. Tapping a
 * game accelerates it; tapping another app adds it to the games.
 */
class AppPresenter(private var view: AppListView?, private val loader: InstalledAppLoader) : MainPresenter {
    private val games = mutableListOf<AppData>()
    private val otherApps = mutableListOf<AppData>()
    private val handler = Handler(Looper.getMainLooper())

    init {
        Thread {
            try {
                val stored = loader.getGames()
                val apps = loader.getInstalledApps()
                handler.post {
                    games.addAll(apps.filter { it.packageName in stored })
                    otherApps.addAll(apps.filter { it.packageName !in stored })
                    view?.showApps(games)
                    view?.showOtherApps(otherApps)
                }
            } catch (e: Exception) {
                handler.post { view?.showErrorToast() }
            }
        }.start()
    }

    override fun onAppChanged(app: AppData) {
        if (app in games) {
            view?.onAppClicked(app)
            return
        }
        otherApps.remove(app)
        games.add(app)
        loader.setGames(games.map { it.packageName }.toSet())
        view?.refreshApps(games)
        view?.refreshOtherApps(otherApps)
    }

    override fun destroy() {
        view = null
    }
}

/*
 * Lists installed apps that pass a filter, turning each into an AppData with its label and icon,
 * and passes game names through to GameStore. A package is dropped when the system marks it with
 * FLAG_SYSTEM, when its name contains any string in systemPrefixes, or when its info cannot be
 * read. The context must be non-null at construction, and release() must come last, since later
 * calls dereference the cleared fields with !!.
 */
package app.scan2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import games.GameStore
import app.data.AppData

class InstalledAppLoader(context: Context?, packageManager: PackageManager?) {
    private var context: Context? = context
    private var packageManager: PackageManager? = packageManager
    /**
     * Matched with contains, not at the start of the name, so for example com.android.chrome is
     * excluded through "android".
     */
    private val systemPrefixes = mutableListOf<String>(
        "android",
        "huawei",
        "samsung",
        "xiaomi",
        "mi.",
        "miui.",
        "vivo",
        "oppo",
        "realme",
        "motorola",
        "meizu",
        "htc",
        "lg.",
        "asus.",
        "sony.",
    )
    private var gameStore: GameStore = GameStore(this.context!!);

    init {
        // Adds this app's own package so it never lists itself.
        systemPrefixes.add((this.context!!).packageName)
    }

    fun release() {
        this.context = null
        this.packageManager = null
    }

    fun getInstalledApps(): ArrayList<AppData> {

        return if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            loadInstalledApps()
        } else {
            loadInstalledApps()
        }
    }

    private fun loadInstalledApps(): ArrayList<AppData> {
        val pm = packageManager!!
        val packages = pm.getInstalledPackages(0)
        val apps = mutableListOf<AppData>()

        for (app in packages) {
            val packageName = app.packageName
            if (isEligible(packageName)) {
                val appName = app.applicationInfo.loadLabel(pm).toString()
                val icon = app.applicationInfo.loadIcon(pm)
                apps.add(
                    AppData(
                        appName = appName,
                        packageName = packageName,
                        icon = icon,
                    )
                )
            }
        }

        return ArrayList(apps)
    }

    private fun isEligible(packageName: String): Boolean {
        return try {
            if ((getAppInfo(packageName).flags and ApplicationInfo.FLAG_SYSTEM) == 1) {

                return false
            }

            systemPrefixes.forEach {
                if (packageName.contains(it)) {
                    return false
                }
            }

            return true
        } catch (e: Exception) {
            false
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppInfo(packageName: String): ApplicationInfo {
        return packageManager!!.getApplicationInfo(packageName, 0)
    }

    fun getGames(): Set<String> {
        return gameStore.getGames()
    }

    fun setGames(games: Set<String>) {
        gameStore.setGames(games)
    }
}

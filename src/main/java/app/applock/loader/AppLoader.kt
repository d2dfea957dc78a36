/*
 * Keeps a repository of lock records in step with the apps that have a launcher entry, and clears
 * a favourites table once. loadApps queries launcher activities and drops the given package and
 * the fixed exclusions. On the first run it inserts everything; on later runs it compares counts
 * with the stored records and then either inserts missing packages or deletes stale ones. Two
 * flags in LockSettings carry the first-run state between calls, so the first call behaves
 * differently from all later ones.
 */
package app.applock.loader

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.util.Log
import app.applock.data.AppLockRepository
import app.lock.LockSettings
import com.rc.features.applock.models.CommLockInfo
import com.rc.features.applock.models.FaviterInfo
import org.litepal.crud.DataSupport

class AppLoader(mContext: Context) {
    private val tag = "LoadAppUtil"
    /**
     * Packages never written to the repository, on top of the one passed to loadApps.
     */
    private val excludedPackages: List<String>
    private var packageManager: PackageManager? = null
    private var repository: AppLockRepository? = null
    private val prefs: LockSettings
    private var lastLoadTime: Long = 0

    init {
        excludedPackages = listOf("com.android.settings")
        this.packageManager = mContext.packageManager
        repository = AppLockRepository(mContext)
        prefs = LockSettings(mContext)
    }

    /**
     * excludePackageName is filtered out in both branches, in addition to excludedPackages.
     */
    fun loadApps(excludePackageName: String) {
        lastLoadTime = System.currentTimeMillis()

        val isInitFaviter = prefs.getLockIsInitFaviter()
        val isInitDB = prefs.getLockIsInitDb()
        // The favourites reset runs only on the first call; the flag is set before the reset so it
        // is not repeated.
        if (!isInitFaviter) {
            prefs.setLockIsInitFaviter(true)
            resetFavorites()
        }

        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // One ResolveInfo per launcher activity, so a package with two launcher activities appears
        // twice.
        val apps = packageManager!!.queryIntentActivities(intent, 0)
        if (isInitDB) {
            val activityList = ArrayList<ResolveInfo>()
            //get activityList by excluding packages
            var commLockInfoList: List<CommLockInfo?>? = null
            commLockInfoList = repository?.getAllCommLockInfos()
            Log.d(tag, "Exclude package: $excludePackageName")
            for (app in apps) {
                if (app.activityInfo.packageName == excludePackageName) continue
                if (excludedPackages.contains(app.activityInfo.packageName)) continue
                Log.d(tag, "Add app: ${app.activityInfo.packageName}")
                activityList.add(app)
            }
            // Only the sizes decide which sync runs. For example, 12 launcher apps against 10
            // records inserts the packages missing from the map, and 8 against 10 deletes records
            // with no matching package. Equal sizes change nothing.
            if (activityList.size > commLockInfoList!!.size) {
                //find packages not yet in database
                val activityListFinal = ArrayList<ResolveInfo>()
                // Keyed by package name so each activity is checked against the records in
                // constant time.
                val dbLockInfoListMap = HashMap<String?, CommLockInfo?>()
                for (commLockInfo in commLockInfoList) {
                    dbLockInfoListMap[commLockInfo!!.packageName] = commLockInfo
                }
                for (resInfo in activityList) {
                    if (!dbLockInfoListMap.containsKey(resInfo.activityInfo.packageName)) {
                        activityListFinal.add(resInfo)
                    }
                }
                // add new package in database
                try {
                    if (activityListFinal.isNotEmpty()) {
                        // Only packages with no record are passed, so existing records keep their
                        // stored state.
                        repository!!.insertLockInfos(activityListFinal)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }

            } else if (activityList.size < commLockInfoList.size) {
                //remove the package need to clean in database
                val dbLockInfoListFinal = ArrayList<CommLockInfo?>()
                val activityListMap = HashMap<String, ResolveInfo>()
                for (resInfo in activityList) {
                    activityListMap[resInfo.activityInfo.packageName] = resInfo
                }
                for (commLockInfo in commLockInfoList) {
                    // A record is kept only if some remaining launcher activity has its package.
                    if (!activityListMap.containsKey(commLockInfo!!.packageName)) {
                        dbLockInfoListFinal.add(commLockInfo)
                    }
                }
                // delete package has been uninstall in database
                if (dbLockInfoListFinal.isNotEmpty()) {
                    repository!!.deleteLockInfos(dbLockInfoListFinal)
                }
            }
        } else {
            // The flag is set before the insert, so every later call takes the sync branch.
            prefs.setLockIsInitDb(true)
            // add all package into database
            try {
                if (repository != null) {
                    val activityList = ArrayList<ResolveInfo>()
                    for (app in apps) {
                        if (app.activityInfo.packageName == excludePackageName) continue
                        if (excludedPackages.contains(app.activityInfo.packageName)) continue
                        Log.d(tag, "Add app: ${app.activityInfo.packageName}")
                        activityList.add(app)
                    }
                    repository!!.insertLockInfos(activityList)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Deletes every FaviterInfo row through LitePal's DataSupport, then saves one row per package
     * name in arrFavsInitial.
     */
    fun resetFavorites() {
        val arrFavsInitial = ArrayList<String>()

        // add packagename into faviter table
        val arrFavsInitial2 = ArrayList<FaviterInfo>()
        for (packageName in arrFavsInitial) {
            val faviterInfo = FaviterInfo()
            faviterInfo.packageName = packageName
            arrFavsInitial2.add(faviterInfo)
        }
        DataSupport.deleteAll(FaviterInfo::class.java)
        DataSupport.saveAll(arrFavsInitial2)
    }
}

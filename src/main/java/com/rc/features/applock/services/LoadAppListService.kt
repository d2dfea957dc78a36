/*
 * Keeps the app-lock database's list of launchable apps in step with the installed launcher
 * activities, as a background intent service that shows a foreground notification while it runs.
 * onCreate sets up the package manager, repository and settings that onHandleIntent then uses, so
 * the handler relies on onCreate having run first. On the first run, marked by a settings flag,
 * every launcher entry is added to the repository. On later runs the number of launcher entries
 * other than this app is compared with the number of stored entries, and only the larger side is
 * reconciled: new packages are added, or stored ones no longer launchable are removed.
 */
package com.rc.features.applock.services

import android.app.IntentService
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import app.applock.StringResIds
import app.applock.data.AppLockRepository
import app.lock.ForegroundNotifier
import app.lock.LockSettings
import com.rc.features.applock.models.CommLockInfo
import com.rc.features.applock.models.FaviterInfo
import org.litepal.crud.DataSupport

/**
 * IntentService runs onHandleIntent on one worker thread, one intent at a time, and stops itself
 * once its queue is empty.
 */
class LoadAppListService : IntentService ("LoadAppListService"){

    private var settings: LockSettings? = null
    private var packageManager: PackageManager? = null
    private var lastUpdateTime: Long = 0


    private var lockRepository: AppLockRepository? = null

    // Replaces the stored favorites with the entries of packageNames, which is always empty here.
    fun refreshFavoriteList() {
        val packageNames = mutableListOf<String>()
        val list = mutableListOf<FaviterInfo>()
        for (packageName in packageNames) {
            val faviterInfo = FaviterInfo()
            faviterInfo.setPackageName(packageName)
            list.add(faviterInfo)
        }
        // Deleting before saving leaves the table holding exactly the new list; with an empty list
        // it ends up empty.
        DataSupport.deleteAll(FaviterInfo::class.java)
        DataSupport.saveAll(list)
    }

    override fun onCreate() {
        super.onCreate()
        packageManager = getPackageManager()
        lockRepository = AppLockRepository(this)
        settings = LockSettings(this)
        ForegroundNotifier.showForegroundNotification(
            this,
            getString(StringResIds.serviceNotificationTitle),
            getString(StringResIds.serviceNotificationText)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        lockRepository = null
    }

    override fun onHandleIntent(intent: Intent?) {
        lastUpdateTime = System.currentTimeMillis()
        // Both flags default to false when settings is null, which sends the run down the
        // first-time paths.
        val isFaviterInited = settings?.getLockIsInitFaviter() ?: false
        val isDbInited = settings?.getLockIsInitDb() ?: false
        // The flag is set before the refresh, so the favorites are reset at most once.
        if (!isFaviterInited) {
            settings?.setLockIsInitFaviter( true)
            refreshFavoriteList()
        }
        // Asks for every activity that can be started from the home screen; flags 0 requests no
        // extra information.
        val resolveInfos = packageManager!!.queryIntentActivities(
            Intent(Intent.ACTION_MAIN, null).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            }, 0
        )
        if (isDbInited) {

            val runningList = mutableListOf<ResolveInfo>()
            val commLockInfos = lockRepository?.getCommLockInfos()

            for (resolveInfo in resolveInfos) {
                // This app's own package is left out, so on later runs it is neither counted nor
                // added.
                if (resolveInfo.activityInfo.packageName != packageName) {
                    runningList.add(resolveInfo)
                }
            }

            // Only the counts choose the direction: 12 launcher entries against 10 stored adds the
            // packages missing from storage, 9 against 10 removes stored packages that are no
            // longer launchable, and equal counts change nothing.
            if (runningList.size > commLockInfos!!.size) {
                val tempList = mutableListOf<ResolveInfo>()
                // Keyed by package name, so each launcher entry is looked up in constant time; a
                // package stored twice keeps only its last entry.
                val tempMap = HashMap<String, CommLockInfo>()
                for (dbInfo in commLockInfos) {
                    tempMap[dbInfo.packageName] = dbInfo
                }
                for (resolveInfo in runningList) {
                    if (!tempMap.containsKey(resolveInfo.activityInfo.packageName)) {
                        tempList.add(resolveInfo)
                    }
                }
                // A NameNotFoundException from the repository is printed and the run ends without
                // a retry.
                try {
                    if (tempList.size != 0) {
                        lockRepository!!.addResolveInfos(tempList)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            } else if (runningList.size < commLockInfos.size) {
                val removeList = mutableListOf<CommLockInfo>()
                val runningMap = HashMap<String, ResolveInfo>()
                for (resolveInfo in runningList) {
                    runningMap[resolveInfo.activityInfo.packageName] = resolveInfo
                }
                for (dbInfo in commLockInfos) {
                    if (!runningMap.containsKey(dbInfo.packageName)) {
                        removeList.add(dbInfo)
                    }
                }
                if (removeList.size != 0) {
                    lockRepository!!.removeCommLockInfos(removeList)
                }
            }
        } else {
            // The flag is set before adding, so even if the add throws, the next run takes the
            // reconcile path.
            settings?.setLockIsInitDb( true)
            try {
                lockRepository?.addResolveInfos(resolveInfos)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}

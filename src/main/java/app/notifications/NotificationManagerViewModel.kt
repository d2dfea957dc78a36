/*
 * Builds a list of installed non-system apps other than this one, turns it into zero-count
 * notification app records, and exposes Room-backed LiveData of apps and notifications. Three
 * filter LiveData drive the exposed results through switchMap, so nothing is observed until a
 * filter value is posted. The expected order is loadData, then waiting for loading to become true,
 * then addDataNotif to insert the prepared records. The loading flag is false at first, turns true
 * once appFiles is filled, and turns false again when insertion starts.
 */
package app.notifications

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.notification.db.NotificationAppRepository
import app.notification.db.NotificationFileRepository
import com.rc.features.notificationmanager.base.database.NotificationDatabase
import com.rc.features.notificationmanager.model.NotificationAppFile
import com.rc.features.notificationmanager.model.NotificationFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class NotificationManagerViewModel(application: Application) : AndroidViewModel(application) {

    private val tag = "NotificationManagerViewModel"

    private val context: Context = application
    private val notifRepo: NotificationFileRepository
    private val appRepo: NotificationAppRepository

    private val filterApp = MutableLiveData<String>()
    private val filterNotif = MutableLiveData<String>()
    private val filterNotifCount = MutableLiveData<String>()

    val appResult: LiveData<List<NotificationAppFile>>
    val notifResult: LiveData<List<NotificationFile>>
    val notifCountResult: LiveData<List<NotificationFile>>

    // (packageName, label) of the installed non-system apps
    private val installedApps = ArrayList<Pair<String, String>>()

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    val appFiles: MutableList<NotificationAppFile> = ArrayList()

    init {
        val notifFileDao = NotificationDatabase.getDatabase(application).getNotificationFileDao()
        val notifAppDao = NotificationDatabase.getDatabase(application).getNotificationAppFileDao()

        notifRepo = NotificationFileRepository(notifFileDao)
        appRepo = NotificationAppRepository(notifAppDao)

        // Each posted filter value swaps in a fresh repository query; the value itself is ignored,
        // so posting the same string again still re-subscribes.
        appResult = filterApp.switchMap { queryApps(it) }
        notifResult = filterNotif.switchMap { queryNotifs() }
        notifCountResult = filterNotifCount.switchMap { queryNotifCounts() }

        loading.value = false
    }

    private fun initDataUpdate() {
        viewModelScope.launch(Dispatchers.IO) {

            async {
                // Each entry starts with id 0, a zero count and an empty file, stamped with the
                // current time; appFiles is emptied first so it holds one entry per installed app.
                appFiles.clear()
                installedApps.forEach { app ->
                    NotificationAppFile(
                            id = 0,
                            packageName = app.first,
                            appName = app.second,
                            count = 0,
                            lastModified = System.currentTimeMillis(),
                            threeNotif = ""
                    ).let { appFiles.add(it) }
                }

            }.await()

            // Posted only after the await above, so an observer that sees true finds appFiles
            // fully built.
            loading.postValue(true)
        }

    }

    private fun isSystemApp(pkgInfo: ApplicationInfo): Boolean {
        // Kotlin's infix and binds tighter than !=, so this masks first; any flags value with the
        // FLAG_SYSTEM bit set gives a nonzero result and true.
        return pkgInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
    }

    private fun queryApps(category: String): LiveData<List<NotificationAppFile>> {
        return appRepo.observeActive()
    }

    private fun queryNotifs(): LiveData<List<NotificationFile>> {
        return notifRepo.observeRecent()
    }

    private fun queryNotifCounts(): LiveData<List<NotificationFile>> {
        return notifRepo.observeFlagged()
    }

    fun loadInstalledApps() {
        // The list is filled only on the first call, so apps installed later are missed for the
        // rest of this ViewModel's life.
        if (installedApps.isEmpty()) {
            val packageManager = context.packageManager
            val packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

            packages.forEach { pkgInfo ->
                Log.d(tag, "Installed package :" + pkgInfo.packageName)
                // Skips this app's own package as well as system apps.
                if (!isSystemApp(pkgInfo) && pkgInfo.packageName != context.packageName) {
                    val name = pkgInfo.loadLabel(packageManager).toString()
                    installedApps.add(Pair(pkgInfo.packageName, name))
                }
            }
        }
    }

    fun setFilterApp(category: String) {
        viewModelScope.launch(Dispatchers.IO) {
            filterApp.postValue(category)
        }
    }

    /**
     * Returns the launched Job; the stored count is replaced, not added to, and stamped with the
     * current time.
     */
    fun updateCountByPackage(namePackage: String, count: Int) = viewModelScope.launch(
            Dispatchers.IO
    ) {
        appRepo.updatePackage(namePackage, count, System.currentTimeMillis())
    }

    fun updateNotifCount(category: String) {
        viewModelScope.launch(Dispatchers.IO) {
            filterNotifCount.postValue(category)
        }
    }

    fun updateNotifDelete(category: String) {
        viewModelScope.launch(Dispatchers.IO) {
            filterNotif.postValue(category)
        }
    }

    fun addDataNotif() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reset before inserting, so a true value is not seen again after addDataNotif has
            // been called.
            loading.postValue(false)
            async {
                // Inserts the shared appFiles list built by initDataUpdate; calling this before
                // loading turns true may insert an empty or partial list.
                appRepo.insertAll(appFiles)
            }.await()
        }
    }

    fun loadData(){
        // The package scan runs on the caller's thread before the coroutine starts.
        loadInstalledApps()
        initDataUpdate()
    }

}

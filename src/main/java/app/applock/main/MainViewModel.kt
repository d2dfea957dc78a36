/*
 * Loads the installed-app lock list in the background, keeps an edited copy of it next to a
 * last-saved snapshot, and writes the lock and unlock differences when saved. loadAppInfo syncs
 * the repository on the IO dispatcher and then starts LoadAppInfoTask. Its onPostExecute sorts the
 * list and fills savedLockInfos and lockInfos with separate objects. updateLockState and lockAll
 * edit lockInfos and refresh the LiveData flags. saveChanges compares the two lists by index and
 * then resets the snapshot.
 */
package app.applock.main

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rc.features.applock.models.CommLockInfo
import app.feature.FeatureManager
import app.applock.AppLockFeature
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.applock.data.AppLockRepository as LockInfoManager
import app.applock.data.AppLockRepository as LockRepository
import app.lock.LockSettings

class MainViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        private const val TAG = "AL_MainViewModel"
    }

    var appInfoLiveData: MutableLiveData<List<CommLockInfo>> = MutableLiveData()
        private set
    val packageManager: PackageManager
    private val lockRepository: LockRepository
    private lateinit var loadTask: LoadAppInfoTask
    val settings: LockSettings
    var savedLockInfos: MutableList<CommLockInfo> = mutableListOf()
        private set
    var lockInfos: MutableList<CommLockInfo> = mutableListOf()
        private set
    var loadingState = MutableLiveData<Boolean>()
        private set
    val savedState = MutableLiveData<Boolean>()
    val unsavedChangesState = MutableLiveData<Boolean>()
    val allLockedState = MutableLiveData<Boolean>()
    /**
     * lockStorage, lockRepository and lockInfoManager are three instances of the same repository
     * class under two import aliases; this one is built from the base context and is the one
     * LoadAppInfoTask reads.
     */
    val lockStorage: LockInfoManager
    private val lockInfoManager: LockInfoManager

    init {
        packageManager = application.packageManager
        lockStorage = LockInfoManager(application.baseContext)
        lockRepository = LockRepository(application)
        lockInfoManager = LockInfoManager(application)
        settings = LockSettings(application)

        // Loading stays true until onPostExecute sets it to false.
        loadingState.value = true
        unsavedChangesState.value = false
        savedState.value = false
        allLockedState.value = false
    }

    /**
     * Copies item's lock flag onto each lockInfos entry with the same package name, then
     * recomputes the all-locked and unsaved-changes flags.
     */
    fun updateLockState(changed: Boolean, item: CommLockInfo) {
        for (info in lockInfos) {
            if (info.packageName != item.packageName) {
                continue
            }

            if (info.isLocked != item.isLocked) {
                info.isLocked = item.isLocked
            }
        }
        val lockedCount = lockInfos.count {
            it.isLocked
        }
        // An empty lockInfos gives a count of 0 equal to its size of 0, so allLockedState becomes
        // true before any app has loaded.
        if (lockedCount == lockInfos.size) {
            allLockedState.value = true
        } else {
            allLockedState.value = false

        }
        unsavedChangesState.value = hasUnsavedChanges()
    }

    fun setSavedState(enabled: Boolean) {
        savedState.value = enabled
    }

    fun saveChanges(context: Context) {
        FeatureManager.moveFeatureToEnd(context, AppLockFeature.id)

        settings.setFirstUse(false)

        val cal = Date()
        settings.setAppLockLastUsed(cal.time)
        // oldList is the same list object as savedLockInfos, not a copy, so this comparison must
        // run before the snapshot is cleared below.
        val oldList = savedLockInfos
        // Both lists must hold the same packages in the same order, as onPostExecute builds them.
        // An entry is locked or unlocked only when its flag differs from the snapshot at the same
        // index and the package names match. For example, snapshot [a:false, b:true] against edits
        // [a:true, b:true] calls only lockCommApplication for a.
        for ((index, newItem) in lockInfos.withIndex()) {
            if (newItem.isLocked) {
                if (oldList[index].isLocked != newItem.isLocked) {
                    if (oldList[index].packageName == newItem.packageName) {
                        lockInfoManager.lockCommApplication(newItem.packageName)
                    }
                }
            } else {
                if (oldList[index].isLocked != newItem.isLocked) {
                    if (oldList[index].packageName == newItem.packageName) {
                        lockInfoManager.unlockCommApplication(newItem.packageName)
                    }
                }
            }
        }

        // The snapshot is rebuilt with new objects so later edits to lockInfos leave it unchanged,
        // and hasUnsavedChanges then reports false.
        savedLockInfos.clear()
        for (appItem in lockInfos) {
            val item = CommLockInfo(appItem.packageName, appItem.isLocked, appItem.isFaviterApp)
            savedLockInfos.add(item)
        }
        unsavedChangesState.value = hasUnsavedChanges()

        savedState.value = true
    }

    /**
     * Returns false when either list is empty. Different counts of locked entries count as a
     * change at once. With equal counts, for each snapshot package also found in lockInfos, it
     * compares the lock flags at the same index. For example, [a:true, b:false] against [a:false,
     * b:true] has one locked entry on each side, so the loop reaches index 0, finds the flags
     * differ and returns true.
     */
    fun hasUnsavedChanges(): Boolean {
        val oldItems = savedLockInfos
        val newItems = lockInfos
        var hasChange = false

        Log.d(TAG, "call UnsavedChanges() ${oldItems.size} and ${newItems.size}")
        if (oldItems.size == 0 || newItems.size == 0) return hasChange

        // The sorted copies are not used; both lists keep their current order.
        oldItems.sortedWith(SnapshotComparator())
        newItems.sortedWith(LiveListComparator())

        val oldLockcount = oldItems.count {
            it.isLocked
        }

        val newLockcount = newItems.count {
            it.isLocked
        }

        if (oldLockcount != newLockcount) {
            hasChange = true
            return hasChange
        }

        for ((i, oldItem) in oldItems.withIndex()) {
            val newItem = newItems.firstOrNull { it.packageName == oldItem.packageName }

            if (newItem != null) {
                if (oldItem.isLocked != newItems[i].isLocked) {
                    hasChange = true
                    break
                }
            }
        }
        return hasChange
    }

    /**
     * Passes excludePackageName to syncApps on the IO dispatcher and then starts the task on the
     * thread pool.
     */
    fun loadAppInfo(excludePackageName : String) {
        loadingState.value = true

        viewModelScope.launch(Dispatchers.IO) {
            lockRepository.syncApps(excludePackageName)
            // A new task is created on each call because an AsyncTask instance can be executed
            // only once.
            loadTask = LoadAppInfoTask()
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    fun lockAll(enabled: Boolean) {
        for (itm in lockInfos) {
            itm.isLocked = enabled
        }
        unsavedChangesState.value = hasUnsavedChanges()
    }

    inner class LoadAppInfoTask : AsyncTask<Void, Void, List<CommLockInfo>>() {

        /**
         * Fills each stored entry with its ApplicationInfo, its label, and a system or user title
         * based on the FLAG_SYSTEM bit. Entries with no icon, or whose package is not found, are
         * removed through the iterator, so the stored locked count covers only the entries that
         * remain.
         */
        override fun doInBackground(vararg params: Void?): List<CommLockInfo> {
            val appInfos = lockStorage.getAllCommLockInfos()
            var lockedCount = 0
            val iterator = appInfos.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                try {
                    val pkgName = item.packageName
                    val appInfo = packageManager.getApplicationInfo(
                        pkgName!!,
                        PackageManager.GET_UNINSTALLED_PACKAGES
                    )
                    val appIcon = packageManager.getApplicationIcon(appInfo)
                    if (appIcon != null) {
                        item.setAppInfo(appInfo)
                        item.appName = packageManager.getApplicationLabel(appInfo).toString()
                        if ((appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                            item.setSysApp(true)
                            item.setTopTitle("System Applications")
                        } else {
                            item.setSysApp(false)
                            item.setTopTitle("User Application")
                        }

                        if (item.isLocked) {
                            lockedCount++
                        }
                    } else {
                        // Remove app from list if icon not found
                        iterator.remove()
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    iterator.remove()
                }
            }
            settings.setLockedAppCount(lockedCount)
            return appInfos
        }

        /**
         * appInfoLiveData receives the unsorted list. The two working lists are built from a
         * sorted copy, and each list gets its own objects carrying only the package name, the lock
         * flag and isFaviterApp.
         */
        override fun onPostExecute(result: List<CommLockInfo>) {
            super.onPostExecute(result)
            var modifiedList: MutableList<CommLockInfo> = ArrayList(result)
            appInfoLiveData.value = result

            if (modifiedList.size > 1) {
                modifiedList.sortWith (PackageNameComparator())
            }

            savedLockInfos.clear()
            lockInfos.clear()
            for (appItem in modifiedList) {
                val saveInfo = CommLockInfo(appItem.packageName, appItem.isLocked, appItem.isFaviterApp)
                val info = CommLockInfo(appItem.packageName, appItem.isLocked, appItem.isFaviterApp)
                savedLockInfos.add(saveInfo)
                lockInfos.add(info)
            }
            loadingState.value = false
        }

        inner class PackageNameComparator : Comparator<CommLockInfo> {
            override fun compare(o1: CommLockInfo, o2: CommLockInfo): Int {
                return compareValues(o1.packageName, o2.packageName)
            }
        }
    }

    /**
     * compareValues sorts by package name and places a null name before any non-null name.
     */
    class SnapshotComparator: Comparator<CommLockInfo> {
        override fun compare(o1: CommLockInfo, o2: CommLockInfo): Int {
            return compareValues(o1.packageName, o2.packageName)
        }
    }

    class LiveListComparator: Comparator<CommLockInfo> {
        override fun compare(o1: CommLockInfo, o2: CommLockInfo): Int {
            return compareValues(o1.packageName, o2.packageName)
        }
    }
}

/*
 * Reads and writes lock rows through LitePal's static DataSupport calls, keyed by package name.
 * insertLockInfos stores new packages unlocked. lockCommApplication and unlockCommApplication flip
 * the isLocked column, and isLocked answers from a full table read. syncApps hands the app list
 * refresh to AppLoader.
 */
package app.applock.data

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import app.applock.loader.AppLoader
import com.rc.features.applock.models.CommLockInfo
import org.litepal.crud.DataSupport

/**
 * The LitePal lock table: one CommLockInfo row per launcher package.
 */
class AppLockRepository(private val context: Context) {

    /**
     * Every call reads the whole table; the short name below is an alias.
     */
    fun getAllCommLockInfos(): MutableList<CommLockInfo> = DataSupport.findAll(CommLockInfo::class.java)

    fun getCommLockInfos(): MutableList<CommLockInfo> = getAllCommLockInfos()

    /**
     * Stores each package unlocked; an app with several launcher activities is stored once.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun insertLockInfos(resolveInfos: List<ResolveInfo>) {
        // Keeps first-seen order and drops repeats: infos for a, b, a save rows a and b.
        val packages = LinkedHashSet<String>()
        for (info in resolveInfos) {
            packages.add(info.activityInfo.packageName)
        }
        DataSupport.saveAll(packages.map { CommLockInfo(it, false, false) })
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun addResolveInfos(resolveInfos: List<ResolveInfo>) = insertLockInfos(resolveInfos)

    fun deleteLockInfos(lockInfos: List<CommLockInfo?>) {
        for (info in lockInfos) {
            // Null entries are skipped by continue. Each other entry deletes every row with its
            // package name.
            DataSupport.deleteAll(CommLockInfo::class.java, "packageName = ?", info?.packageName ?: continue)
        }
    }

    fun removeCommLockInfos(lockInfos: List<CommLockInfo?>) = deleteLockInfos(lockInfos)

    fun lockCommApplication(packageName: String?) = setLocked(packageName, true)

    fun unlockCommApplication(packageName: String?) = setLocked(packageName, false)

    /**
     * Called after the pattern was drawn for a locked app: the row keeps its lock. The lock service
     * lets the app through from the unlock screen's broadcast and stored unlock time.
     */
    fun markUnlocked(packageName: String?) {
    }

    fun isLocked(packageName: String?): Boolean {
        if (packageName == null) return false
        // A package absent from the table counts as unlocked.
        return getAllCommLockInfos().any { it.packageName == packageName && it.isLocked }
    }

    fun syncApps(excludePackageName: String) {
        AppLoader(context).loadApps(excludePackageName)
    }

    private fun setLocked(packageName: String?, locked: Boolean) {
        // A null name changes nothing. Otherwise every row with that package name gets isLocked
        // set to 1 or 0.
        if (packageName == null) return
        val values = ContentValues()
        values.put("isLocked", if (locked) 1 else 0)
        DataSupport.updateAll(CommLockInfo::class.java, values, "packageName = ?", packageName)
    }
}

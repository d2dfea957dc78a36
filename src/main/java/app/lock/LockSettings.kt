/*
 * Persists the app-lock preferences in the private shared-preferences file named APPLOCK and
 * exposes typed getters and setters for them. Each key lives in the companion object as a Pair
 * whose first element is the stored key and whose second is the value returned when nothing is
 * stored, so a getter and a setter agree only if they use the same Pair. Every setter opens its
 * own editor and calls apply, which updates the in-memory values at once and writes to disk in the
 * background. Several setters called in a row are therefore separate writes, not one atomic
 * change.
 */
package app.lock

import android.content.Context
import android.content.SharedPreferences

class LockSettings(context: Context) {

    /**
     * Instances built from any Context share the same underlying values, since the platform keeps
     * one SharedPreferences object per file name.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("APPLOCK", Context.MODE_PRIVATE)

    /**
     * Defaults: is_lock, is_first_use and first_time_notification_request start true, numbers
     * start at 0, lock_type at "pattern", lock_apart_title at "immediately" and password_string at
     * null.
     */
    companion object {
        private val hasPasswordKey = Pair("has_password", false)
        private val lockTypeKey = Pair("lock_type", "pattern")
        private val passwordStringKey: Pair<String, String?> = Pair("password_string", null)
        private val appLockStateKey: Pair<String, Boolean> = Pair("app_lock_state", false) // 应用锁功能开关
        private val isLockKey: Pair<String, Boolean> = Pair("is_lock", true) // app是否加锁
        private val lockAutoScreenTimeKey: Pair<String, Boolean> = Pair("lock_auto_screen_time", false) //锁屏时间自动加锁
        private val lockAutoScreenKey: Pair<String, Boolean> = Pair("lock_auto_screen", false) //锁屏自动加锁
        private val lastLoadPackageNameKey: Pair<String, String> = Pair("last_load_package_name", "") // 上次加载的包名
        private val lockCurrMillisecondsKey: Pair<String, Long> = Pair("lock_curr_milliseconds", 0L) // 上次加锁的时间
        // The interval defaults to 0 and its title to "immediately"; nothing here keeps the two in
        // step, because each has its own setter.
        private val lockApartMillisecondsKey: Pair<String, Long> = Pair("lock_apart_milliseconds", 0L) // 加锁时间间隔
        private val lockIsInitFaviterKey: Pair<String, Boolean> = Pair("lock_is_init_faviter", false)
        private val lockIsInitDbKey: Pair<String, Boolean> = Pair("lock_is_init_db", false)
        private val lockFaviterNumKey: Pair<String, Int> = Pair("lock_faviter_num", 0)
        private val autoRecordPicKey: Pair<String, Boolean> = Pair("AutoRecordPic", false)

        private val lockApartTitleKey: Pair<String, String> =
            Pair("lock_apart_title", "immediately")

        private val isFirstUseKey: Pair<String, Boolean> = Pair("is_first_use", true)
        private val appLockLastUsedKey: Pair<String, Long> = Pair("app_lock_last_used", 0L)
        private val onBoardingSkipKey: Pair<String, Boolean> = Pair("on_boarding_skip", false)
        private val onRandomIconsKey: Pair<String, Boolean> = Pair("on_random_icons", false)
        private val lockedAppCountKey: Pair<String, Int> = Pair("locked_app_count", 0)

        private val firstTimeNotificationRequestKey: Pair<String, Boolean> =
            Pair("first_time_notification_request", true)
    }

    fun getLockApartMilliseconds(): Long {
        return prefs.getLong(lockApartMillisecondsKey.first, lockApartMillisecondsKey.second)
    }

    fun getLockApartTitle(): String {
        // The !! relies on the non-null default "immediately" being returned whenever the key is
        // absent.
        return prefs.getString(lockApartTitleKey.first, lockApartTitleKey.second)!!
    }

    fun getLockAutoScreen(): Boolean {
        return prefs.getBoolean(lockAutoScreenKey.first, lockAutoScreenKey.second)
    }

    fun getLockAutoScreenTime(): Boolean {
        return prefs.getBoolean(lockAutoScreenTimeKey.first, lockAutoScreenTimeKey.second)
    }

    fun getLockCurrMilliseconds(): Long {
        return prefs.getLong(lockCurrMillisecondsKey.first, lockCurrMillisecondsKey.second)
    }

    /**
     * Defaults to true, so with nothing stored the app reads as locked.
     */
    fun getLock(): Boolean {
        return prefs.getBoolean(isLockKey.first, isLockKey.second)
    }

    fun getLockIsInitDb(): Boolean {
        return prefs.getBoolean(lockIsInitDbKey.first, lockIsInitDbKey.second)
    }

    fun getLockIsInitFaviter(): Boolean {
        return prefs.getBoolean(lockIsInitFaviterKey.first, lockIsInitFaviterKey.second)
    }

    /**
     * Declared nullable because getString's result is nullable, although the default here is "".
     */
    fun getLastLoadPackageName(): String? {
        return prefs.getString(lastLoadPackageNameKey.first, lastLoadPackageNameKey.second)
    }

    fun getAppLockState(): Boolean {
        return prefs.getBoolean(appLockStateKey.first, appLockStateKey.second)
    }

    fun getPasswordString(): String? {
        return prefs.getString(passwordStringKey.first, passwordStringKey.second)
    }

    fun getFirstTimeNotificationRequestKey(): Boolean {
        return prefs.getBoolean(firstTimeNotificationRequestKey.first, firstTimeNotificationRequestKey.second)
    }

    /**
     * True until setFirstUse(false) is stored; these three properties read from prefs on every
     * access rather than caching.
     */
    val isFirstUse: Boolean
        get() = prefs.getBoolean(isFirstUseKey.first, isFirstUseKey.second)
    val isOnBoardingSkip: Boolean
        get() = prefs.getBoolean(onBoardingSkipKey.first, onBoardingSkipKey.second)
    val isOnRandomIcons: Boolean
        get() = prefs.getBoolean(onRandomIconsKey.first, onRandomIconsKey.second)

    fun setLockIsInitDb(state: Boolean) {
        // Pattern shared by all setters: a new editor, one put, then apply, which reports no
        // failure, unlike commit.
        val edit = prefs.edit()
        edit.putBoolean(lockIsInitDbKey.first, state)
        edit.apply()
    }

    fun setLockIsInitFaviter(state: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(lockIsInitFaviterKey.first, state)
        edit.apply()
    }

    /**
     * Passing null to putString removes the key, after which getLastLoadPackageName falls back to
     * "".
     */
    fun setLastLoadPackageName(value: String?) {
        val edit = prefs.edit()
        edit.putString(lastLoadPackageNameKey.first, value)
        edit.apply()
    }

    fun setAppLockState(b: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(appLockStateKey.first, b)
        edit.apply()
    }

    fun setOnBoardingSkip(state: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(onBoardingSkipKey.first, state)
        edit.apply()
    }

    /**
     * Passing null removes the stored value, so getPasswordString falls back to its null default.
     */
    fun setPasswordString(password: String?) {
        val edit = prefs.edit()
        edit.putString(passwordStringKey.first, password)
        edit.apply()
    }

    fun setOnRandomIcons(state: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(onRandomIconsKey.first, state)
        edit.apply()
    }

    fun setFirstTimeNotificationRequest(state: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(firstTimeNotificationRequestKey.first, state)
        edit.apply()
    }

    fun setFirstUse(state: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(isFirstUseKey.first, state)
        edit.apply()
    }

    /**
     * Stored separately from password_string; setPasswordString does not update this flag.
     */
    fun setHasPassword(state: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(hasPasswordKey.first, state)
        edit.apply()
    }

    fun setLockedAppCount(count: Int) {
        val edit = prefs.edit()
        edit.putInt(lockedAppCountKey.first, count)
        edit.apply()
    }

    fun setAppLockLastUsed(time: Long) {
        val edit = prefs.edit()
        edit.putLong(appLockLastUsedKey.first, time)
        edit.apply()
    }

    fun setLockApartMilliseconds(time: Long) {
        val edit = prefs.edit()
        edit.putLong(lockApartMillisecondsKey.first, time)
        edit.apply()
    }

    /**
     * Stores the title text itself, not a duration; the matching millisecond value goes through
     * setLockApartMilliseconds.
     */
    fun setLockApartTitle(time: String) {
        val edit = prefs.edit()
        edit.putString(lockApartTitleKey.first, time)
        edit.apply()
    }

    fun setLockAutoScreen(state: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(lockAutoScreenKey.first, state)
        edit.apply()
    }

    fun setLockAutoScreenTime(state: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(lockAutoScreenTimeKey.first, state)
        edit.apply()
    }

    /**
     * Records a caller-supplied timestamp; this class never reads the clock, so callers choose the
     * time base.
     */
    fun setLockCurrMilliseconds(time: Long) {
        val edit = prefs.edit()
        edit.putLong(lockCurrMillisecondsKey.first, time)
        edit.apply()
    }

    fun setLockFaviterNum(time: Int) {
        val edit = prefs.edit()
        edit.putInt(lockFaviterNumKey.first, time)
        edit.apply()
    }

    /**
     * Overwrites is_lock; given its true default, storing false is the only way to make getLock
     * return false.
     */
    fun setLock(state: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(isLockKey.first, state)
        edit.apply()
    }
}

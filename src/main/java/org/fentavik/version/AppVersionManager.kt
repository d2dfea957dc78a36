package org.fentavik.version

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.annotation.Keep
import app.tracking.AnalyticsLogger
import appversion.AppVersionConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.fentavik.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url
import unnamed.RemoteAppVersionApplied
import java.util.concurrent.TimeUnit

/**
 * Handles app version retrieval from the remote service.
 *
 * @property context The application context used for Shared Preferences and network access.
 * @property prefs Instance of [SharedPreferences] for managing persistent storage.
 */
class AppVersionManager private constructor(
    private val context: Context
) {

    /**
     * Shared Preferences instance for storing app version config locally.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("Smart_AppVersion", Context.MODE_PRIVATE)

    /**
     * Holds the most recently fetched or loaded app version config.
     */
    private var remoteConfig: AppVersionConfig? = null

    /**
     * Indicates whether the fallback config is being used.
     */
    private var usingDefault: Boolean = false

    /**
     * Singleton instance of [AppVersionManager].
     */
    companion object {
        /**
         * Volatile makes a fully built instance visible to other threads that read it outside the
         * lock, so the fast path before synchronized stays valid.
         */
        @Volatile
        private var instance: AppVersionManager? = null

        /**
         * Returns the singleton instance of [AppVersionManager].
         * Creates one if it doesn't exist.
         */
        @Keep
        fun getInstance(context: Context): AppVersionManager = instance ?: synchronized(this) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two managers. Keeping the application context means an Activity passed in
            // is never held by the singleton.
            instance ?: AppVersionManager(context.applicationContext).also { instance = it }
        }

        /**
         * Interface for fetching app version from the remote API.
         */
        interface AppVersionService {
            /**
             * Fetches the app version config from the service.
             * @return The fetched [AppVersionConfig].
             */
            @GET
            suspend fun fetchConfig(@Url endpoint: String): AppVersionConfig

            /**
             * Factory object for creating the Retrofit service.
             */
            object ServiceFactory {
                /**
                 * Builds the Retrofit client to access the app version API.
                 * @param context The application context.
                 * @return A Retrofit [AppVersionService] instance.
                 */
                fun create2(context: Context): AppVersionService {
                    // The service path (app_version_endpoint) is resolved against this base URL by
                    // fetchConfig. Retrofit requires a base URL that ends in a slash, or build
                    // throws, and that exception lands in the fetch's catch block.
                    val baseUrl = context.getString(R.string.app_website_url)
                    return Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(AppVersionService::class.java)
                }
            }
        }
    }

    /**
     * Initializes the manager:
     * - Loads any stored config from local storage.
     * - Triggers a remote fetch.
     */
    init {
        // The stored config is loaded first so callers have a value while the remote fetch runs.
        // The fetch result then replaces it only when the versions differ.
        loadStoredConfig()
        loadRemoteConfig()
    }

    /**
     * Loads the cached [AppVersionConfig] from local Shared Preferences if available.
     */
    fun loadStoredConfig() {
        // A missing key leaves remoteConfig as it was. Unparseable JSON is logged and also leaves
        // it unchanged.
        val configStr = prefs.getString("config", null)
        if (configStr != null) {
            try {
                remoteConfig = Gson().fromJson(configStr, AppVersionConfig::class.java)
            } catch (e: Exception) {
                Log.e("AppVersion", "Error parsing stored AppVersion", e)
            }
        }
    }

    /**
     * Returns the current app version code.
     * Uses long version code on API 28+.
     */
    fun getAppVersionCode(): Long {
        // A missing package reports version 0, so any positive recommended or required version
        // counts as newer.
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode only exists from API 28, so older devices widen the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }
        } catch (_: PackageManager.NameNotFoundException) {
            0L
        }
    }

    /**
     * Returns the configured [AppVersionConfig], or a fallback if not available.
     */
    fun getConfigOrDefault(): AppVersionConfig = remoteConfig ?: AppVersionConfig(0, 0).also {
        // The flag is set on every fallback return and never cleared, even after a fetch later
        // fills remoteConfig.
        usingDefault = true
    }

    /**
     * Triggers an asynchronous fetch of the remote app version config from the server.
     * Updates local config and stores it if changed.
     * Also fires analytics event.
     */
    fun loadRemoteConfig() {
        // A missing or empty base URL string skips the network call entirely. Lookup errors are
        // swallowed and the fetch is still attempted.
        try {
            val endpoint = context.getString(R.string.app_website_url)
            if (endpoint.isEmpty()) return
        } catch (_: Exception) {
        }

        // Each call creates a new scope that nothing cancels. The fetch outlives any caller and
        // also builds a new Retrofit client each time.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val mark = System.nanoTime()
                val config = AppVersionService.ServiceFactory.create2(context)
                    .fetchConfig(context.getString(R.string.app_version_endpoint))
                // Elapsed nanoseconds are truncated to whole milliseconds, so 2,499,999 ns reports
                // as 2 ms.
                val loadTime = TimeUnit.MILLISECONDS.convert(
                    System.nanoTime() - mark,
                    TimeUnit.NANOSECONDS
                )
                // Writes happen only when the recommended or required version differs. An
                // unchanged fetch leaves storage untouched.
                if (updateConfigIfChanged(config)) {
                    prefs.edit()
                        .putString("config", Gson().toJson(remoteConfig))
                        .apply()
                }
                reportLoadResult(loadTime)
            } catch (ex: Exception) {
                Log.e("AppVersion", "Error fetching remote AppVersion", ex)
                // -1 marks a failed fetch. The update flags are then computed from whatever config
                // was already held.
                reportLoadResult(-1)
            }
        }
    }

    /**
     * Reports analytics about the remote config fetch or failure.
     * @param loadTime The time taken to load the config, in milliseconds. -1 if failed.
     */
    private fun reportLoadResult(loadTime: Long) {
        val currentVersion = getAppVersionCode()
        val config = remoteConfig
        // Updates are signalled only for strictly greater versions. With no config, both flags are
        // false.
        val hasUpdate = config != null && config.recommendedVersion > currentVersion
        val isRequired = config != null && config.requiredVersion > currentVersion

        val appVersionApplied = RemoteAppVersionApplied(
            currentVersion, loadTime, this, hasUpdate, isRequired
        )

        AnalyticsLogger.logEvent(context, "RemoteAppVersionApplied", appVersionApplied)
        AnalyticsLogger.flush()

        Log.d(
            "AppVersion",
            "AppVersion fetched, current $currentVersion, recommended ${config?.recommendedVersion ?: 0}, " +
                    "load duration $loadTime, hasUpdate = $hasUpdate, updateRequired = $isRequired, " +
                    "isDefault = $usingDefault"
        )
    }

    /**
     * Compares and updates the remote config only if it has changed.
     * @param newConfig The latest fetched config.
     * @return true if the config was updated, false if it was unchanged.
     */
    private fun updateConfigIfChanged(newConfig: AppVersionConfig): Boolean {
        // Only the two version fields are compared, so other differences in a fetched config are
        // neither kept nor stored.
        val old = remoteConfig
        if (old != null && old.recommendedVersion == newConfig.recommendedVersion &&
            old.requiredVersion == newConfig.requiredVersion
        ) {
            return false
        }
        remoteConfig = newConfig
        return true
    }
}

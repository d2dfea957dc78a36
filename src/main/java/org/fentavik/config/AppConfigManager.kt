/*
 * Holds the app's ad configuration as a process-wide singleton and pushes its flags into
 * SmartManager. init must run first: it opens SharedPreferences, restores or migrates the stored
 * JSON config, starts a remote POST fetch on an IO coroutine and sets the initialized flag, and
 * the public getters throw until that flag is set. The remote result replaces the stored config
 * only when nothing was stored or the server sets forceUpdate. Listeners get onInitialized at the
 * end of init and onConfigDownloaded once the fetch finishes. Country codes are persisted, and an
 * analytics event fires once both are known.
 */
package org.fentavik.config

import appconfig.AppConfig
import appconfig.AutoStartActions
import appconfig.ConfigRequest
import appconfig.MediationPlatform

import analytics.AnalyticsTracker
import analytics.CountryDetector

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.annotation.Keep

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.fentavik.FirebaseMessagingMasterService
import org.fentavik.R
import org.fentavik.SmartManager
import org.fentavik.version.AppVersionManager

import unnamed.InstallInfoProvider

@Keep
class AppConfigManager private constructor() {

    // Ad config
    private var appConfig: AppConfig? = null
    /**
     * Null until a config exists, either stored, fetched or built as a default.
     */
    val adConfigName: String?
        get() = appConfig?.adConfig?.configName

    /**
     * Created on first use by ensureSharedPreferences; the methods that use !! on it rely on init
     * having run first.
     */
    private var sharedPreferences: SharedPreferences? = null
        
    // vars to control init flow
    val isInitCalled: Boolean get() { return initCalled }
    val isInitialized: Boolean get() { return initialized }
    /**
     * True only after local init has finished and the remote fetch coroutine has reached
     * onAppConfigDownloaded, whether the fetch succeeded or not.
     */
    val isReady: Boolean get() { return initialized && appConfigDownloaded }

    private var initCalled: Boolean = false
    private var initialized: Boolean = false
    private var appConfigDownloaded: Boolean = false

    // MAX settings
    val maxCountry: String?
        get() = selfDetectedCountry
    /**
     * Holds "YY" in memory when init receives a null or empty country.
     */
    private var selfDetectedCountry: String? = null

    /**
     * Filled from stored prefs, then from install info, or later by a background country lookup.
     */
    var attributionCountry: String? = null
        private set

    /**
     * Filled by addAppConfigListener and walked both on the init thread and on the fetch
     * coroutine.
     */
    private val appConfigListeners = mutableListOf<AutoStartActions>()

    /**
     * Each country setter calls this, so the event can be logged more than once, for example when
     * the attribution country is later updated by the background lookup.
     */
    private fun checkAndTriggerEvent(context: Context) {
        if (attributionCountry != null && selfDetectedCountry != null) {
            Log.d(TAG, "Both country codes received: $attributionCountry, $selfDetectedCountry")
            AnalyticsTracker.logEvent(context, "MaxCountry", "attribution_country", attributionCountry, "max_country", selfDetectedCountry)
        }
    }

    /**
     * A null country is written as well, which replaces any earlier stored value.
     */
    private fun setAttributionCountry(context: Context, country: String?) {
        attributionCountry = country
        ensureSharedPreferences(context)
        sharedPreferences!!.edit().putString(ATTRIBUTION_COUNTRY_KEY, country).apply()
        checkAndTriggerEvent(context)
    }

    /**
     * The memory value and the stored value can differ: for "" the field becomes "YY" but "" is
     * what gets written to prefs.
     */
    private fun setSelfDetectedCountry(context: Context, country: String?) {
        selfDetectedCountry = if (country!=null && country.isNotEmpty()) country else "YY"
        ensureSharedPreferences(context)
        sharedPreferences!!.edit().putString(SELF_DETECTED_COUNTRY_KEY, country).apply()
        checkAndTriggerEvent(context)
    }

    /**
     * Set when a forced remote config arrives, so the next loadStoredConfig runs
     * applySmartInterstitialSettings.
     */
    private fun setSmartInterShouldBeApplied() {
        sharedPreferences!!.edit().putBoolean(SMART_INTERSTITIAL_SETTINGS_SHOULD_BE_APPLIED, true).apply()
    }

    private fun getSmartInterShouldBeApplied(): Boolean {
        return sharedPreferences!!.getBoolean(SMART_INTERSTITIAL_SETTINGS_SHOULD_BE_APPLIED, false)
    }

    /**
     * Copies the config's enable flags into SmartManager. The cooldown is given in seconds and
     * stored in ms, so 30 becomes 30000; a null or non-positive value leaves SmartManager's
     * current cooldown unchanged.
     */
    private fun applyAdSettings(context: Context) {
        val config = appConfig!!.adConfig
        SmartManager.adsDisabled = config.adsDisabled
        SmartManager.interstitialsDisabled = config.interstitialsDisabled
        SmartManager.rewardedsDisabled = config.rewardedsDisabled
        SmartManager.bannersDisabled = config.bannersDisabled
        SmartManager.appOpensDisabled = config.appOpensDisabled
        SmartManager.nativeAdsDisabled = config.nativeAdsDisabled

        config.interstitialCooldownSec?.let {
            if (it > 0) {
                SmartManager.interstitialCooldownMs = it * 1000L
            }
        }
    }

    /**
     * Clears the pending flag set by setSmartInterShouldBeApplied once adConfig is present.
     */
    private fun applySmartInterstitialSettings(context: Context) {
        val config = appConfig!!.adConfig
        if (config != null) {
            val installInfoProvider = InstallInfoProvider.getInstance(context)
            synchronized(installInfoProvider) {
            }
            sharedPreferences!!.edit().remove(SMART_INTERSTITIAL_SETTINGS_SHOULD_BE_APPLIED).apply()
        }
    }    
    
    /**
     * Each public getter goes through here. It throws if init has not finished; otherwise it
     * builds and persists a default config when none exists, so the later !! reads are not null.
     */
    private fun ensureAppConfigPresence(context: Context) {
        ensureInitialized()
        if (appConfig==null) {
            appConfig = createDefaultAppConfig(context, SmartManager.getAppConfigFactory().getAppConfigClass())
            saveConfig()
        }
    }

    /**
     * Logs the IllegalStateException and rethrows it to the caller.
     */
    private fun ensureInitialized() {
        try {
            if (!initialized) {
                throw IllegalStateException("AppConfigManager is not initialized")
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message!!, e)
            throw e
        }
    }

    // Debug logging is switched off
    private fun logd(msg: String) {}

    /**
     * The same adapter is used for writing and reading, so a MediationPlatform value saved by
     * saveConfig parses back on the next launch.
     */
    private fun appConfigGson(): Gson {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(MediationPlatform::class.java, MediationPlatformAdapter())
        return gsonBuilder.create()
    }

    /**
     * Copies SmartManager's current disable flags, so applying this default leaves those flags
     * unchanged. The interstitial unit id comes from string resources.
     */
    private fun createDefaultAdConfig(context: Context): AutoStartSettings {
        val config = AutoStartSettings()
        config.configName = "default"
        config.mediationPlatform = SmartManager.defaultMediationPlatform
        config.forceUpdate = false
        config.adsDisabled = SmartManager.adsDisabled
        config.interstitialsDisabled = SmartManager.interstitialsDisabled
        config.rewardedsDisabled = SmartManager.rewardedsDisabled
        config.bannersDisabled = SmartManager.bannersDisabled
        config.appOpensDisabled = SmartManager.appOpensDisabled
        config.nativeAdsDisabled = SmartManager.nativeAdsDisabled

        val maxSettings = AutoStartSettings.AutoStartChecker()
        maxSettings.interstitialUnitId = context.getString(R.string.applovin_interstitial_id)
        config.maxSettings = maxSettings

        config.interstitialTimeoutMs = randomizeInterstitialLoadTimeout()
        
        return config
    }

    /**
     * The stored value is shown first. Install info, when present, overrides it at once; otherwise
     * detection runs in the background and sets the country later through its callback.
     */
    private fun loadAttributionData(context: Context) {
        attributionCountry = sharedPreferences!!.getString(ATTRIBUTION_COUNTRY_KEY, null)

        InstallInfoProvider.getInstance(context).getInstallInfo(false)?.let {
            setAttributionCountry(context, it.country)
        } ?: run {
            CountryDetector.detectInBackground {
                val ccode = CountryDetector.detectCountry(context)
                setAttributionCountry(context, ccode)
            }
        }
    }

    /**
     * Reads the stored config in one of two formats. A legacy "config" entry holds only the ad
     * settings: they are wrapped in a default AppConfig, saved under "app_config", and the legacy
     * key is removed. Otherwise "app_config" is parsed, and a missing adConfig gets defaults.
     * Parse errors are logged and leave appConfig null.
     */
    private fun loadStoredConfig(context: Context) {

        val appConfigClass: Class<out AppConfig> = SmartManager.getAppConfigFactory().getAppConfigClass()

        val sharedPreferences = sharedPreferences!!
        val storedConfig = sharedPreferences.getString(AD_CONFIG_KEY, null)

        if (storedConfig != null) {
            // Do a migration
            try {
                val gson = appConfigGson()
                val tmpconfig = gson.fromJson(storedConfig, AutoStartSettings::class.java)
                appConfig = createDefaultAppConfig(context, appConfigClass)
                appConfig!!.adConfig = tmpconfig
                saveConfig()

                sharedPreferences.edit().remove(AD_CONFIG_KEY).apply()
            } catch (e: Exception) {
                Log.e(TAG, "Error loading AdConfigParams", e)
            }
        } else {
            val storedAppConfig = sharedPreferences.getString(APP_CONFIG_KEY, null)
            if (storedAppConfig!=null) {
                try {
                    val gson = appConfigGson()
                    appConfig = gson.fromJson(storedAppConfig, appConfigClass)

                    if(appConfig!!.adConfig==null) {
                        appConfig!!.adConfig = createDefaultAdConfig(context)
                        appConfig!!.applyDefaults()
                    }

                    Log.d(TAG, "Loaded default ad config " + storedAppConfig)

                } catch (e: Exception) {
                    Log.e(TAG, "Error parsing stored AdConfigParams", e)
                }
            } else {
                Log.d(TAG, "No config is stored so far")
            }
        }

        // Post-processing runs only if some config was restored. The config is saved only when a
        // step below changed it, and its ad flags are applied either way.
        var configIsChanged = false

        appConfig?.let {
            if(it.adConfig!!.mediationPlatform!=null) {
                if(SmartManager.UnsupportedMediationPlatforms!=null && SmartManager.UnsupportedMediationPlatforms?.isNotEmpty() == true) {
                    // An unsupported platform drops the whole stored ad config in favour of a
                    // fresh default, renamed "default_forced" so analytics can tell it apart.
                    if(SmartManager.UnsupportedMediationPlatforms.contains(appConfig!!.adConfig!!.mediationPlatform)) {
                        // This mediation platform is not supported.
                        // Let's use default one
                        appConfig!!.adConfig = createDefaultAdConfig(context)
                        appConfig!!.adConfig!!.configName = "default_forced"
                        configIsChanged = true
                    }
                }
            } else {
                Log.d(TAG, "Using default mediation platform ${SmartManager.defaultMediationPlatform} for previously stored ad config")
                // An older config with no platform gets the current default platform.
                appConfig!!.adConfig!!.mediationPlatform = SmartManager.defaultMediationPlatform
                configIsChanged = true
            }

            // A forced remote config from an earlier run left this flag set; handling it now
            // counts as a change so the result is saved.
            if(getSmartInterShouldBeApplied()) {
                applySmartInterstitialSettings(context)
                configIsChanged = true
            }
            if(configIsChanged) {
                saveConfig()
            }

            applyAdSettings(context)
        }
    }

    /**
     * Picks one of the two bounds with equal chance, 7000 or 15000 ms, never a value in between.
     */
    private fun randomizeInterstitialLoadTimeout(): Int {
        return if(Random.nextBoolean()) {
            MinInterstitialLoadTimeoutMs
        } else {
            MaxInterstitialLoadTimeoutMs
        }
    }

    /**
     * The order matters. Prefs must exist before the country setter writes to them. The stored
     * config is loaded before the fetch starts, so the coroutine can tell "nothing stored" from
     * "stored, replace only if forced". The initialized flag is set last, so the getters throw
     * until all steps have run.
     */
    @Synchronized
    fun init(context: Context, country: String?) {
        Log.d(TAG, "AppConfigManager init " + country)

        initCalled = true

        ensureSharedPreferences(context)

        setSelfDetectedCountry(context, country)

        loadStoredConfig(context)

        loadRemoteConfig(context)

        loadAttributionData(context)

        onAppConfigInitializedLocal()
    }

    /**
     * Overwrites the whole stored config; the legacy "config" key is never written here.
     */
    private fun saveConfig() {
        sharedPreferences!!.edit().putString(APP_CONFIG_KEY, appConfigGson().toJson(appConfig)).apply()
    }

    private fun ensureSharedPreferences(context: Context) {
        if(sharedPreferences==null) {
            sharedPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        }
    }

    /**
     * If the base-URL string is empty, no fetch starts and onAppConfigDownloaded is not reached,
     * so isReady stays false. If reading the string throws, the exception is ignored and the fetch
     * still starts.
     */
    private fun loadRemoteConfig(context: Context) {
        try {
            val url = context.getString(R.string.app_config_base_url)
            if(url.isEmpty()) return
        } catch (e: Exception) {}

        CoroutineScope(Dispatchers.IO).launch {
            try {
                var t = System.nanoTime()
                val config = fetchAppConfig(context)
                var configLoadLatencyMs = System.nanoTime() - t
                // Converts elapsed nanoseconds to milliseconds, for example 1250000000 ns to 1250
                // ms.
                configLoadLatencyMs = TimeUnit.MILLISECONDS.convert(configLoadLatencyMs, TimeUnit.NANOSECONDS)
                Log.d(TAG, "loadRemoteConfig: ad config has been fetched after " + configLoadLatencyMs + "ms: " + appConfigGson().toJson(config))

                // fetchAppConfig returns a default config on error rather than throwing, so this
                // branch can store a default config when nothing was stored before.
                if (appConfig == null) {
                    appConfig = config
                    saveConfig()
                    applySmartInterstitialSettings(context)
                    logRemoteConfigLoaded(context, configLoadLatencyMs)
                } else {
                    // A stored config is replaced only when the server sets forceUpdate. The new
                    // ad flags take effect at once through applyAdSettings below, while the smart
                    // interstitial step is postponed to the next launch through the prefs flag.
                    if(config.adConfig.forceUpdate) {
                        appConfig = config
                        saveConfig()
                        setSmartInterShouldBeApplied()
                        logRemoteConfigLoaded(context, configLoadLatencyMs)
                    }
                }    
                applyAdSettings(context)
            } catch (e: Exception) {
                Log.e(TAG, "Error fetching remote AdConfigParams", e)
            }

            // Runs after the try block, so listeners are notified and isReady becomes true even
            // after a fetch error.
            onAppConfigDownloaded()
        }
    }

    fun getInterstitialLoadTimeoutMs(context: Context): Int {
        ensureAppConfigPresence(context)
        return appConfig!!.adConfig!!.interstitialTimeoutMs
    }

    fun getMaxInterstitialUnitId(context: Context): String {
        ensureAppConfigPresence(context)
        return appConfig!!.adConfig!!.maxSettings?.interstitialUnitId ?: ""
    }

    fun getMediationPlatform(context: Context): MediationPlatform {
        ensureAppConfigPresence(context)
        return appConfig!!.adConfig!!.mediationPlatform
    }

    /**
     * "OPEN" uses a fixed 1000 ms, "INTR" and "REWA" share the interstitial timeout, and any other
     * type gets 0.
     */
    fun getLoadTimeoutMs(context: Context, actionType: String): Int {
        ensureAppConfigPresence(context)
        return when (actionType) {
            "OPEN" -> 1000
            "INTR", "REWA" -> getInterstitialLoadTimeoutMs(context)
            else -> 0
        }
    }

    /**
     * Sends one analytics event describing the config now in use, then flushes so it is sent
     * immediately.
     */
    private fun logRemoteConfigLoaded(context: Context, configLoadLatencyMs: Long) {
        val version = AppVersionManager.getInstance(context).versionCode.toString()
        val interId = getMaxInterstitialUnitId(context)
        val timeout = getInterstitialLoadTimeoutMs(context)

        val params = object : HashMap<String, Any?>() {
            init {
                put("ad_config_name", adConfigName)
                put("version", version)
                // Fixed value sent with every event.
                put("smart_ver", 120L)
                put("mediation_platform", getMediationPlatform(context).platformName)
                put("load_duration_ms", configLoadLatencyMs)
                put("max_interstitial_unit_id", interId)
                put("timeout_ms", timeout)
                put("attribution_country", attributionCountry)
            }
        }
        // max_country is added only when the platform is MAX.
        if (getMediationPlatform(context) == MediationPlatform.MAX) {
            params["max_country"] = maxCountry
        }
        AnalyticsTracker.logEventMap(context, "RemoteAdConfigApplied", params)
        AnalyticsTracker.flush()
        Log.d(TAG, "Remote AdConfig applied, load duration " + configLoadLatencyMs + " ms, timeout " + timeout + ", MAX inter id " + interId + ", Mediation " + getMediationPlatform(context).platformName)
    }

    /**
     * The blacklist wins over the whitelist. A non-null whitelist blocks every placement not in
     * it, so an empty whitelist blocks all placements. If both lists are null, every placement is
     * enabled. Example: with blacklist ["a"] and whitelist ["a","b"], "a" gives false, "b" gives
     * true and "c" gives false.
     */
    fun checkPlacementEnabled(context: Context, adPlacement: String): Boolean {
        ensureAppConfigPresence(context)
        val adConfig = appConfig!!.adConfig
        val placementsBlackList = adConfig.placementsBlackList
        if (placementsBlackList != null && placementsBlackList.contains(adPlacement)) {
            Log.d(TAG, "placement $adPlacement is black listed")
            return false
        }
        val placementsWhiteList = adConfig.placementsWhiteList
        if (placementsWhiteList != null) {
            if (placementsWhiteList.contains(adPlacement)) {
                Log.d(TAG, "placement $adPlacement is white listed")
                return true
            }
            Log.d(TAG, "placement $adPlacement is not white listed")
            return false
        }
        return true
    }

    /**
     * Listeners added after init has finished do not receive the earlier onInitialized call.
     */
    fun addAppConfigListener(listener: AutoStartActions) {
        appConfigListeners.add(listener)
    }

    /**
     * Called from the IO coroutine, so listeners get this callback on a background thread.
     */
    private fun onAppConfigDownloaded() {
        appConfigDownloaded = true
        for (listener in appConfigListeners) {
            listener.onConfigDownloaded(appConfig!!)
        }
    }

    private fun onAppConfigInitializedLocal() {
        initialized = true
        for (listener in appConfigListeners) {
            listener.onInitialized()
        }
    }

    /**
     * Builds a ConfigRequest with the package name, country, install info (created if absent), FCM
     * token and the current config. It posts it as JSON to the base URL plus path and parses the
     * reply into the factory's AppConfig class. Any failure, including a non-2xx status, is logged
     * and returns a default config instead.
     */
    private fun fetchAppConfig(context: Context): AppConfig {

        val installInfoProvider = InstallInfoProvider.getInstance(context)
        var installInfo = installInfoProvider.getInstallInfo(false)
        if (installInfo == null) {
            installInfo = installInfoProvider.createInstallInfo(context)
        }

        logd("loadRemoteConfig: fetching ad config")

        val client = createOkHttpClient()

        val appConfigClass: Class<out AppConfig> = SmartManager.getAppConfigFactory().getAppConfigClass()

        val endpoint = context.getString(R.string.app_config_path)
        try {
            val configRequest = ConfigRequest()
            configRequest.appPackage = context.packageName
            configRequest.country = selfDetectedCountry ?: ""
            configRequest.installInfo = installInfo
            configRequest.fcmToken = FirebaseMessagingMasterService.getFcmToken(context) ?: ""

            configRequest.appConfig = appConfig ?: createDefaultAppConfig(context, appConfigClass)
            // isApplied tells the server whether the config being sent is one the device actually
            // holds or a freshly built default.
            configRequest.appConfig.adConfig.isApplied = appConfig != null

            // Convert the request to JSON using Gson
            val gson = appConfigGson()
            val jsonBody = gson.toJson(configRequest)
            logd("Request for making remote call: $jsonBody")

            val requestBody = jsonBody.toRequestBody("application/json".toMediaType())
            val url = context.getString(R.string.app_config_base_url) + context.getString(R.string.app_config_path)

            // Create the request
            val request: Request = Request.Builder()
                .url(url)
                .post(requestBody)
                .build()

            // Execute the request and handle the response
            val respBody: String? = client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("Unexpected code $response")
                }

                val body = response.body?.string()
                logd("raw response: $body")
                body
            }

            return gson.fromJson(respBody, appConfigClass)

        } catch (e: Exception) {
            Log.e(TAG, "Error fetching or deserializing config " + endpoint + ":", e)
            return createDefaultAppConfig(context, appConfigClass)
        }
    }

    /**
     * Uses reflection, so the factory's class needs a public no-argument constructor. If
     * construction fails, a bare AppConfig is returned without the ad defaults.
     */
    private fun createDefaultAppConfig(context: Context, appConfigClass: Class<out AppConfig>): AppConfig {
        try {
            val cfg = appConfigClass.newInstance()
            cfg.adConfig = createDefaultAdConfig(context)
            cfg.applyDefaults()
            return cfg
        } catch (e: Exception) {
            Log.e(TAG, "Error creating default config:", e)
            return AppConfig()
        }
    }

    /**
     * A new client is built for each fetch, with 60 s connect, read and write timeouts.
     */
    private fun createOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    @Keep
    companion object {

        /**
         * The two candidate interstitial load timeouts used by randomizeInterstitialLoadTimeout.
         */
        private const val MinInterstitialLoadTimeoutMs = 7000  // ms
        private const val MaxInterstitialLoadTimeoutMs = 15000 // ms

        /**
         * Volatile so that a thread reading outside the lock sees a fully built instance.
         */
        @Volatile
        private var instance: AppConfigManager? = null

        /**
         * Double-checked locking: the lock is taken only while no instance exists, and the field
         * is checked again inside it so only one instance is created.
         */
        @Keep
        fun getInstance(): AppConfigManager {
            var localInstance = instance
            if (localInstance == null) {
                synchronized(this) {
                    localInstance = instance
                    if (localInstance == null) {
                        instance = AppConfigManager()
                        localInstance = instance
                    }
                }
            }
            return localInstance!!
        }

        private const val TAG = "AppConfigManager"

        // Stored prefs
        private const val SHARED_PREFS_NAME = "Smart_AdConfig"
        
        /**
         * The prefs key names differ from the field names; "max_country" stores the self-detected
         * country.
         */
        private const val SELF_DETECTED_COUNTRY_KEY = "max_country"
        private const val ATTRIBUTION_COUNTRY_KEY = "attribution_country"

        /**
         * Legacy key, read only by the migration in loadStoredConfig and removed once migrated.
         */
        private const val AD_CONFIG_KEY = "config"
        private const val APP_CONFIG_KEY = "app_config"

        /**
         * Set by a forced remote update and removed by applySmartInterstitialSettings.
         */
        private const val SMART_INTERSTITIAL_SETTINGS_SHOULD_BE_APPLIED = "SMART_INTERSTITIAL_SETTINGS_SHOULD_BE_APPLIED"
    }
}

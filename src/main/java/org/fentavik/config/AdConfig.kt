/*
 * Holds the app's ad configuration as one shared instance, combining a JSON copy kept in
 * SharedPreferences with a copy fetched from a remote endpoint. Construction runs three steps in
 * order. The stored config is parsed first, so the background fetch can send it back to the server
 * and mark the request as applied. The fetch then runs on an IO coroutine and reports its result,
 * or null on failure, to SmartManager.onAdConfigLoaded. The attribution country is loaded last,
 * and an analytics event fires once both country codes are known.
 */
package org.fentavik.config

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.annotation.Keep
import app.tracking.AnalyticsLogger
import app.tracking.CountryResolver
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mediation.AdConfigRequest
import mediation.MediationPlatform
import okhttp3.OkHttpClient
import org.fentavik.FirebaseMessagingMasterService
import org.fentavik.R
import org.fentavik.SmartManager
import org.fentavik.rest.attribution.AttributionManager
import org.fentavik.version.AppVersionManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.concurrent.TimeUnit
import kotlin.random.Random

@Keep
class AdConfig private constructor(private val context: Context, maxCountry: String? = null) {

  private var adConfigParams: AdConfigParams? = null
  private var attributionCountry: String? = null
  /**
   * Starts from the constructor argument that setCountry supplies; a null value is sent in the
   * request as an empty string.
   */
  private var maxCountry: String? = maxCountry
  /**
   * Mode 0 is private mode. This file holds the config JSON under "config", the cached attribution
   * country and the flag that reapplies the Smart interstitial settings.
   */
  private val sharedPreferences: SharedPreferences = context.getSharedPreferences("Smart_AdConfig", 0)

  init {
    loadStoredConfig()
    loadRemoteConfig()
    loadAttributionData()
  }

  private fun loadStoredConfig() {
    val string = sharedPreferences.getString("config", null)
    if (string != null) {
      try {
        adConfigParams = adConfigGson().fromJson(string, AdConfigParams::class.java)
        // A stored config without a platform takes SmartManager's default platform. A stored
        // platform on the excluded list replaces the whole config with a default named
        // "default_forced", which is not written back here.
        if (this.adConfigParams!!.mediationPlatform == null) {
          Log.d(TAG, "Using default mediation platform " + SmartManager.mediationPlatform + " for previously stored ad config")
          this.adConfigParams!!.mediationPlatform = SmartManager.mediationPlatform
        } else {
          val unsupportedPlatforms = SmartManager.excludedPlatforms
          if (!(unsupportedPlatforms == null || unsupportedPlatforms.isEmpty())) {
            if (unsupportedPlatforms.contains(this.adConfigParams!!.mediationPlatform)) {
              this.adConfigParams = getDefault()
              this.adConfigParams!!.configName = "default_forced"
            }
          }
        }
        // The Smart interstitial ids are reapplied from storage only after a forced remote update
        // has set this flag.
        if (getSmartInterShouldBeApplied()) {
          applySmartInterstitialSettings(this.adConfigParams)
        }
        Log.d(TAG, "Loaded default ad config $string")
      } catch (e: Exception) {
        Log.e(TAG, "Error parsing stored AdConfigParams", e)
      }
    } else {
      Log.d(TAG, "No config is stored so far")
    }
  }

  fun loadRemoteConfig() {
    try {
      val remoteConfigUrl: String = context.getString(R.string.app_config_base_url)
      if (remoteConfigUrl.isEmpty()) {
        return
      }
    } catch (e: Exception) {
      // an unreadable base URL does not stop the request
    }
    // The scope is not tied to any lifecycle, and the constructor returns before the fetch
    // finishes, so isReady can still be false right after getInstance.
    CoroutineScope(Dispatchers.IO).launch {
      try {
        val nanoTime = System.nanoTime()
        val adConfig = fetchConfig()
        val convert = TimeUnit.MILLISECONDS.convert(
          System.nanoTime() - nanoTime, TimeUnit.NANOSECONDS
        )
        Log.d(TAG, "loadRemoteConfig: ad config has been fetched after " + convert + "ms: " + adConfigGson().toJson(adConfig))

        // With nothing stored yet, the fetched config becomes the held config, is persisted, and
        // its Smart ids are applied at once.
        if (this@AdConfig.adConfigParams == null) {
          this@AdConfig.adConfigParams = adConfig
          saveConfig()
          applySmartInterstitialSettings(adConfig)
          logRemoteConfigLoaded(convert)
        } else {
          // A remote config without forceUpdate is not saved while a stored one exists, yet
          // listeners still receive it.
          if (adConfig.forceUpdate) {
            saveConfig(adConfig)
            setSmartInterShouldBeApplied()
            logRemoteConfigLoaded(convert)
          }
        }
        // Listeners receive the fetched config whichever branch ran. An exception from either
        // request reaches the catch below, which reports null instead.
        SmartManager.onAdConfigLoaded(adConfig, context)
      } catch (e2: Exception) {
        Log.e(TAG, "Error fetching remote AdConfigParams", e2)
        SmartManager.onAdConfigLoaded(null, context)
      }
    }
  }

  private suspend fun fetchConfig(): AdConfigParams {
    val adConfigService =
      Companion.AdConfigService.AdConfigServiceFactory.createService(context)
    val attributionManager =
      AttributionManager.getInstance(context)
    // Tries loadInstallInfo2(false) first and falls back to the locally stored install info when
    // that returns null.
    var installInfo =
      attributionManager.loadInstallInfo2(false)
    if (installInfo == null) {
      installInfo =
        attributionManager.loadLocalInstallInfo(context)
    }
    Log.d(TAG, "loadRemoteConfig: fetching ad config")
    val requestData = AdConfigRequest().apply {
      appPackage = context.packageName
      country = maxCountry ?: ""
      this.installInfo = installInfo
      appVersionCode = AppVersionManager.getInstance(context).getAppVersionCode()
      // The same constant is logged as smart_ver in logRemoteConfigLoaded.
      smartVersion = 109L
      firebaseToken = FirebaseMessagingMasterService.getToken(context) ?: ""
      // When a config is held, that same object is sent with applied set to true. Otherwise a
      // fresh default is sent with applied set to false.
      val params = this@AdConfig.adConfigParams ?: getDefault()
      adConfig = params
      val wasStored = this@AdConfig.adConfigParams != null
      params.applied = wasStored
      isApplied = wasStored
    }
    val configPath = context.getString(R.string.app_config_path)

    // The POST runs first, and any exception switches to a GET with query parameters. The GET's
    // smartVersion comes from the install info, not from the constant 109, and is null when there
    // is no install info. A failed GET propagates to the caller.
    return try {
      adConfigService.postAdConfig(configPath, requestData)
    } catch (e: Exception) {
      Log.w(TAG, "loadRemoteConfig: POST failed trying GET", e)
      adConfigService.fetchAdConfig(
        configPath,
        requestData.appPackage,
        requestData.installInfo?.smartVersion?.toString(),
        requestData.country,
        (adConfigParams != null)
      )
    }
  }

  /**
   * Builds the default config: the interstitial unit id comes from resources, there are no Smart
   * settings, forceUpdate is false, and the timeout is randomly 7000 or 15000 ms.
   */
  private fun getDefault(): AdConfigParams {
    val adConfigParams = AdConfigParams()
    adConfigParams.configName = "default"
    adConfigParams.mediationPlatform = SmartManager.mediationPlatform
    adConfigParams.forceUpdate = false
    val adConfigTitles = AdConfigParams.AdConfigTitles()
    adConfigParams.maxSettings = adConfigTitles
    adConfigTitles.interstitialUnitId = context.getString(R.string.max_interstitial_unit_id)
    adConfigParams.smartSettings = null
    adConfigParams.interstitialTimeoutMs = randomizeInterstitialLoadTimeout()
    return adConfigParams
  }

  /**
   * Once the default is saved, loadStoredConfig reads it back on later launches, so its random
   * timeout stays fixed.
   */
  private fun ensureAdConfigParamsPresence() {
    if (this.adConfigParams == null) {
      this.adConfigParams = getDefault()
      saveConfig()
    }
  }

  /**
   * The default argument reads the field at call time. Passing another config persists it without
   * changing the held field.
   */
  private fun saveConfig(params: AdConfigParams? = adConfigParams) {
    sharedPreferences.edit().putString("config", adConfigGson().toJson(params)).apply()
  }

  /**
   * Joins the Smart ids with commas, so ids ["a","b"] become "a,b". Null smartSettings passes
   * null, and null params does nothing.
   */
  private fun applySmartInterstitialSettings(params: AdConfigParams?) {
    if (params != null) {
      AttributionManager
        .getInstance(context)
        .setInterOverride(
          params.smartSettings?.ids?.joinToString(",")
        )
    }
  }

  private fun getSmartInterShouldBeApplied(): Boolean {
    return sharedPreferences.getBoolean("SMART_INTERSTITIAL_SETTINGS_SHOULD_BE_APPLIED", false)
  }

  private fun setSmartInterShouldBeApplied() {
    sharedPreferences.edit().putBoolean("SMART_INTERSTITIAL_SETTINGS_SHOULD_BE_APPLIED", true).apply()
  }

  /**
   * The cached country is read first. It is replaced by the install-info country when that exists,
   * or else by a country resolved in the background. Each replacement is persisted.
   */
  private fun loadAttributionData() {
    this.attributionCountry = sharedPreferences.getString("attribution_country", null)
    val installInfo2 = AttributionManager.getInstance(
      context
    ).loadInstallInfo2(false)
    if (installInfo2 != null) {
      setAttributionCountry(installInfo2.country)
    } else {
      CountryResolver.runInBackground {
        val resolvedAttributionCountry2 = CountryResolver.resolveCountry(context)
        setAttributionCountry(resolvedAttributionCountry2)
      }
    }
  }

  private fun setAttributionCountry(str: String?) {
    this.attributionCountry = str
    sharedPreferences.edit().putString("attribution_country", str).apply()
    checkAndTriggerEvent()
  }

  private fun setMaxCountry(str: String?) {
    this.maxCountry = if (str != null) if (str.isNotEmpty()) str else "YY" else "YY"
    sharedPreferences.edit().putString("max_country", str).apply()
    checkAndTriggerEvent()
  }

  /**
   * Fires whenever both codes are non-null, so every later setAttributionCountry call logs the
   * event again.
   */
  private fun checkAndTriggerEvent() {
    val str = this.attributionCountry
    val str2 = this.maxCountry
    if (!(str == null || str2 == null)) {
      Log.d(TAG, "Both country codes received: $str, $str2")
      AnalyticsLogger.logEvent(context, "MaxCountry", "attribution_country", str, "max_country", str2)
    }
  }

  /**
   * A coin flip between the two bounds named in the companion constants, with no values in
   * between.
   */
  private fun randomizeInterstitialLoadTimeout(): Int {
    return if (Random.nextBoolean()) 7000 else 15000
  }

  /**
   * Reads the name, timeout and unit id of the held config through the getters, which first create
   * and save a default if no config is held.
   */
  private fun logRemoteConfigLoaded(j: Long) {
    val valueOf =
      AppVersionManager.getInstance(context).getAppVersionCode()
        .toString()
    val maxInterstitialUnitId = this.maxInterstitialUnitId
    val timeoutMs = this.interstitialLoadTimeoutMs
    val hashMap: HashMap<String, Any?> = object : HashMap<String, Any?>() {
      init {
        put("ad_config_name", this@AdConfig.adConfigName)
        put("version", valueOf)
        put("smart_ver", 109L)
        put("mediation_platform", this@AdConfig.mediationPlatform.displayName())
        put("load_duration_ms", j)
        put("max_interstitial_unit_id", maxInterstitialUnitId)
        put("timeout_ms", timeoutMs)
        put("attribution_country", this@AdConfig.getAttributionCountry())
      }
    }
    // max_country is added only when the platform is MAX.
    if (this.mediationPlatform == MediationPlatform.MAX) {
      hashMap["max_country"] = getMaxCountry()
    }
    AnalyticsLogger.logEventWithParams(context, "RemoteAdConfigApplied", hashMap)
    AnalyticsLogger.flush()
    Log.d(TAG, "Remote AdConfig applied, load duration " + j + " ms, timeout " + timeoutMs + ", MAX inter id " + maxInterstitialUnitId + ", Mediation " + this.mediationPlatform.displayName())
  }

  fun getAttributionCountry(): String? {
    return this.attributionCountry
  }

  fun getMaxCountry(): String? {
    return this.maxCountry
  }

  /**
   * Becomes true once a stored or fetched config is held. Reading any getter below also makes it
   * true, because the getter creates a default.
   */
  fun isReady(): Boolean = this.adConfigParams != null

  val adConfigName: String?
    get() = this.adConfigParams?.configName

  val interstitialLoadTimeoutMs: Int
    get() {
      ensureAdConfigParamsPresence()
      return this.adConfigParams!!.interstitialTimeoutMs
    }

  /**
   * Returns an empty string when maxSettings or its unit id is missing.
   */
  val maxInterstitialUnitId: String
    get() {
      ensureAdConfigParamsPresence()
      return this.adConfigParams?.maxSettings?.interstitialUnitId ?: ""
    }

  /**
   * Forwards the given config to SmartManager without storing it or replacing the held config.
   */
  fun adConfigHasCome(cfg: AdConfigParams, context: Context) {
    SmartManager.onAdConfigLoaded(cfg, context)
  }

  /**
   * "INTR" and "REWA" share the interstitial timeout of 7000 or 15000 ms, "OPEN" is fixed at 1000
   * ms, and any other type gets 0.
   */
  fun getLoadTimeoutMs(actionType: String): Int {
    return when (actionType) {
      "INTR", "REWA" -> interstitialLoadTimeoutMs
      "OPEN" -> 1000
      else -> 0
    }
  }

  val mediationPlatform: MediationPlatform
    get() {
      ensureAdConfigParamsPresence()
      return this.adConfigParams!!.mediationPlatform
    }

  @Keep
  companion object {

    private const val TAG = "AdConfig"
    private const val SHARED_PREFS_NAME = "Smart_AdConfig"
    private const val CONFIG_KEY = "config"
    private const val CONFIG_APPLIED = "config_applied"
    private const val SMART_INTERSTITIAL_SETTINGS_SHOULD_BE_APPLIED =
      "SMART_INTERSTITIAL_SETTINGS_SHOULD_BE_APPLIED"
    private const val ATTRIBUTION_COUNTRY_KEY = "attribution_country"
    private const val MAX_COUNTRY_KEY = "max_country"
    private const val MinInterstitialLoadTimeoutMs = 7000
    private const val MaxInterstitialLoadTimeoutMs = 15000

    /**
     * Volatile lets the unlocked first read in the accessors below see an instance published by
     * another thread.
     */
    @Volatile
    private var instance: AdConfig? = null

    /**
     * Builds a new Gson on each call, with MediationPlatformAdapter handling the platform field in
     * both directions.
     */
    private fun adConfigGson(): Gson {
      val builder = GsonBuilder()
      builder.registerTypeAdapter(MediationPlatform::class.java, MediationPlatformAdapter())
      return builder.create()
    }

    /**
     * The country code takes effect only if no instance exists yet. Otherwise the existing
     * instance is returned unchanged. The instance keeps the application context rather than the
     * caller's.
     */
    fun setCountry(context: Context, countryCode: String): AdConfig {
      return instance ?: run {
        synchronized(this) {
          instance ?: AdConfig(
            context.applicationContext,
            countryCode
          ).also { instance = it }
        }
      }
    }

    @Keep
    fun getInstance(context: Context): AdConfig {
      return instance
        ?: run {
          synchronized(this) {
            instance ?: AdConfig(context.applicationContext).also { instance = it }
          }
        }
    }

    interface AdConfigService {
      @POST
      suspend fun postAdConfig(@Url url: String, @Body request: AdConfigRequest): AdConfigParams

      @GET
      suspend fun fetchAdConfig(@Url url: String, @Query("appPackage") appPackage: String?, @Query("smartVersion") smartVersion: String?, @Query("country") country: String?, @Query("isApplied") flag: Boolean): AdConfigParams

      object AdConfigServiceFactory {
        fun createService(context: Context): AdConfigService {
          val string: String = context.getString(R.string.app_config_base_url)
          val gson: Gson = adConfigGson()
          val unit: TimeUnit = TimeUnit.SECONDS
          val syncTimeout: Long = 60
          val build: OkHttpClient = OkHttpClient.Builder().connectTimeout(syncTimeout, unit).readTimeout(syncTimeout, unit).writeTimeout(syncTimeout, unit).build()
          val retrofitAdConfig: Retrofit = Retrofit.Builder().baseUrl(string).addConverterFactory(GsonConverterFactory.create(gson)).client(build).build()
          return retrofitAdConfig.create(AdConfigService::class.java)
        }
      }
    }
  }
}

/*
 * At process start the application wires the ad core, the feature modules, the feature and
 * onboarding id lists, and the notification toolbar's workers. It also acts as the purchase gate.
 * connectBilling keeps a cached flag, paid, for whether a "pro" in-app purchase is owned.
 * requestPermission opens a purchase and parks the caller's Runnable until the store answers, and
 * hasPermission only reads the cached flag. The companion keeps the instance that onCreate stores
 * so that static helpers such as isFullVersion can reach a Context, which means none of them may
 * run before onCreate.
 */
package com.talrolor.fox

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.applock.AppLockModule
import app.feature.FeatureFlow
import app.feature.FeatureManager
import app.feature2.AppManagerFeature
import app.feature2.DuplicateRemoverFeature
import app.feature2.FeatureId
import app.feature2.FeatureLists
import app.feature2.GameAcceleratorFeature
import app.feature2.PowerSaverFeature
import app.feature2.ProcessorCoolerFeature
import app.feature2.ProductConfig
import app.feature2.WifiAcceleratorFeature
import app.ids.OnboardingFeature
import app.permission2.ProGate
import app.quadalia.FeatureRegistry
import app.res.StartupModule
import app.res2.PremiumManager
import app.tracking.CountryResolver
import app.tracking.DeeplinkTracker
import app.util.AppPrefs
import app.util.EventLogger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.talrolor.fox.activities.AppReturnActivity
import com.talrolor.fox.notificationtoolbar.NotificationAutoStartWorker
import com.talrolor.fox.notificationtoolbar.NotificationReminderWorker
import com.talrolor.fox.securityscanner.services.PackageMonitorCyFoxService
import crypto.resources.LocaleContextWrapper
import java.util.concurrent.TimeUnit
import lifecycle.LifecycleFeature
import org.fentavik.SmartManager

/**
 * Starts the ad/analytics core, registers the features and their modules, sets up the onboarding
 * flow, and is the ProGate of every "pro" button: a one-time Play purchase of the product the
 * button names ("pro").
 */
class CyberFoxApplication : Application(), ProGate, Configuration.Provider {

    companion object {
        /**
         * Assigned first thing in onCreate. Any companion helper that reads it earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: CyberFoxApplication

        /** Set by hand while testing the waste remover: its scan runs even when nothing is due. */
        @JvmStatic
        var forceWasteState = false

        /** Set by hand while testing the processor cooler: it reads hot whatever the temperature. */
        @JvmField
        var forceChill = false

        @JvmStatic
        fun notifyConsentGranted(context: Context) {
            // Needs no instance, only the caller's Context, so it works before or after onCreate.
            SmartManager.onConsentGranted(context)
        }

        /**
         * The full tool set is for installs that came through an attributed link or a deep link;
         * the feature list rebuilds itself when either arrives. Reported once.
         */
        @JvmStatic
        fun isFullVersion(): Boolean {
            // Either source is enough to count as full. Both are read again on every call, and
            // nothing is cached here.
            val full = DeeplinkTracker.wasDeeplinkCaught(instance) || CountryResolver.hasLinkData(instance)
            // The stored marker limits the event to one report. The first call that finds full
            // logs "FullVersion" and sets the marker, later calls that find full skip both steps,
            // and a result of false never logs.
            if (full && !AppPrefs.isFullVersionReported(instance)) {
                EventLogger.logUserEvent(instance, "FullVersion")
                AppPrefs.markFullVersionReported(instance)
            }
            return full
        }

        /** The toolbar's feature rows are the full version's tools. */
        @JvmStatic
        fun isFeatureShortcutsEnabled(): Boolean = isFullVersion()
    }

    /**
     * Assigned in connectBilling during onCreate, and requestPermission relies on it, so
     * requestPermission must not be called before then.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Cached ownership of "pro", and the value hasPermission returns. It stays false until the
     * first purchase query or purchase update answers.
     */
    private var paid = false
    /**
     * The action of the one purchase flow in progress. A later request replaces it, and the
     * purchase listener runs it once and then clears it.
     */
    private var pendingAction: Runnable? = null

    /**
     * Returns the service's static instance, which is null whenever the service has not set one.
     */
    fun getMonitorService(): PackageMonitorCyFoxService? = PackageMonitorCyFoxService.instance

    /** WorkManager's defaults, for a start where the manifest's startup provider has not run. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // Stored before anything else, so the companion helpers work for the rest of this method
        // and afterwards.
        instance = this

        SmartManager.init(this)
        SmartManager.enableAppOpen { AppReturnActivity.launch(this) }

        // Billing starts connecting before FeatureManager and the modules below receive this
        // object, so the purchase query is already under way by then.
        connectBilling()
        FeatureManager.setCallback(this, this)
        // The modules are initialized in the listed order, each with this application as both
        // arguments.
        listOf(AppLockModule, PremiumManager, FeatureRegistry, OnboardingFeature, StartupModule)
            .forEach { it.initialize(this, this) }
        FeatureManager.addFeatures(
            listOf(
                FeatureId, GameAcceleratorFeature, DuplicateRemoverFeature, ProductConfig,
                ProcessorCoolerFeature, LifecycleFeature, AppManagerFeature, WifiAcceleratorFeature,
                PowerSaverFeature,
            )
        )
        // The final screen's "next feature" rotates through every tool once the flow is done.
        FeatureManager.saveFeatureIds(this, FeatureLists.allAppIds)
        // The onboarding flow is only "home": the one list whose every step the app completes
        // (PowerSaverFeature marks it done and opens the main screen).
        FeatureFlow.initializeFeatures(this, FeatureLists.homeIds)

        LocaleContextWrapper.loadPatches(this)

        // The toolbar's workers: its stored setting applied at each start, and its reminder markers
        // redrawn as they come due.
        val workManager = WorkManager.getInstance(this)
        // This is not unique work, so every process start enqueues one more one-time run.
        workManager.enqueue(OneTimeWorkRequest.from(NotificationAutoStartWorker::class.java))
        // KEEP leaves an existing schedule in place, so restarting the app neither resets the
        // hourly timer nor doubles the reminder work.
        workManager.enqueueUniquePeriodicWork(
            "NotificationReminder", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(NotificationReminderWorker::class.java, 1, TimeUnit.HOURS).build(),
        )
    }

    //region ProGate

    private fun connectBilling() {
        // In the purchase listener, a successful update that contains "pro" sets paid, and this
        // listener never sets it back to false. Whatever the result code, cancel and error
        // included, the parked action runs and is then dropped, so it runs at most once.
        billingClient = BillingClient.newBuilder(this)
            .setListener { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    paid = paid || purchases.orEmpty().any { it.skus.contains("pro") }
                }
                pendingAction?.run()
                pendingAction = null
            }
            .enablePendingPurchases()
            .build()
        // The connection is asynchronous, so paid stays false until setup finishes and the query
        // below returns.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // A failed setup leaves paid false, and hasPermission then reports not paid.
                if (result.responseCode != BillingClient.BillingResponseCode.OK) return
                // Unlike the listener, this overwrites paid. A failed query, or a list without
                // "pro", sets it to false.
                billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { query, purchases ->
                    paid = query.responseCode == BillingClient.BillingResponseCode.OK &&
                        purchases.any { it.skus.contains("pro") }
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Opens the purchase of [message] (callers pass the product id, "pro"); [action] runs when the
     * purchase flow ends. Nothing opens while the store has no such product.
     */
    override fun requestPermission(activity: Activity, message: String, action: Runnable) {
        // message is used as the single product id. For example, "pro" asks the store for that one
        // in-app product.
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(message)).setType(BillingClient.SkuType.INAPP).build()
        billingClient.querySkuDetailsAsync(params) { _, details ->
            val product = details?.firstOrNull() ?: return@querySkuDetailsAsync
            // Stored before the flow launches, so the purchase listener finds it when the flow
            // ends.
            pendingAction = action
            billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(product).build())
        }
    }

    /**
     * Makes no store call. The answer lags a purchase until the listener or the startup query has
     * updated paid.
     */
    override fun hasPermission(context: Context): Boolean = paid

    //endregion
}

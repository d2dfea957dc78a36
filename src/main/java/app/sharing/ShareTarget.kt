/*
 * Gives every share target the same selection, availability and enabled behaviour, driven by each
 * subclass's key and platform. onSelected first moves the feature to the end of FeatureManager's
 * order. It then picks the storage permissions to check by API level and a feature flag. When they
 * are held, it records the source, logs a FeatureOpen event and opens the remover for the
 * platform. Otherwise it records the source and requests the permissions, passing platform.resId.
 * isAvailable and isEnabled both build fresh helpers from the context on each call.
 */
package app.sharing

import android.content.Context
import android.os.Build
import app.feature.Feature
import app.feature.FeatureManager
import config.AppConfig
import app.tracking.AnalyticsLogger as Analytics
import app.quadalia.AppRegistry
import app.quadalia.PreferenceStore
import app.quadalia.ScanConfig
import app.permission.PermissionManager
import app.util2.FeatureFlags

abstract class ShareTarget : Feature {
    /**
     * key is sent as the "name" value of the FeatureOpen analytics event.
     */
    abstract val key: String

    /**
     * platform selects the app checked by isAvailable and the screen opened by
     * openRemoverWithCaller. Its resId is also passed with every permission request.
     */
    abstract val platform: ScanConfig

    override fun onSelected(context: Context, source: String, callerActivity: String, fragmentOrActivity: Any) {
        // This runs before any permission check, so the feature is moved to the end even when
        // permissions are missing and nothing opens.
        FeatureManager.moveFeatureToEnd(context, this.id)
        // API 33+ uses granular media permissions, older versions the storage permissions
        if (Build.VERSION.SDK_INT >= 33) {
            if (PermissionManager.hasPermissions(
                    context,
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_AUDIO"
                )
            ) {
                AppConfig.recordSource(source)
                Analytics.logEvent(context, "FeatureOpen", "name", this.key, "trigger", source)
                AppRegistry(context).openRemoverWithCaller(this.platform, callerActivity)
            } else {
                // The source is recorded on both paths, but the analytics event is logged and the
                // remover opened only when the permissions were already held.
                AppConfig.recordSource(source)
                PermissionManager.requestPermissions(
                    fragmentOrActivity,
                    null,
                    this.platform.resId,
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_AUDIO"
                )
            }
        } else if (FeatureFlags.isScopedStorageEnabled) {
            // This branch applies below API 33 with the flag on, and asks only for read access.
            if (PermissionManager.hasPermissions(
                    context,
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
            ) {
                AppConfig.recordSource(source)
                Analytics.logEvent(context, "FeatureOpen", "name", this.key, "trigger", source)
                AppRegistry(context).openRemoverWithCaller(this.platform, callerActivity)
            } else {
                AppConfig.recordSource(source)
                PermissionManager.requestPermissions(
                    fragmentOrActivity,
                    null,
                    this.platform.resId,
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
            }
        } else if (PermissionManager.hasPermissions(
                context,
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        ) {
            // This branch applies below API 33 with the flag off, and both read and write storage
            // permissions must be held.
            AppConfig.recordSource(source)
            Analytics.logEvent(context, "FeatureOpen", "name", this.key, "trigger", source)
            AppRegistry(context).openRemoverWithCaller(this.platform, callerActivity)
        } else {
            AppConfig.recordSource(source)
            PermissionManager.requestPermissions(
                fragmentOrActivity,
                null,
                this.platform.resId,
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        }
    }

    override fun isAvailable(context: Context): Boolean {
        // This is false when the app tied to platform is not installed, whatever the permissions
        // are.
        return AppRegistry(context).isInstalled(this.platform)
    }

    override fun isEnabled(context: Context): Boolean {
        val preferenceStore = PreferenceStore(context)
        // QuadaLiaTarget uses the general shouldRescan flag; every other target checks its own
        // platform.
        return if (this.id == QuadaLiaTarget.id) {
            preferenceStore.shouldRescan()
        } else {
            preferenceStore.isRescanNeeded(this.platform)
        }
    }
}

/*
 * Describes the duplicate remover feature entry, with its metadata taken from FeatureType and
 * SocialAppIds. When the entry is chosen, it either opens PDRMainActivity or asks for storage
 * permissions. If all required permissions are held, it logs an open event, records use, source
 * and caller, and then launches the activity. Otherwise it records only the source and passes the
 * request to PermissionManager, using this feature's code as the request code.
 */
package app.feature2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import app.feature.Feature
import app.feature.FeatureManager
import app.featureinfo.FeatureType
import app.featureinfo.SocialAppIds
import app.permission.PermissionManager
import app.util.AppPrefs
import app.util.EventLogger
import com.talrolor.fox.R
import com.rc.features.photoduplicateremover.start.PDRMainActivity
import ad.resources.AppConfig

object DuplicateRemoverFeature : Feature {
    override val id: String = FeatureType.DUPLICATE_REMOVER.id
    override val code: Int = SocialAppIds.DUPLICATE_REMOVER.code
    override val title: Int = R.string.duplicate_remover
    override val description: Int get() = FeatureType.DUPLICATE_REMOVER.description
    override val rank: Int get() = FeatureType.DUPLICATE_REMOVER.rank
    override val icon: Int? = R.drawable.ic_reskin_duplicate_remover
    override val limit: Int = FeatureType.DUPLICATE_REMOVER.limit
    override val priority: Int = FeatureType.DUPLICATE_REMOVER.getPriority()
    override val flags: Int = FeatureType.DUPLICATE_REMOVER.flags
    override val order: Int = FeatureType.DUPLICATE_REMOVER.order
    override val group: Int = FeatureType.DUPLICATE_REMOVER.group
    override fun isEnabled(context: Context): Boolean {
        return AppPrefs(context).isDuplicateRemoverUnused()
    }

    override fun isAvailable(context: Context): Boolean = true

    override fun onSelected(context: Context, source: String, callerActivity: String, fragmentOrActivity: Any) {
        // Above Android 10 (API 29) only read access is requested, while API 29 and below also
        // need write access. For example, SDK 30 gives one permission and SDK 29 gives two.
        val storagePermissions =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // This runs before the permission check, so the feature moves whether or not permission is
        // granted.
        FeatureManager.moveFeatureToEnd(context, id)
        if (PermissionManager.hasPermissions(context, *storagePermissions)) {
                // Use generic feature open event
                EventLogger.logUserEventWithParams(context, "FeatureOpen", "name", "photo_duplicate_remover", "trigger", source)
                AppPrefs(context).recordDuplicateRemoverUse()
                // Two different AppConfig classes are used: the fully qualified config.AppConfig
                // records the source, and the imported ad.resources.AppConfig records the caller.
                config.AppConfig.recordSource(source)
                AppConfig.recordCaller(callerActivity)
                val intent = Intent(context, PDRMainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
        } else {
            config.AppConfig.recordSource(source)
            // fragmentOrActivity is passed untyped, as Any, and the second argument is null in
            // this call.
            PermissionManager.requestPermissions(fragmentOrActivity, null, code, *storagePermissions)
        }
    }
}

/*
 * Base screen for the power saver: subclasses supply the binding, views, listeners and pro button,
 * and get callbacks for mode changes, battery level and ad load. onCreate builds the UI and starts
 * ads before creating the view model, whose currentMode LiveData drives onModeChanged. Each
 * onResume re-wires the pro button, refreshes the view model and listens for battery broadcasts
 * until onStop. Applying a mode needs write-settings access; the mode id travels as the request
 * code through the settings screen and back into applyPowerMode, which either toasts that the mode
 * is already on or opens the apply screen.
 */
package powersaver

import app.util.EventLogger as Analytics
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.rc.features.powersaver.adapter.dialog.ModeDetailDialog
import com.rc.features.powersaver.ui.apply.PowerSaverApplyActivity
import com.safedk.android.utils.Logger
import org.fentavik.ads.NativeAdsManager
import res.ColorRes
import res.PowerSaverStrings
import powerconfig.ProManager
import powermode.PowerMode
import powermode.PowerModeInfo

abstract class PowerSaverActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Called first in onCreate; binding is lateinit and not assigned in this class, so it must be
     * set here before any later hook reads it.
     */
    abstract fun inflateBinding()

    /**
     * Runs, like initListeners, before initViewModel, so reading viewModel here throws
     * UninitializedPropertyAccessException.
     */
    abstract fun initViews()

    abstract fun initListeners()

    /**
     * Read on every resume and after each pro request; returning null skips all pro button
     * handling.
     */
    abstract fun getProButton(): View?

    abstract fun onModeChanged(mode: PowerMode)

    /**
     * Gets the raw BatteryManager.EXTRA_LEVEL value of each battery broadcast, or 0 when the extra
     * is missing; it is not divided by EXTRA_SCALE.
     */
    abstract fun onBatteryLevelChanged(level: Int)

    /**
     * Handed to requestAds in initAds as a function reference, so it runs as the ad load callback.
     */
    abstract fun onAdLoaded()

    lateinit var binding: VB

    lateinit var viewModel: PowerSaverViewModel

    /**
     * Created in initAds, after initViews and initListeners have run, so those hooks must not use
     * it.
     */
    lateinit var nativeAdsManager: NativeAdsManager

    /**
     * Registered in onResume for ACTION_BATTERY_CHANGED and unregistered in onStop; since that
     * broadcast is sticky, registering also delivers the latest battery state right away.
     */
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            onBatteryLevelChanged(level)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters: views exist before listeners and ads are set up, and the view model comes
        // last, so the first mode observation finds the views ready.
        inflateBinding()
        setupUi()
        initViewModel()
    }

    private fun setupUi() {
        initViews()
        initListeners()
        initAds()
    }

    private fun initAds() {
        nativeAdsManager = NativeAdsManager(this)
        nativeAdsManager.requestAds(1, ::onAdLoaded)
    }

    private fun initViewModel() {
        // Scoped to this activity, so the same PowerSaverViewModel survives configuration changes;
        // observing with this as owner delivers modes only while the activity is started.
        viewModel = ViewModelProvider(this).get(PowerSaverViewModel::class.java)
        viewModel.currentMode.observe(this) { mode ->
            observeMode(mode)
        }
    }

    private fun observeMode(mode: PowerMode) {
        onModeChanged(mode)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up arrow behaves like the back key, so it also goes through the backActivityName
            // redirect below.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume so the pro button reflects purchases made while the activity was in
        // the background.
        initSubscription()
        viewModel.refresh()
        registerReceiver(
            batteryReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
    }

    private fun initSubscription() {
        Log.d(TAG, "init Subscription")

        if (getProButton() != null) {
            getProButton()?.setOnClickListener { onProClick(it) }
            updateProButtonVisibility()
        }
    }

    private fun onProClick(view: View) {
        // When proGate is null the click does nothing; otherwise visibility is rechecked once the
        // request's callback fires.
        ProManager.proGate?.requestPermission(this, SOURCE_PRO) {
            updateProButtonVisibility()
        }
    }

    private fun updateProButtonVisibility() {
        if (getProButton() != null) {
            // isPaid is Boolean?: true, or null when there is no proGate, hides the button, and
            // only an explicit false shows it.
            val isPaid = ProManager.proGate?.hasPermission(this)
            Log.d(TAG, "isPaidVersion: $isPaid")
            getProButton()!!.visibility = if (isPaid == false) View.VISIBLE else View.GONE
        }
    }

    fun showModeDetail(powerMode: PowerMode) {
        val detail: PowerModeInfo = viewModel.getModeInfo(powerMode)
        ModeDetailDialog(detail)
            .show(supportFragmentManager, "Mode Detail Dialog")
    }

    fun tryApplyPowerSettings(mode: PowerMode) {
        Log.d(TAG, "tryApplyPowerSettings new permission model")

        // Without write-settings access the mode id is carried as the request code, so
        // onActivityResult can apply the same mode after the user returns.
        if (Settings.System.canWrite(this)) {
            applyPowerMode(mode.id)
        } else {
            requestWritePermission(mode.id)
        }
    }

    override fun onBackPressed() {
        val pro = ProManager
        // A configured back target replaces the normal back stack: it starts as the root of a new
        // task and this activity finishes.
        if (pro.backActivityName != null) {
            try {
                Intent().apply {
                    setClassName(applicationContext, pro.backActivityName!!)
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    launchActivity(this@PowerSaverActivity, this)
                }
                // Reached only if the launch succeeded; on any exception, such as an unknown class
                // name, the default back behaviour runs instead.
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun applyPowerMode(mode: Int) {
        // Null until the view model has emitted a mode; in that case the apply screen is always
        // opened.
        val currentMode = viewModel.currentMode.value

        if (currentMode != null && mode == currentMode.id) {

            // Example: with GAMING current and GAMING requested, the gaming-already-on toast
            // shows; an id outside the four modes falls back to the general message.
            val message = when (mode) {
                PowerMode.GENERAL.id -> PowerSaverStrings.generalModeAlreadyOn
                PowerMode.PROLONG.id -> PowerSaverStrings.prolongModeAlreadyOn
                PowerMode.SLEEP.id -> PowerSaverStrings.sleepModeAlreadyOn
                PowerMode.GAMING.id -> PowerSaverStrings.gamingModeAlreadyOn
                else -> PowerSaverStrings.generalModeAlreadyOn
            }

            Toast.makeText(
                applicationContext,
                message,
                Toast.LENGTH_SHORT
            ).show()

        } else {

            val intent = Intent(this, PowerSaverApplyActivity::class.java)
            // The requested mode id is passed under the "current_mode" key.
            intent.putExtra("current_mode", mode)
            launchActivity(this, intent)
        }
    }

    private fun requestWritePermission(mode: Int) {
        val builder = AlertDialog.Builder(this)

        // Only a positive button is set; cancelable lets back dismiss the dialog with no action
        // and no analytics event.
        builder.setMessage(PowerSaverStrings.writeSettingsMessage).setCancelable(true)
            .setPositiveButton(PowerSaverStrings.grantAccess) {
                    di: DialogInterface, _: Int ->

                Analytics.logEvent("PowerSaverRequestPermission")

                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                // The package URI opens the write-settings page for this app rather than the
                // general list.
                intent.data = Uri.parse("package:$packageName")
                // mode doubles as the request code and comes back in onActivityResult.
                launchForResult(this, intent, mode)

                di.dismiss()
            }

        Log.d(TAG, "Before show permissions dialog")
        val alertDialog: AlertDialog = builder.create()
        // Colors are applied in the show listener because the dialog's buttons are only available
        // once it is shown.
        alertDialog.setOnShowListener { dialog ->
            val button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            button.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    ColorRes.dialogButton,
                    null
                )
            )
            val button2 = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            button2.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    ColorRes.dialogButton, null
                )
            )
        }
        alertDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // resultCode is not used: the outcome is judged by rechecking canWrite, and requestCode is
        // read as the mode id for every result reaching this activity.
        if (Settings.System.canWrite(this)) {
            Log.d(TAG, "onActivityResult granted")
            Analytics.logEventWithParam("PowerSaverRequestPermissionResult", "granted", "yes")
            applyPowerMode(requestCode)
        } else {
            Log.d(TAG, "onActivityResult denied")
            Analytics.logEventWithParam("PowerSaverRequestPermissionResult", "granted", "no")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An interrupted permission request delivers empty results, which are ignored without
        // logging.
        if (grantResults.isEmpty()) {
            return
        }
        // Only the first permission's result decides, and requestCode is again taken as the mode
        // id.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            Log.d(TAG, "onRequestPermissionsResult granted")
            Analytics.logEventWithParam("PowerSaverRequestPermissionResult", "granted", "yes")

            applyPowerMode(requestCode)
        } else {
            Log.d(TAG, "onRequestPermissionsResult denied")
            Analytics.logEventWithParam("PowerSaverRequestPermissionResult", "granted", "no")
        }
    }

    override fun onStop() {
        super.onStop()

        try {
            // Throws IllegalArgumentException when the receiver is not registered; the catch turns
            // that into a log line.
            unregisterReceiver(batteryReceiver)
        } catch (e: Exception) {
            Log.d(TAG, "Failed Unregister receiver")
        }
    }

    companion object {

        private const val TAG = "PowerSaverMain"
        private const val SOURCE_PRO = "pro"

        /**
         * Both launch helpers ignore a null intent; the request code given here reaches
         * onActivityResult, where this class reads it as a mode id.
         */
        @JvmStatic
        fun launchForResult(
            activity: Activity,
            intent: Intent?,
            requestCode: Int
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) return
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun launchActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            context.startActivity(intent)
        }
    }
}

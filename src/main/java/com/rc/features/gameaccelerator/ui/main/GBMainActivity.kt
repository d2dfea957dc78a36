/*
 * Shows the game accelerator's list of installed apps and routes the user into the acceleration
 * flow. At creation it may redirect to onboarding or scanning, then builds an InstalledAppLoader
 * and an AppPresenter that is handed this activity as its AppListView. The show and refresh
 * callbacks create or notify two list adapters, and updateEmptyState chooses between the list and
 * the header from their item counts. Clicking an app starts one of two accelerating activities,
 * picked by an onboarding-prefs flag, and requests a pinned home-screen shortcut with the same
 * intent. onDestroy destroys the presenter, releases the loader and drops both adapters.
 */
package com.rc.features.gameaccelerator.ui.main

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapters.AppListAdapter
import app.ui.adapters.OtherAppListAdapter
import applist.AppListView
import applist.AppPresenter
import applist.MainPresenter
import com.rc.features.gameaccelerator.ui.GBAcceleratingActivity
import com.rc.features.gameaccelerator.ui.accelerating.GBAcceleratingAppActivity
import com.rc.features.gameaccelerator.ui.onboarding.GBOnboardingParentActivity
import com.rc.features.gameaccelerator.ui.scanning.GBScanningActivity
import app.ids.IdRes
import app.ids.MiscRes
import app.ids.OnboardingPrefs
import common.StringRes
import app.featureinfo.FeatureType
import app.databinding2.ListScreenBinding
import app.feature.FeatureManager
import vb.ChangeListener
import app.scan2.InstalledAppLoader
import app.data.AppData
import games.GameStore
import androidx.core.graphics.drawable.toBitmap
import crypto.resources.LocaleContextWrapper

class GBMainActivity : AppCompatActivity(), ChangeListener, AppListView {
    private lateinit var binding: ListScreenBinding

    private var presenter: MainPresenter? = null
    private var appLoader: InstalledAppLoader? = null
    private var appAdapter: AppListAdapter? = null
    private var otherAppAdapter: OtherAppListAdapter? = null

    @RequiresApi(26)
    private fun pinShortcut(appName: String, icon: Drawable, intent: Intent) {
        val shortcutManager =
            getSystemService(ShortcutManager::class.java)

        // The shortcut id is the app name, so two apps with the same label share one id, and the
        // second one lands in the already-pinned branch below.
        val shortcut = ShortcutInfo.Builder(this, appName)
            .setIcon(
                Icon.createWithBitmap(
                    icon.toBitmap()
                )
            )
            .setShortLabel(appName)
            .setIntent(intent)
            .build()

        // ✅ CHECK if already pinned
        for (info in shortcutManager.pinnedShortcuts) {
            // A pinned shortcut with a matching id triggers a toast and an early return, so no new
            // pin request is made.
            if (info.id == shortcut.id) {
                Toast.makeText(this, resources.getString(StringRes.shortcut_already_added), Toast.LENGTH_SHORT).show()
                return
            }
        }

        // ✅ Not pinned → request pin
        shortcutManager.requestPinShortcut(shortcut, null)
    }

    private fun updateEmptyState() {
        // The adapters stay null until showApps or showOtherApps run, and a null adapter counts as
        // zero items.
        val appCount = appAdapter?.itemCount ?: 0
        val otherCount = otherAppAdapter?.itemCount ?: 0

        // The scroll view is hidden and the header shown only when both counts are zero. For
        // example, 3 apps and 0 others shows the scroll view and hides the header.
        if (appCount <= 0 && otherCount <= 0) {
            Log.d("DEBUGS", "show Main Screen")
            binding.scrollView.visibility = View.INVISIBLE
            binding.header.visibility = View.VISIBLE
        } else {
            Log.d("DEBUGS", "show Empty Screen")
            binding.scrollView.visibility = View.VISIBLE
            binding.header.visibility = View.INVISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled before inflation so that vector drawables referenced from resources in the
        // layout load through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = ListScreenBinding.inflate(layoutInflater)

        setContentView(binding.root)

        findViewById<TextView>(IdRes.main_title).text = resources.getString(StringRes.gb_game_accelerator)
        findViewById<TextView>(IdRes.main_header).text = resources.getString(StringRes.main_header)
        findViewById<TextView>(IdRes.main_description).text = resources.getString(StringRes.main_description)
        findViewById<TextView>(IdRes.main_label).text = resources.getString(StringRes.main_label)


        init()
    }

    private fun setupListeners() {

        binding.avatar.setOnClickListener {
            val proGate = FeatureManager.callback
            if (proGate != null) {
                proGate.requestPermission(this, "pro") {
                    updateProVisibility()
                }
            }
        }

        updateProVisibility()

    }

    private fun init() {
        Log.d("DEBUGS", "init")
        // Each time the screen is built, this moves the game accelerator to the end of the
        // FeatureManager feature order.
        FeatureManager
            .moveFeatureToEnd(this, FeatureType.GAME_ACCELERATOR.id)

        // Can start onboarding or scanning and call finish() before the loader and presenter are
        // created below.
        checkOnboarding()

        appLoader =
            InstalledAppLoader(this, packageManager)
        // The presenter receives this activity as its AppListView together with the loader that
        // init just created.
        presenter = AppPresenter(this, appLoader!!)

        setSupportActionBar(binding.toolbar)
        // Called in this order right after setSupportActionBar. The bar must be set first, or
        // supportActionBar is null and the assertions throw.
        supportActionBar!!.setHomeAsUpIndicator(MiscRes.toolbar_icon)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        setupListeners()
    }

    override fun getResources(): Resources {
        return LocaleContextWrapper(super.getResources())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each object is cleaned up only if init created it, and the presenter goes before the
        // loader.
        if (presenter != null) presenter!!.destroy()
        if (appLoader != null) appLoader!!.release()

        appAdapter = null
        otherAppAdapter = null
    }

    private fun checkOnboarding() {
        val store = GameStore(this)
        // If the user is not onboarded, this opens onboarding. If the user is onboarded but the
        // scanning flag is false, it opens scanning. In both cases this activity finishes, and it
        // stays open only when both checks pass.
        if (!store.isOnboarded) {
            val intent = Intent(this, GBOnboardingParentActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            val prefs = OnboardingPrefs(this)
            if (!prefs.getStore().isScanning()) {
                val intent = Intent(this, GBScanningActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, enabled in init, behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onChanged(data: AppData) {
        if (presenter != null) {
            // App changes are forwarded to the presenter and dropped while it is null.
            presenter!!.onAppChanged(data)
        }
    }

    fun updateProVisibility() {
        val proGate = FeatureManager.callback
        if (proGate != null) {
            val isPro = proGate.hasPermission(this)
            // The avatar follows the same rule as the pro button. It is hidden with no callback or
            // with permission, and shown only when a callback reports no permission.
            binding.avatar.visibility = if (!isPro) View.VISIBLE else View.GONE
        } else {
            binding.avatar.visibility = View.GONE
        }
    }

    override fun showErrorToast() {
        Toast.makeText(this, resources.getString(StringRes.load_error), Toast.LENGTH_SHORT).show()
    }

    override fun showApps(apps: List<AppData>) {
        // An empty list hides only the title while the list view stays visible. Each call replaces
        // the adapter and layout manager with new ones built from apps.
        binding.title.visibility = if (apps.size > 0) View.VISIBLE else View.GONE

        binding.list.visibility = View.VISIBLE
        appAdapter = AppListAdapter(apps, this, this)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = appAdapter
        updateEmptyState()
    }

    override fun showOtherApps(apps: List<AppData>) {
        binding.subtitle.visibility = if (apps.size > 0) View.VISIBLE else View.GONE
        binding.secondaryList.visibility = View.VISIBLE
        otherAppAdapter = OtherAppListAdapter(apps, this, this)
        binding.secondaryList.layoutManager = LinearLayoutManager(this)
        binding.secondaryList.adapter = otherAppAdapter
        updateEmptyState()
    }

    override fun onAppClicked(app: AppData) {
        // The default target is GBAcceleratingActivity. When the accelerating-app flag is set, the
        // intent is rebuilt for GBAcceleratingAppActivity with the same name and package extras.
        var intent = Intent(this, GBAcceleratingActivity::class.java)
            .setAction(Intent.ACTION_MAIN)

        intent.putExtra("app_name", app.appName)
        intent.putExtra("package_name", app.packageName)

        val prefs = OnboardingPrefs(this)
        if (prefs.getStore().isAcceleratingAppEnabled()) {
            intent = Intent(this, GBAcceleratingAppActivity::class.java)
                .setAction(Intent.ACTION_MAIN)

            intent.putExtra("app_name", app.appName)
            intent.putExtra("package_name", app.packageName)
        }
        startActivity(intent)

        // The shortcut reuses the intent just started, so it opens whichever accelerating activity
        // was chosen above.
        pinShortcut(app.appName, app.icon, intent)
    }


    override fun refreshApps(apps: List<AppData>) {

        // When an adapter exists, apps only drives the title visibility here and the existing
        // adapter is notified of a full change. Otherwise showApps builds a new adapter from apps.
        binding.title.visibility = if (apps.size > 0) View.VISIBLE else View.GONE

        if (appAdapter == null) {
            showApps(apps)
            return
        }

        appAdapter!!.notifyDataSetChanged()
        updateEmptyState()
    }

    override fun refreshOtherApps(apps: List<AppData>) {
        // Mirrors refreshApps for the secondary list, building the adapter through showOtherApps
        // on the first call.
        binding.subtitle.visibility = if (apps.size > 0) View.VISIBLE else View.GONE

        if (otherAppAdapter == null) {
            showOtherApps(apps)
            return
        }

        otherAppAdapter!!.notifyDataSetChanged()
        updateEmptyState()
    }
}

/*
 * Backs the navigation drawer: four menu entries (device info, rate app, contact email, privacy
 * policy) and a switch that turns reminder notifications on and off through ReminderManager.
 * notificationsEnabled mirrors the switch. It is read from ReminderManager when the view is set
 * up, flipped by toggleNotifications, and reset from NotificationWidgetCyFoxService.isRunning() by
 * syncNotificationSwitch. On Android 13 and above, a click made while notifications are blocked
 * launches the POST_NOTIFICATIONS request, and the result callback then toggles the setting or
 * resyncs the switch. The host must call setUpDrawer with its DrawerLayout and Toolbar to attach
 * the drawer toggle.
 */
package com.talrolor.fox.fragments.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.binding.NavigationDrawerBinding
import app.util.ContactUsUtil
import app.util.RateHelper
import com.talrolor.fox.R
import com.talrolor.fox.activities.MainCyFoxActivity
import com.talrolor.fox.internalfeatures.devicesysteminfo.DeviceSystemInfoCyFoxActivity
import com.talrolor.fox.notificationtoolbar.NotificationWidgetCyFoxService
import config.AppConfig
import reminder.ReminderManager

class NavigationDrawerFragment : Fragment() {

    private val TAG = "CyFox_NavDrawer"
    private lateinit var drawerToggle: ActionBarDrawerToggle
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var binding: NavigationDrawerBinding
    /**
     * Local copy of the switch state; toggleNotifications inverts it, so it must match the switch
     * before each toggle.
     */
    private var notificationsEnabled = false
    /**
     * Assigned in onViewCreated, before setUpListeners adds the click listener that uses it.
     */
    private lateinit var contactUsUtil: ContactUsUtil
    /**
     * Registered at construction, as registerForActivityResult requires before the fragment is
     * created. A grant flips the setting; a refusal resyncs the switch.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if(isGranted) toggleNotifications() else syncNotificationSwitch()
    }

    private fun openDeviceInfo() {
        Log.d(TAG, "Open Device Info")
        val intent = Intent(activity, DeviceSystemInfoCyFoxActivity::class.java)
        // Records "Settings" as the source before the device info screen starts.
        AppConfig.recordSource("Settings")
        startActivity(intent)
    }

    private fun openPrivacyPolicy() {
        Log.d(TAG, "Open Privacy")
        // The URL comes from a string resource; the result is null if the fragment is detached.
        val privacyPolicy = context?.getString(R.string.privacy_policy_url)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(privacyPolicy)
        startActivity(intent)
    }

    private fun syncNotificationSwitch() {
        // Reads the state of the running service, not the ReminderManager setting, so the switch
        // shows what is actually active.
        notificationsEnabled = NotificationWidgetCyFoxService.isRunning()
        binding.toolbarSwitch.setChecked(notificationsEnabled)
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestNotificationPermission(){
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)

    }

    /**
     * Casts the host activity to MainCyFoxActivity, so this only works while it hosts the
     * fragment; otherwise the cast throws.
     */
    private fun toggleNotifications() {
        notificationsEnabled = !notificationsEnabled
        binding.toolbarSwitch.setChecked(notificationsEnabled)
        ReminderManager.setEnabled(activity as MainCyFoxActivity, notificationsEnabled)
    }

    /**
     * Below API 33 it returns true without asking the system. On newer versions it returns false
     * while the fragment has no context, and otherwise it returns the system's per-app
     * notification setting.
     */
    private fun areNotificationsEnabled(): Boolean {
        return when{
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> true
            context == null -> false
            else -> NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        }
    }

    private fun setUpListeners() {

        // When notifications are blocked, the switch starts off no matter what ReminderManager
        // holds.
        notificationsEnabled = when{
            areNotificationsEnabled() -> ReminderManager.isEnabled(requireContext())
            else -> false

        }

        binding.toolbarSwitch.setChecked(notificationsEnabled)

        // set up listeners
        binding.deviceInfoMenu.setOnClickListener { openDeviceInfo() }

        binding.rateAppMenu.setOnClickListener {
            Log.d(TAG, "Open App Rater")
            RateHelper.show(context, false)
        }

        binding.contactUsMenu.setOnClickListener {
            Log.d(TAG, "Open Send Email")
            contactUsUtil.sendEmail()
        }

        binding.privacyPolicyMenu.setOnClickListener { openPrivacyPolicy() }

        binding.toolbarSwitch.setOnClickListener{
            if (activity != null) {
                when {
                    // The first matching branch wins. Below API 33 every click toggles. On 33 and
                    // above, a click made while notifications are blocked asks for permission and
                    // leaves the toggle to the result callback.
                    areNotificationsEnabled() -> toggleNotifications()

                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> requestNotificationPermission()
                }
                // While the permission is asked, the switch goes back to what runs; a toggle has
                // already set it (the toolbar starts or stops after this returns).
                if (!areNotificationsEnabled()) syncNotificationSwitch()

            }
        }


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NavigationDrawerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contactUsUtil = ContactUsUtil(context, context?.getString(R.string.rate_support_email))
        setUpListeners()
    }

    /**
     * Stores the layout and attaches a new toggle as the drawer listener. syncState is posted, so
     * it runs on a later pass of the main thread rather than inside this call.
     */
    fun setUpDrawer(drawerLayout: DrawerLayout, toolbar: Toolbar) {
        this.drawerLayout = drawerLayout
        drawerToggle = DrawerToggle(drawerLayout, toolbar, activity)
        this.drawerLayout.setDrawerListener(drawerToggle)
        this.drawerLayout.post { drawerToggle.syncState() }
    }

    /**
     * Both overrides only call super, so the toggle keeps the default ActionBarDrawerToggle
     * behaviour, with the open and close strings passed in for accessibility.
     */
    class DrawerToggle(layout: DrawerLayout, toolbar: Toolbar, activity: FragmentActivity?)
        : ActionBarDrawerToggle(activity, layout, toolbar, R.string.material_drawer_open, R.string.material_drawer_close) {

        override fun onDrawerOpened(drawerView: View) {
            super.onDrawerOpened(drawerView)
        }

        override fun onDrawerClosed(drawerView: View) {
            super.onDrawerClosed(drawerView)
        }
    }
}

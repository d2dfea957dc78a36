/*
 * Lists the user-installed apps on the device, lets the user tick some, and sends a system
 * uninstall request for each ticked package. AppLoadTask reads the package list on a worker
 * thread. On the main thread it then swaps that list into apps, clears the static selectedPackages
 * and rebuilds the RecyclerView adapter. onCreate, onResume and every uninstall result start a new
 * load, and any load still running is cancelled first. The adapter reports ticks through
 * onAppSelected and onAppUnselected, which keep selectedPackages, the uninstall button label and
 * the select-all checkbox in step, while a search query filters apps by label into a new adapter.
 */
package com.talrolor.fox.internalfeatures.appremover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolor.fox.R;
import com.talrolor.fox.activities.MainCyFoxActivity;
import com.safedk.android.utils.Logger;

import app.ads.callbacks.BannerAdManager;
import app.ads.callbacks.ExtendedAdInfo;
import app.ads.callbacks.NativeAdReadyCallback;
import app.feature.FeatureManager;
import app.util.AppPrefs;
import app.util.ToastHelper;

import adservice.AdService;

import config.AppConfig;
import app.featureinfo.FeatureType;

import app.tracking.AnalyticsLogger;

import app.scanner.AppInfo;
import app.scanner.AppListAdapter;

import core.SearchQueryListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ApplicationRemoverCyFoxActivity extends AppCompatActivity implements SearchQueryListener, SearchView.OnQueryTextListener, NativeAdReadyCallback {

    /**
     * Sent with every uninstall intent; onActivityResult handles only this code, showing an
     * interstitial on success and reloading the list.
     */
    public final static int REQUEST_CODE_UNINSTALL = 41231;
    /**
     * The set of package names that are ticked. It is static, so it outlives this activity
     * instance. Each reload clears it in onPostExecute, and the select-all click clears it too.
     */
    public static ArrayList<String> selectedPackages = new ArrayList<>();
    /**
     * Created in onCreate with this activity as its callback. uninstallSelected preloads an
     * interstitial, a successful uninstall result shows it, and onDestroy releases it.
     */
    AdService interstitialAds;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.button_uninstall)
    Button bUninstall;
    @BindView(R.id.total_apps)
    TextView totalApps;
    @BindView(R.id.select_all)
    TextView selectAll;
    @BindView(R.id.select_all_checkbox)
    CheckBox cbSelectAll;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_ads)
    LinearLayout layoutAds;
    @BindView(R.id.btn_pro)
    android.widget.ImageView btnPro;
    /**
     * The full, unfiltered list behind the adapter. It is replaced whole by each load in
     * onPostExecute and reset to empty in onPause, and the select-all checks compare the selection
     * count against its size.
     */
    ArrayList<AppInfo> apps = new ArrayList<>();
    int appCount = 0;
    /**
     * Tracks the select-all state: the checkbox click flips it, onPreExecute forces it false, and
     * the select callbacks set it when the count reaches or drops below apps.size().
     */
    Boolean allSelected = false;
    int lastResult = 0;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * The load in flight, kept so that loadApps and onStop can cancel it before it delivers
     * results.
     */
    private AppLoadTask loadTask;

    /**
     * The manager builds a smart banner and hands the finished view to addAdView, which appends it
     * to layoutAds.
     */
    private void loadBannerAd() {
    new BannerAdManager(
            this,
            "CyFox-AppManager",
            getResources().getColor(R.color.transparent),
            com.google.android.gms.ads.AdSize.SMART_BANNER,
            "app_manager",
            AppConfig.get(),
            "AppManager_Banner",
            this::addAdView
    );
}

    private void setupProButton() {
    // Setup pro button click listener
    btnPro.setOnClickListener(this::onProClick);
    
    // Update visibility based on pro status
    updateProVisibility();
}
    private void addAdView(com.google.android.gms.ads.AdView adView) {
    // A null view means no banner was produced, so the ad area stays unchanged.
    if (adView == null) return;
    
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
    );
    
    layoutAds.addView(adView, params);
    adView.setVisibility(View.VISIBLE);
}
    
    /**
     * Asks the registered feature callback for the "pro" permission, then re-checks the button's
     * visibility once the request reports back; with no callback the click does nothing.
     */
    private void onProClick(View view) {
    FeatureManager fm = FeatureManager.INSTANCE;
    if (fm.getCallback() != null) {
        fm.getCallback().requestPermission(this, "pro", () -> {
            updateProVisibility();
        });
    }
}

    private void onSelectAllClick(View view) {
        // Makes the text label act like the checkbox: performClick runs the checkbox's click
        // listener, so both views share one select-all path.
        cbSelectAll.performClick();
    }

    private void loadApps() {
        // A cancelled AsyncTask receives onCancelled instead of onPostExecute, so only the newest
        // load replaces apps and the adapter.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new AppLoadTask();
        loadTask.execute();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Case-insensitive substring match on the label. For example, "cam" matches "Camera" and
        // "WebCam", and an empty query matches every app because contains("") is true. apps itself
        // is left unchanged, and returning false keeps SearchView's default handling.
        ArrayList<AppInfo> matchedApps = new ArrayList<AppInfo>();
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i).getLabel().toLowerCase().contains(newText.toLowerCase())) {
                matchedApps.add(apps.get(i));
            }
        }
        AppListAdapter adapter = new AppListAdapter(this, this, matchedApps);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit only logs, because filtering already happened on each text change.
        Log.e("onQueryTextSubmit", query);
        return false;
    }

    public void uninstallSelected() {
        // Logs the event and preloads an interstitial; the removal itself is done by the click
        // handler, which calls uninstallPackage per package.
        AnalyticsLogger.logEvent(this, "AppManager_Uninstall");
        interstitialAds.loadInterstitial();
    }

    public void updateUninstallLabel(int count) {
        // For example, a count of 3 is formatted into the uninstall_count string, while 0 or less
        // shows the plain uninstall label.
        if (count > 0) {
            bUninstall.setText(String.format(getString(R.string.uninstall_count), count));
        } else {
            bUninstall.setText(getString(R.string.uninstall));
        }
    }

    public void uninstallPackage(String packageName) {
        // The package: URI names the app for the system uninstall dialog. EXTRA_RETURN_RESULT
        // makes that dialog report a result code, which reaches onActivityResult under
        // REQUEST_CODE_UNINSTALL.
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
        intent.setData(Uri.parse("package:" + packageName));
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        startActivityForResultSafely(this, intent, REQUEST_CODE_UNINSTALL);
    }

    /**
     * The button is shown only when a callback exists and reports no permission; it is hidden when
     * permission is held or no callback is registered.
     */
    void updateProVisibility() {
    FeatureManager fm = FeatureManager.INSTANCE;
    if (fm.getCallback() != null) {
        if (fm.getCallback().hasPermission(this)) {
            btnPro.setVisibility(View.GONE);
        } else {
            btnPro.setVisibility(View.VISIBLE);
        }
    } else {
        // Default behavior if callback is not set
        btnPro.setVisibility(View.GONE);
    }
}

    @Override
    public void onAppUnselected(String packageName) {
        // remove(Object) drops a single occurrence of the name before the label is recounted.
        selectedPackages.remove(packageName);
        updateUninstallLabel(selectedPackages.size());
        // For example, with 5 apps all ticked, unticking one leaves 4, and since 4 < 5 the
        // checkbox clears.
        if (selectedPackages.size() < apps.size()) {
            cbSelectAll.setChecked(false);
            allSelected = false;
        }
    }

    @Override
    public void onAppSelected(String packageName) {
        // add appends without checking for an existing entry, and the count feeds the label.
        selectedPackages.add(packageName);
        updateUninstallLabel(selectedPackages.size());
        // The checkbox turns on only when the count equals the full list size, e.g. ticking the
        // 5th of 5 apps.
        if (selectedPackages.size() == apps.size()) {
            cbSelectAll.setChecked(true);
            allSelected = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (REQUEST_CODE_UNINSTALL):
                Log.d("CyFox-AppManager", "onActivityResult " + resultCode);
                // The interstitial appears only on RESULT_OK. The list reloads for any result,
                // including a cancelled dialog, so removed apps drop out and the selection is
                // cleared.
                if (resultCode == Activity.RESULT_OK) {
                    interstitialAds.showInterstitial("app_manager", AppConfig.get(), "AppManager_Interstitial");
                }
                loadApps();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP with SINGLE_TOP brings back an existing main activity and removes the
        // activities above it rather than stacking a new one; finish then closes this screen.
        final Intent intent = new Intent(this, MainCyFoxActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivitySafely(this, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // called when the activity is created.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);

        // Fills the @BindView fields through the matching _ViewBinding class; it must follow
        // setContentView and come before any use of those fields.
        ButterKnife.bind(this);

        interstitialAds = new AdService(this, false, this);

        bUninstall.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts one system uninstall request per ticked package after the analytics and
                // ad preload; with nothing ticked, a toast is shown instead.
                if (selectedPackages.size() > 0) {
                    uninstallSelected();
                    for (String pkg : selectedPackages) {
                        uninstallPackage(pkg);
                    }

                } else {
                    ToastHelper.showToastResource(getBaseContext(), R.string.no_app_to_uninstall, Toast.LENGTH_LONG);
                }
            }
        });
        // Leaves no checked-change listener, so select-all is driven only by the click listener
        // below.
        cbSelectAll.setOnCheckedChangeListener(null);
        cbSelectAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each click flips the state and rebuilds the selection from empty. Selecting adds
                // every package and sets each AppInfo selected, while deselecting leaves the
                // selection empty and clears each flag; a new adapter then redraws the list.
                allSelected = !allSelected;
                selectedPackages.clear();
                if (allSelected) {
                    for (AppInfo app : apps) {
                        app.setSelected(true);
                        selectedPackages.add(app.getPackageName());
                    }
                } else {
                    for (AppInfo app : apps) {
                        app.setSelected(false);
                    }
                }
                AppListAdapter adapter = new AppListAdapter(ApplicationRemoverCyFoxActivity.this,
                        ApplicationRemoverCyFoxActivity.this, apps);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                updateUninstallLabel(selectedPackages.size());
            }
        });

        selectAll.setOnClickListener(this::onSelectAllClick);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The first load; onResume also calls loadApps, which cancels this one if it is still
        // running.
        loadApps();

        setSupportActionBar(toolbar);
        // The action bar exists once the toolbar is set as support action bar. Its home button
        // goes through onOptionsItemSelected to onBackPressed.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_navigation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((SearchView) findViewById(R.id.search_view)).setOnQueryTextListener(this);

        loadBannerAd();
    setupProButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad service created in onCreate.
        interstitialAds.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull android.view.MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("CyFox-AppManager", "clear apps");
        // Drops the loaded list while paused, and onResume loads a fresh one.
        apps = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("CyFox-AppManager", "reload apps");
        AnalyticsLogger.logEvent(this, "AppManagerOpen");
        // Logs each opening, then reloads so that apps installed or removed meanwhile are
        // reflected.
        loadApps();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("CyFox-AppManager", "onStop");
        // Cancel appload task if it is still running
        if (loadTask != null) {
            // Stops a pending load so it does not deliver results after the screen stops; onResume
            // starts a new one.
            loadTask.cancel(true);
        }
    }

    /**
     * Logs the call, then starts the activity for a result; a null intent returns without starting
     * anything.
     */
    public static void startActivityForResultSafely(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same pattern without a result: logs, ignores a null intent, otherwise starts the activity.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void onNativeAdUpdated(@NonNull ExtendedAdInfo nativeAd) {
        // Handle native ad updates if needed
    }

    /**
     * Runs doInBackground on a worker thread into a list of its own. The activity's apps and
     * selectedPackages lists are only replaced and cleared in onPostExecute, on the main thread.
     */
    private class AppLoadTask extends AsyncTask<Void, Drawable, Void> {

        /**
         * Belongs to this task alone: the worker thread fills it and onPostExecute hands it to the
         * activity.
         */
        private final ArrayList<AppInfo> loaded = new ArrayList<>();

        private boolean isSystemApp(PackageInfo pkgInfo) {
            // Bitmask test for FLAG_SYSTEM in the application's flags.
            return (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Fills a fresh list owned by this task, so an earlier partial run cannot leave
            // duplicate entries.

            Context context = ApplicationRemoverCyFoxActivity.this;
            PackageManager pm = context.getPackageManager();
            // Flags of 0 request basic package info with no component lists.
            List<PackageInfo> lst = pm.getInstalledPackages(0);

            // Skips system apps, this app itself and any package name starting with "com.android";
            // the remaining apps become AppInfo entries, initially unselected.
            for (int i = 0; i < lst.size(); i++) {
                PackageInfo pInfo = lst.get(i);
                // Exclude system apps
                if (isSystemApp(pInfo)) {
                    continue;
                }
                // Exclude itself
                if (pInfo.packageName.equals(context.getPackageName())) {
                    continue;
                }
                // Exclude android system apps
                if (pInfo.packageName.startsWith("com.android")) {
                    continue;
                }
                // The size is the length of the APK at sourceDir, and it stays 0 if reading it
                // throws.
                Long size = Long.parseLong("0");
                try {
                    File file = new File(pInfo.applicationInfo.sourceDir);
                    size = file.length();
                } catch (Exception e) {
                    // size stays 0
                }

                AppInfo app = new AppInfo(
                        pInfo.applicationInfo.loadLabel(pm).toString(),
                        pInfo.packageName,
                        pInfo.versionName,
                        pInfo.versionCode,
                        pInfo.applicationInfo.loadIcon(pm),
                        size,
                        pInfo.firstInstallTime,
                        false);
                loaded.add(app);
            }

            // sort the apps in descending order of their sort name
            Collections.sort(loaded, new Comparator<AppInfo>() {
                public int compare(AppInfo lhs, AppInfo rhs) {
                    // Comparing rhs to lhs reverses natural order, so a sort name "b" comes before
                    // "a".
                    return rhs.getSortName().compareTo(lhs.getSortName());
                }
            });
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread, so the swap, the selection reset and the view updates
            // cannot overlap the UI.
            apps = loaded;
            selectedPackages.clear();
            // The label shows zero here, because the selection was just cleared.
            updateUninstallLabel(selectedPackages.size());
            AppListAdapter adapter = new AppListAdapter(ApplicationRemoverCyFoxActivity.this, ApplicationRemoverCyFoxActivity.this, apps);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The header is the application string followed by the count in parentheses, e.g. "
            // (12)" for 12 apps.
            totalApps.setText(getResources().getString(R.string.application) + " (" + apps.size() + ")");

            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            cbSelectAll.setVisibility(View.VISIBLE);
            selectAll.setVisibility(View.VISIBLE);

            // Every completed load records a use of this screen and moves its feature entry to the
            // end of the feature list.
            AppPrefs appPrefs = new AppPrefs(getApplicationContext());
            appPrefs.recordAppManagerUse();

            FeatureManager f = FeatureManager.INSTANCE;
            f.moveFeatureToEnd(ApplicationRemoverCyFoxActivity.this, FeatureType.APP_MANAGER.getId());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides the list and the select controls behind the progress bar until onPostExecute
            // shows them again. The select-all checkbox is reset to unchecked because the new list
            // starts with nothing selected.
            cbSelectAll.setVisibility(View.INVISIBLE);
            selectAll.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            allSelected = false;
            cbSelectAll.setChecked(allSelected);
        }
    }
}

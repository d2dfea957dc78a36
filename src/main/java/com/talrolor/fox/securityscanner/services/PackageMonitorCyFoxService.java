/*
 * Scans installed packages against three asset lists (ignored packages, flagged activities, rated
 * permissions) and the user whitelist, keeping flagged results in a persisted MenaceCache.
 * onCreate creates the scan-time store and calls loadLists; scanInstalledApps runs a full scan,
 * replaces the cache, reports to the registered listener and records the scan time. onStartCommand
 * routes package-added intents to scanPackage, which posts a notification and adds menaces to the
 * cache only after the first full scan, and package-removed intents to onPackageRemoved, which
 * drops the package from the cache. A public static instance is set in onCreate and cleared in
 * onDestroy; the fragment and other callers reach the cache and whitelist through the getters and
 * save after their own changes.
 */
package com.talrolor.fox.securityscanner.services;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import b2.CollectionUtils;
import b2.DialogUtils;

import com.talrolor.fox.R;
import com.talrolor.fox.securityscanner.activities.ThreatScanCyFoxActivity;
import com.talrolor.fox.securityscanner.activities.ThreatScanResultsCyFoxActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppPrefs;

import y1.AppProblem;
import y1.PackageEntry;
import y1.PermissionInfo;
import y1.MenaceCache;
import y1.ScanFilters;
import y1.ScanProgressHelper;
import y1.UserWhitelist;

import x1.ProblemItem;

public class PackageMonitorCyFoxService extends Service {

    /**
     * Returned from onBind; LocalBinder declares no members of its own.
     */
    private final IBinder binder;

    /**
     * Single listener: registerClient replaces any earlier one, and null means scan results reach
     * no one but the cache.
     */
    PackageScanListener client;

    AppPrefs scanTimeStore;
    MenaceCache menaceCache;
    UserWhitelist userWhitelist;

    /**
     * These three sets are filled by loadLists from asset files and read by every scan.
     */
    Set<PackageEntry> ignoredPackages;
    Set<PackageEntry> flaggedActivities;
    Set<PermissionInfo> dangerousPermissions;

    public static PackageMonitorCyFoxService instance;

    public class LocalBinder extends Binder {
    }

    public interface PackageScanListener {
        void onScanComplete(List<PackageInfo> scanList, Set<ProblemItem> menaceList);
        void onMenaceFound(ProblemItem problem);
    }

    /**
     * The stores stay null until onCreate calls loadLists, so the getters return null before then.
     */
    public PackageMonitorCyFoxService() {
        binder = new LocalBinder();
        client = null;

        menaceCache = null;
        userWhitelist = null;
    }

    /**
     * Each asset is parsed in its own try, so a malformed file leaves only its own set empty or
     * partly filled, keeping entries read before the error. Every file is expected to hold its
     * entries in a "data" array.
     */
    private void loadLists() {
        ignoredPackages = new HashSet<>();
        flaggedActivities = new HashSet<>();
        dangerousPermissions = new HashSet<>();
        userWhitelist = new UserWhitelist(this);
        menaceCache = new MenaceCache(this);

        try
        {
            JSONObject jsonApps = new JSONObject(DialogUtils.readAssetFile(this, "ignorePackages.json"));
            JSONArray jsonArray = jsonApps.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                ignoredPackages.add(new PackageEntry(joinPackageName(jsonArray.getJSONObject(i))));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try
        {
            JSONObject jsonActivities = new JSONObject(DialogUtils.readAssetFile(this, "flagActivities.json"));
            JSONArray jsonArray = jsonActivities.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                flaggedActivities.add(new PackageEntry(joinPackageName(jsonArray.getJSONObject(i))));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try
        {
            JSONObject jsonPermissions = new JSONObject(DialogUtils.readAssetFile(this, "permis.json"));
            JSONArray jsonArray = jsonPermissions.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject permission = jsonArray.getJSONObject(i);
                // Each permission entry needs a "permissionName" string and an integer "dangerous"
                // rating; one missing key ends the loop for the rest of the file.
                dangerousPermissions.add(new PermissionInfo(permission.getString("permissionName"), permission.getInt("dangerous")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a package name by concatenating the "pack1" and "pack2" fields, e.g. "com.exa" +
     * "mple.app" gives "com.example.app"; any exception, such as a missing key, is logged and
     * yields null.
     */
    private String joinPackageName(JSONObject jsonObject)
    {
        try {
            String pkgName = jsonObject.getString("pack1") + jsonObject.getString("pack2");
            Log.d("CyFoxAv-Monitor", "Join String, Package: " + pkgName);
            return pkgName;
        } catch (Exception e) {
            Log.e("CyFoxAv-Monitor", "Join String,EXCEPTION: " + jsonObject.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works on a copy, so the caller's list is not changed. For each entry it walks the copy and
     * removes every package matching the entry name; the index advances only when nothing was
     * removed, so adjacent matches are all caught. Work grows with entries times packages.
     */
    protected List<PackageInfo> filterPackages(List<PackageInfo> packages, Set<? extends PackageEntry> entries) {
        List<PackageInfo> temp = new ArrayList<>(packages);

        for (PackageEntry entry: entries) {
            int index = 0;
            String entryName = entry.getPackageName();
            while( index < temp.size() ) {
                if( DialogUtils.packageNameMatches(temp.get(index).packageName, entryName) )
                    temp.remove(index);
                else
                    index++;
            }
        }

        return temp;
    }

    public MenaceCache getMenaceCache() {
        return menaceCache;
    }

    public UserWhitelist getUserWhitelist() {
        return userWhitelist;
    }

    public void onPackageAdded(String name) {
        Log.d("CyFoxAv-Monitor","onPackageAdded " + name);
        scanPackage(name);
    }

    public void onPackageRemoved(String name) {
        Log.d("CyFoxAv-Monitor","onPackageRemoved " + name);
        // The cache is saved whether or not the package was found in it.
        if(CollectionUtils.removePackage(menaceCache, name)) {
            Log.e("CyFoxAv-Monitor", name + " was removed from menace list because it was uninstalled.");
        } else {
            Log.e("CyFoxAv-Monitor", name + " could no be removed from menaceCache while being uninstalled.");
        }
        menaceCache.save();
    }

    public void registerClient(PackageScanListener listener) {
        client = listener;
        Log.d("CyFoxAv-Monitor","registerClient");
    }

    /**
     * Label and launch intent are looked up before the filters, but ignored or whitelisted
     * packages return with no notification. If package info can't be read, the exception is
     * swallowed and nothing happens.
     */
    public void scanPackage(String packageName) {
        ScanProgressHelper scanProgress = ScanProgressHelper.get(this);
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
        String packageLabel = DialogUtils.getAppLabel(this, packageName);

        if (ScanFilters.isIgnored(packageName, ignoredPackages))
            return;

        if(ScanFilters.isWhitelisted(packageName, userWhitelist.getPackages()))
            return;

        PackageInfo packageInfo = null;

        try {
            packageInfo = DialogUtils.getPackageInfo(this, packageName, PackageManager.GET_PERMISSIONS | PackageManager.GET_ACTIVITIES);
        } catch(Exception e) { }

        if(packageInfo != null) {
            AppProblem problem = new AppProblem(packageInfo.packageName);
            ArrayList<ActivityInfo> badActivities = new ArrayList<>();

            // The three inspections record findings on the same problem; isMenace then decides
            // between the menace and safe notifications.
            ScanFilters.inspectActivities(packageInfo, problem, flaggedActivities, badActivities);
            ScanFilters.inspectPermissions(packageInfo, problem, dangerousPermissions);
            ScanFilters.inspectSignatures(this, problem);

            if(problem.isMenace()) {
                try {
                    Log.d("CyFoxAv-Monitor", "Menace found: " + problem.toJson().toString() + " total menaces " + menaceCache.size() + " first scan done: " + scanProgress.isFirstScanDone());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Before the first full scan the cache is left alone, since scanInstalledApps
                // clears and refills it anyway.
                if(scanProgress.isFirstScanDone()) {
                    // only add while monitoring, but not during initial scan
                    menaceCache.add(problem);
                    menaceCache.save();
                }

                if ( client != null )
                    client.onMenaceFound(problem);

                // The notification opens the results screen once the first scan is done, otherwise
                // the scan screen; the "OpenPackage" extra names the package and CLEAR_TOP reuses
                // an existing instance of that activity.
                Intent explicitIntent = new Intent(this, scanProgress.isFirstScanDone() ? ThreatScanResultsCyFoxActivity.class : ThreatScanCyFoxActivity.class);
                explicitIntent.putExtra("OpenPackage", packageName);
                explicitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                DialogUtils.showScanNotification(this, packageLabel, packageName,
                        String.format(getString(R.string.app_is_menace_ticker), packageLabel), null, true, explicitIntent);
            } else {
                // The safe notification opens the app itself; getLaunchIntentForPackage gives null
                // for apps without a launcher activity.
                DialogUtils.showScanNotification(this, packageLabel, packageName,
                        String.format(getString(R.string.app_is_safe_ticker), packageLabel), getString(R.string.app_is_safe_details), false, launchIntent);
            }
        }
    }

    public void scanInstalledApps() {
        // we have to scan ALL packages, yet we may ignore some of them (like those on the ignore list).. we also may perform another filtering on the result set

        List<PackageInfo> packageInfo = DialogUtils.getInstalledPackages(this, PackageManager.GET_PERMISSIONS | PackageManager.GET_ACTIVITIES); // get permissions, get all activities

        // remove this app from the list
        for( int i=0; i<packageInfo.size(); i++ ) {
            // Only this app's own package is dropped here; every other installed package stays in
            // the list that the listener receives.
            if( "com.talrolor.fox".equals(packageInfo.get(i).packageName) ) {
                packageInfo.remove(i);
            }
        }

        List<PackageInfo> pkgList = DialogUtils.filterSuspiciousPackages(this, packageInfo); // with any permissions or activities - potential menace

        Set<ProblemItem> menaceList = new HashSet<>();

        Log.d("CyFoxAv-Monitor", "potentially bad apps " + pkgList.size() + ", user white list " + userWhitelist.size());

        // Ignored packages are removed first, then packages on the user whitelist, before any
        // inspection runs.
        pkgList = filterPackages(pkgList, ignoredPackages);
        pkgList = filterPackages(pkgList, CollectionUtils.toPackageEntries(userWhitelist));

        Log.d("CyFoxAv-Monitor", "potentially bad apps after white list filter " + pkgList.size());

        // Each collector adds its findings into the same menaceList.
        ScanFilters.collectFlagged(pkgList, flaggedActivities, menaceList);
        ScanFilters.collectPermissionMenaces(pkgList, dangerousPermissions, menaceList);
        ScanFilters.collectInstalled(this, pkgList, menaceList);
        ScanFilters.collectWhitelistedMenaces(this, userWhitelist, menaceList);

        // The cache is replaced wholesale, so menaces found by earlier scans but not by this one
        // disappear once it is saved.
        menaceCache.clear();
        menaceCache.addAll(menaceList);
        menaceCache.save();

        if ( client != null ) {
            Log.d("CyFoxAv-Monitor", "calling client interface with " + menaceList.size() + " menaces, " + menaceCache.size() + " containing in the cache");
            // The listener gets the full installed list minus this app, not the filtered pkgList,
            // together with the menaces found.
            client.onScanComplete(packageInfo, menaceList);
        }

        // The scan time is recorded only after the cache is saved and the listener has been
        // called.
        scanTimeStore.setLastScan(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Moves every cached menace onto the user whitelist and then empties the cache, saving both,
     * so later full scans filter those packages out.
     */
    public void resetCaches() {
        // add every currently flagged menace to the user whitelist
        for(ProblemItem problem: menaceCache.getAll())
            userWhitelist.add(problem);

        userWhitelist.save();
        menaceCache.clear();
        menaceCache.save();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("CyFoxAv-Monitor", "onCreate");
        instance = this;
        // The scan-time store is created here because scanInstalledApps writes to it.
        scanTimeStore = new AppPrefs(getApplicationContext());
        loadLists();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
        Log.d("CyFoxAv-Monitor", "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents without a "packageName" extra, or with any action other than the two package
        // actions, are logged and otherwise ignored.
        if(intent != null) {
            String action = intent.getStringExtra("action");
            String packageName = intent.getStringExtra("packageName");
            Log.d("CyFoxAv-Monitor","onStartCommand " + ((action != null) ? action : "null") + " package " + ((packageName != null) ? packageName : "null"));

            if (packageName != null) {
                if ("android.intent.action.PACKAGE_ADDED".equals(action))
                    onPackageAdded(packageName);
                else if ("android.intent.action.PACKAGE_FULLY_REMOVED".equals(action))
                    onPackageRemoved(packageName);
            }
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // new start intents are pending.
        return START_NOT_STICKY;
    }
}

/*
 * Runs the processor cooling screen. onCreate loads the installed application list, starts a
 * background thread that raises progressCount by one every 100 ms until it reaches 100, and
 * schedules an interstitial for ten seconds later. Each step posts a ProgressTicker to the
 * main-thread handler, which reads progressCount, logoState and installedApps from this activity
 * to redraw the bar, the percent label and the logo. When onNativeAdUpdated is called, the feature
 * is recorded, a final screen is shown and the activity finishes. onDestroy clears running and
 * destroys the interstitial service.
 */
package com.talrolor.fox.internalfeatures.processorchill;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolor.fox.R;
import com.talrolor.fox.activities.MainCyFoxActivity;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.callbacks.BannerAdManager;
import app.ads.callbacks.ExtendedAdInfo;
import app.ads.callbacks.NativeAdReadyCallback;

import app.feature.FeatureFlow;
import app.feature.FeatureManager;

import app.feature2.ProcessorCoolerFeature;

import app.tracking.AnalyticsLogger;

import app.util.AppPrefs;

import adservice.AdService;

import config.AppConfig;
import app.featureinfo.FeatureType;

import finalscreen.FinalScreenBuilder;

import crypto.resources.LocaleContextWrapper;

import reminder.ReminderManager;

import java.util.List;

public class ProcessorChillProgressCyFoxActivity extends AppCompatActivity implements NativeAdReadyCallback {

    @BindView(R.id.adViewContainer)
    FrameLayout adViewContainer;
    @BindView(R.id.btn_pro)
    ImageView btnPro;
    @BindView(R.id.iv_welcome_logo)
    ImageView ivWelcomeLogo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scan_progress)
    ProgressBar scanProgress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    AdService interstitial;
    /**
     * onDestroy clears this flag. shouldStopScan reads it so the delayed interstitial runnable
     * does nothing once the activity is gone.
     */
    private boolean running = true;
    /**
     * Created on the main thread with the activity, so every ProgressTicker posted to it runs on
     * the UI thread.
     */
    final private Handler handler = new Handler();
    /**
     * Written by the scan thread and read by ProgressTicker on the main thread. It starts from the
     * progress bar's current value and stops at 100.
     */
    int progressCount = 0;
    /**
     * Logo cycle state for ProgressTicker: at 0 the processor icon is shown next, at 1 to 3 an app
     * icon, and above 3 it resets to 0.
     */
    int logoState = 0;
    /**
     * startScan fills this list before the scan thread starts, and ProgressTicker picks random
     * entries from it.
     */
    List<ApplicationInfo> installedApps;

    /**
     * setup Banner ad unit
     */
    private void setupAds() {
        // Requests a medium-rectangle banner, and addAdView centers the returned view in
        // adViewContainer.
        new BannerAdManager(this, "CyFoxAds-PROCESSOR", getResources().getColor(R.color.colorPrimary), AdSize.MEDIUM_RECTANGLE,
                "threats_scan", AppConfig.get(), "ThreatsScan_Banner", this::addAdView);
    }

    /**
     * A click asks the feature callback for the pro permission. The button's visibility is set
     * right away from the current state.
     */
    private void setupProButton() {
        btnPro.setOnClickListener(this::onProClicked);
        updateProButton();
    }

    /**
     * The up button, with the cancel icon, appears only once FeatureFlow reports the flow
     * finished. The title is always hidden.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);

        if (FeatureFlow.INSTANCE.isFinished(this)) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cancel_default);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }


    /**
     * Loads the installed apps and starts the progress thread.
     */
    private void startScan() {
        PackageManager pm = getPackageManager();
        installedApps = pm.getInstalledApplications(0);
        // The thread runs 100 minus this starting value steps, e.g. 100 steps of 100 ms from a bar
        // at 0.
        progressCount = scanProgress.getProgress();

        // runScan sleeps between steps, so it runs off the main thread and reaches the UI only
        // through handler.
        final Thread scanThread = new Thread(this::runScan);
        scanThread.start();
    }


    private void addAdView(AdView adView) {
        if (adView == null) return;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        adViewContainer.addView(adView, params);
        adView.setVisibility(View.VISIBLE);
    }


    /**
     * Does nothing when FeatureManager has no callback. Otherwise updateProButton is passed to
     * requestPermission so it can refresh the button.
     */
    private void onProClicked(View view) {
        if (FeatureManager.INSTANCE.getCallback() == null) return;
        FeatureManager.INSTANCE.getCallback().requestPermission(this, "pro", this::updateProButton);
    }


    private void showScanMessage(String string, int delay) {
    }

    private void showStatus(int delay) {
    }

    /**
     * Updates the progress bar and shows icons of installed apps.
     */
    private void runScan() {

        // The loop ends only when progressCount reaches 100. Each pass adds one and posts a tick,
        // so starting from 0 it posts 100 ticks and the last shows 100%.
        while (progressCount < 100) {

            progressCount = ++progressCount;
            // Each ProgressTicker reads progressCount when it runs on the main thread, not when it
            // is posted.
            handler.post(new ProgressTicker(this));

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * True once the activity is finishing or destroyed, or after onDestroy has cleared running.
     */
    private boolean shouldStopScan() {
        if (isFinishing()) return true;
        return !running || isDestroyed();
    }


    /**
     * Shows the interstitial after 10 seconds unless the screen is closing.
     */
    public void scheduleInterstitial() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the ad and the status calls if the screen is closing or gone.
                    if (shouldStopScan()) return;
                    showScanMessage(getString(R.string.processor_scanner4), 6);
                    showStatus(0);
                    interstitial.showInterstitial("chill", AppConfig.get(), "Chill_Interstitial");
                }
            }, 10000);
        } catch (Exception e) {
        }
    }


    /**
     * Each call wraps the framework Resources in a new LocaleContextWrapper, so the title strings
     * read through getResources in onCreate go through it.
     */
    @Override
    public Resources getResources() {
        Resources r = super.getResources();
        return new LocaleContextWrapper(r);
    }


    /**
     * Posting to the main looper runs the bookkeeping, the final screen and finish on the UI
     * thread, whichever thread delivers the callback. The processor cooler id is passed to
     * ReminderManager.onFeatureUsed, FeatureManager.moveFeatureToEnd and
     * FeatureFlow.completeFeature in that order. Then recordCoolDown is called and the final
     * screen is built.
     */
    @Override
    public void onNativeAdUpdated(@NonNull ExtendedAdInfo info) {
        new Handler(getMainLooper()).post(
                new Runnable() {
                    @Override
                    public void run() {
                        ReminderManager.onFeatureUsed(getApplicationContext(), ProcessorCoolerFeature.INSTANCE.getId());
                        FeatureManager.INSTANCE.moveFeatureToEnd(ProcessorChillProgressCyFoxActivity.this, ProcessorCoolerFeature.INSTANCE.getId());
                        FeatureFlow.INSTANCE.completeFeature(ProcessorChillProgressCyFoxActivity.this, ProcessorCoolerFeature.INSTANCE.getId());

                        AppPrefs prefs = new AppPrefs(ProcessorChillProgressCyFoxActivity.this);
                        prefs.recordCoolDown();
                        // The builder gets MainCyFoxActivity's class name, the processor cooler
                        // type id and title, and the chill tags. It is shown before this activity
                        // finishes.
                        FinalScreenBuilder builder = new FinalScreenBuilder(getApplicationContext(), MainCyFoxActivity.class.getName(), FeatureType.PROCESSOR_COOLER.getId(), getResources().getString(R.string.processor_cooler), "25.4°C", "chill", "Chill_FinalScreen");

                        builder.setColor(R.color.colorFinalScreenProcessorCooler);
                        builder.setDescription(getString(R.string.cooled));
                        builder.setAutoClose(true);


                        builder.show();
                        finish();
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_processor_chill);

        TextView textView = findViewById(R.id.tv_scanning);
        textView.setText(getResources().getString(R.string.cooling_processor));

        TextView name = findViewById(R.id.name);
        name.setText(getResources().getString(R.string.processor_cooler));
        // Binding must come before startScan, which reads scanProgress.
        ButterKnife.bind(this);
        startScan();
        // This is called before interstitial is assigned on the next line. The runnable reads it
        // only after the ten-second delay, on the main thread after onCreate has returned.
        scheduleInterstitial();
        interstitial = new AdService(this, true);
        AnalyticsLogger.logEvent(this, "Chill");
        setupProButton();
        setupAds();
        setupToolbar();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing running makes a pending interstitial runnable return early before the ad
        // service is destroyed.
        running = false;
        interstitial.destroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        //This method is called when the up button is pressed.
        onBackPressed();
        return true;
    }

    /**
     * The button is hidden when there is no feature callback or the callback reports the pro
     * permission, and visible otherwise.
     */
    void updateProButton() {
        if (FeatureManager.INSTANCE.getCallback() == null) {
            btnPro.setVisibility(View.GONE);
        } else {
            if (FeatureManager.INSTANCE.getCallback().hasPermission(this))
                btnPro.setVisibility(View.GONE);
            else
                btnPro.setVisibility(View.VISIBLE);
        }
    }



}

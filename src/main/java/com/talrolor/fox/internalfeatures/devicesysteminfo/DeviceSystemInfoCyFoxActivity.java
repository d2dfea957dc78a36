/*
 * Shows a device information screen with the Android release, the result of RootChecker.isRooted,
 * and three arc charts for storage use, RAM use and live processor load. onCreate binds the views,
 * fills the static labels, and draws the storage and RAM arcs once. It then sets up the toolbar
 * and a banner ad. Only the processor arc keeps changing: onResume starts a Timer whose task
 * samples /proc/stat on the timer thread and posts the percent to a main-thread Handler, and
 * onPause cancels it. The series indexes returned by addSeries are what later animation events use
 * to pick the coloured arc.
 */
package com.talrolor.fox.internalfeatures.devicesysteminfo;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import utils.DialogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolor.fox.R;
import com.talrolor.fox.activities.MainCyFoxActivity;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.hookedonplay.decoviewlib.DecoView;
import com.safedk.android.utils.Logger;

import app.ads.callbacks.BannerAdManager;

import utils.RootChecker;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Timer;
import java.util.TimerTask;

import config.AppConfig;

import crypto.resources.LocaleContextWrapper;

import charts.ChartSeries;

import animation.ArcAnimationConfig;

public class DeviceSystemInfoCyFoxActivity extends AppCompatActivity {
    private static final String TAG = "CyFox-DeviceInfo";
    private final boolean active = false;
    @BindView(R.id.externalStorageView)
    DecoView externalStorageView;
    @BindView(R.id.processorView)
    DecoView processorView;
    @BindView(R.id.ramView)
    DecoView ramView;
    @BindView(R.id.tv_title_root_state)
    TextView tv_title_root_state;
    @BindView(R.id.tv_title_system_os_version)
    TextView tv_title_system_os_version;
    @BindView(R.id.tv_processor_usage)
    TextView tvProcessorUsage;
    @BindView(R.id.tv_basic_information)
    TextView tv_basic_information;
    @BindView(R.id.tv_ram_usage)
    TextView tvRamUsage;
    @BindView(R.id.tv_external_storage_usage)
    TextView tvExternalStorageUsage;
    @BindView(R.id.tv_system_os_version)
    TextView tvSystOSVersion;
    @BindView(R.id.tv_root_state)
    TextView tvRootState;
    @BindView(R.id.layout_ads)
    LinearLayout layoutAds;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_pro)
    AppCompatImageView btnPro;
    /**
     * Indexes returned by addSeries for the coloured arc of each chart; animation events pass them
     * to setIndex so they move that arc and not the grey track series.
     */
    int processorSeries, ramSeries, externalStorageSeries;
    /**
     * A new Timer is created by each startMonitoring call and stopMonitoring sets this back to
     * null, so it is non-null only while the activity is resumed.
     */
    private Timer timer;
    private TimerTask timerTask;


    /**
     * Requests a transparent smart banner and hands addAdView as the callback that receives the
     * AdView.
     */
    private void setupAds() {
        new BannerAdManager(this, "CyFox-DeviceInfo", getResources().getColor(R.color.transparent), AdSize.SMART_BANNER,
                "device_info", AppConfig.get(), "DeviceInfo_Banner", this::addAdView);
    }

    /**
     * Each DecoView gets two series: a grey track over 0 to 100, shown full at 100, and then a
     * coloured series starting at 0 whose index is stored and targeted by a 1000 ms animation
     * event. Storage and RAM use are computed once as (total - free) / total, rounded to whole
     * percent. For example, a total of 64 with 16 free gives 48 / 64 = 0.75, so the arc animates
     * to 75 and the storage label reads 75%.
     */
    private void setupCharts() {
        ChartSeries externalStorageSeriesItem = new ChartSeries.ChartSeriesBuilder(Color.parseColor("#C4C4C4"))
                .setRange(0f, 100f, 100.0f).setInitialVisibility(true).build();
        externalStorageView.addSeries(externalStorageSeriesItem);
        externalStorageSeriesItem = new ChartSeries.ChartSeriesBuilder(Color.parseColor("#14A718"))
                .setRange(0f, 100f, 0.0f).build();
        externalStorageSeries = externalStorageView.addSeries(externalStorageSeriesItem);
        long total = DialogUtils.getTotalStorage();
        long free = DialogUtils.getFreeStorage();
        int percentage = Math.round(((float) (total - free) / total) * 100);
        tvExternalStorageUsage.setText(percentage + "%");
        externalStorageView.addEvent(new ArcAnimationConfig.ArcAnimationBuilder(percentage).setIndex(externalStorageSeries).setDuration(1000).build());

        ChartSeries processorSeriesItem = new ChartSeries.ChartSeriesBuilder(Color.parseColor("#C4C4C4"))
                .setRange(0f, 100f, 100.0f).setInitialVisibility(true).build();
        processorView.addSeries(processorSeriesItem);
        processorSeriesItem = new ChartSeries.ChartSeriesBuilder(Color.parseColor("#4481EB"))
                .setRange(0f, 100f, 0.0f).build();
        processorSeries = processorView.addSeries(processorSeriesItem);
        // The processor arc starts at 0 and is moved only later, by the timer task built in
        // createCpuTask.
        processorView.addEvent(new ArcAnimationConfig.ArcAnimationBuilder(0).setIndex(processorSeries).setDuration(1000).build());


        ChartSeries memorySeriesItem = new ChartSeries.ChartSeriesBuilder(Color.parseColor("#C4C4C4"))
                .setRange(0f, 100f, 100.0f).setInitialVisibility(true).build();
        ramView.addSeries(memorySeriesItem);
        memorySeriesItem = new ChartSeries.ChartSeriesBuilder(Color.parseColor("#DB4A00"))
                .setRange(0f, 100f, 0.0f).build();
        ramSeries = ramView.addSeries(memorySeriesItem);
        long freeRAM = DialogUtils.getAvailableRam(getBaseContext());
        long totalRAM = DialogUtils.getTotalRam(getBaseContext());
        // The RAM label shows the free amount as a formatted size, while the arc below uses the
        // used percentage.
        tvRamUsage.setText(DialogUtils.formatSize(freeRAM));
        percentage = Math.round(((float) (totalRAM - freeRAM) / totalRAM) * 100);
        ramView.addEvent(new ArcAnimationConfig.ArcAnimationBuilder(percentage).setIndex(ramSeries).setDuration(1000).build());
    }

    /**
     * Reads bound views, so it must run after ButterKnife.bind; the charts are drawn last.
     */
    private void setupSystemInfo() {
        String android_os_version = "Android " + Build.VERSION.RELEASE;
        tvSystOSVersion.setText(android_os_version);
        boolean isRooted = RootChecker.isRooted();
        if (isRooted) {
            tvRootState.setText(getString(R.string.device_rooted));
        } else {
            tvRootState.setText(getString(R.string.device_not_rooted));
        }
        setupCharts();
    }


    /**
     * Each call wraps the framework Resources in a new LocaleContextWrapper, so every getResources
     * lookup in this activity, including the color in setupAds and the title in onCreate, goes
     * through that wrapper.
     */
    @Override
    public Resources getResources() {
        Resources r = super.getResources();
        return new LocaleContextWrapper(r);
    }

    /**
     * The banner is added to layoutAds at its own wrap-content size and made visible. A null
     * AdView adds nothing.
     */
    private void addAdView(AdView adView) {
        if (adView == null) return;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutAds.addView(adView, params);
        adView.setVisibility(View.VISIBLE);
    }


    /**
     * Reads the aggregate cpu line of /proc/stat twice, 360 ms apart, and returns the busy share
     * of the ticks that passed between the reads as a fraction. For example, if the busy sum grows
     * by 30 and busy plus idle grows by 100, the result is 30 / 100 = 0.3. The sleep blocks the
     * caller, and in this class it is called only from the timer thread. An IOException is printed
     * and gives 0.
     */
    private float readCpuUsage() {
        try {
            RandomAccessFile reader = new RandomAccessFile("/proc/stat", "r");
            String load = reader.readLine();

            // toks[0] is the line's label. toks[4] and toks[5] are taken as idle, and the busy
            // count adds fields 1 to 3 and 6 to 8.
            String[] toks = load.split(" +");  // Split on one or more spaces

            long idle1 = Long.parseLong(toks[4]) + Long.parseLong(toks[5]);
            long cpu1 = Long.parseLong(toks[1]) + Long.parseLong(toks[2]) + Long.parseLong(toks[3])
                    + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);

            try {
                Thread.sleep(360);
            } catch (Exception e) {
            }

            // Rewinding to 0 and reading again yields the counters as they are now, so one open
            // file serves both samples.
            reader.seek(0);
            load = reader.readLine();
            reader.close();

            toks = load.split(" +");

            long idle2 = Long.parseLong(toks[4]) + Long.parseLong(toks[5]);
            long cpu2 = Long.parseLong(toks[1]) + Long.parseLong(toks[2]) + Long.parseLong(toks[3])
                    + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);

            // Both operands are differences of cumulative counters. The float cast before dividing
            // keeps the fraction from being truncated to 0 by integer division.
            return (float) (cpu2 - cpu1) / ((cpu2 + idle2) - (cpu1 + idle1));

        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return 0f;
    }

    /**
     * new Handler() binds to the calling thread's looper. startMonitoring calls this from onResume
     * on the main thread, so the posted runnable updates the label and arc on the UI thread.
     */
    public void createCpuTask() {
        final Handler handler = new Handler();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the view work is posted to the
                // handler.
                // The fraction is truncated to whole percent, so 0.257 becomes 25.
                final int cpuUsage = (int) (readCpuUsage() * 100);
                handler.post(new Runnable() {
                    public void run() {
                        Log.d(TAG, "PROCESSOR Usage: " + cpuUsage);
                        tvProcessorUsage.setText(cpuUsage + "%");
                        // Each sample starts a fresh 1000 ms animation of the processor series
                        // toward the latest percent.
                        processorView.addEvent(new ArcAnimationConfig.ArcAnimationBuilder(cpuUsage).setIndex(processorSeries).setDuration(1000).build());
                    }
                });
            }
        };
    }

    /**
     * A cancelled Timer cannot schedule again and a TimerTask cannot be scheduled twice, so each
     * resume builds a new Timer and, through createCpuTask, a new task. The first sample runs
     * after 500 ms. Later runs are spaced 1000 ms after the previous run began, and each run also
     * spends about 360 ms inside readCpuUsage.
     */
    public void startMonitoring() {
        timer = new Timer();
        createCpuTask();
        timer.schedule(timerTask, 500, 1000);
    }

    /**
     * Cancelling the timer discards its scheduled task. Clearing the field makes a repeated call
     * do nothing.
     */
    public void stopMonitoring() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * Goes back to MainCyFoxActivity, not the previous screen. CLEAR_TOP with SINGLE_TOP removes
     * activities above an existing main instance and delivers the intent to it, and finish closes
     * this screen.
     */
    @Override
    public void onBackPressed() {

        Intent back = new Intent(this, MainCyFoxActivity.class);
        back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        safeStartActivity(this, back);
        finish();
    }

    /**
     * The processor title is set with findViewById before binding. The fields must be bound before
     * setupSystemInfo and setSupportActionBar use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        TextView processor = findViewById(R.id.tv_processor);
        processor.setText(getResources().getString(R.string.processor));
        ButterKnife.bind(this);
        setupSystemInfo();
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just given the
        // toolbar.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_navigation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setupAds();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's home button takes the same route as the back key.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            //app icon in action bar clicked; go home
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pausing stops sampling, so /proc/stat is read only while the screen is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopMonitoring();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startMonitoring();
    }

    // Logs the call, then starts the activity if an intent was given.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}

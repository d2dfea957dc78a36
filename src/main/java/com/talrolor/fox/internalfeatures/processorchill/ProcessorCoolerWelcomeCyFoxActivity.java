/*
 * Shows the device battery temperature as a processor reading and switches between a normal layout
 * and a hot layout that offers a chill button. Readings come from the ACTION_BATTERY_CHANGED
 * broadcast in tenths of a degree and go through refreshTemperature into updateChillUi. All state
 * lives in static fields, so it outlasts any one activity instance. A hot layout appears when the
 * reading is at least 30 or a forced flag is set. Starting a chill, from the button or the
 * auto_start extra, pins the reading at 25.3, ignores broadcasts for two minutes, opens the
 * progress screen and redraws the normal layout two seconds later.
 */
package com.talrolor.fox.internalfeatures.processorchill;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolor.fox.CyberFoxApplication;
import com.talrolor.fox.R;
import com.talrolor.fox.activities.MainCyFoxActivity;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.safedk.android.utils.Logger;

import app.ads.callbacks.BannerAdManager;

import app.feature.FeatureManager;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

import crypto.resources.LocaleContextWrapper;

import app.util.ToastHelper;

import model.WasteItem;

public class ProcessorCoolerWelcomeCyFoxActivity extends AppCompatActivity {
    public static List<WasteItem> registeredItems = new ArrayList<>();
    /**
     * Latched true on the first hot refresh and cleared only by startChillProgress. Because it is
     * static, reopening the screen while it is true does not switch to the hot layout again.
     */
    private static boolean isHot = false;
    /**
     * Set together with isHot and cleared two seconds after a chill starts. Until then the hot
     * layout stays even if later readings are cool.
     */
    private static boolean chillRequested = false;
    /**
     * In Celsius. It starts at 0, so requiresChill is false until the first accepted broadcast or
     * a cooldown.
     */
    private static float currentTemperature;
    /**
     * The last value passed to refreshTemperature. onCreate replays it, and 0 means nothing has
     * been received yet.
     */
    private static float lastTemperature = 0;
    /**
     * Wall-clock millis before which battery broadcasts are ignored; 0 means no cooldown is
     * active.
     */
    private static long nextUpdateTime = 0;

    /**
     * Gets whether cooling the device is required. True if temperature is at least 30 degrees.
     *
     */
    public static boolean requiresChill() {
        // Reads the static field, not the argument of refreshTemperature. During a cooldown it
        // sees 25.3 and returns false whatever the broadcast says.
        return currentTemperature >= 30;
    }

    /**
     * Created once in onCreate, registered again in onResume and unregistered in onStop.
     */
    private BroadcastReceiver batteryReceiver;
    @BindView(R.id.parent_layout)
    ConstraintLayout parentLayout;
    @BindView(R.id.powertemp)
    TextView powertemp;
    @BindView(R.id.chill_button)
    Button chillButton;
    @BindView(R.id.chill_status)
    TextView chillStatus;
    @BindView(R.id.bg_bottom)
    View bottomBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_ads)
    LinearLayout layoutAds;
    int tickCount = 0;
    @BindView(R.id.btn_pro)
    ImageView btnPro;

    private void checkAutoStart() {
        Intent intent = getIntent();
        // A missing extra counts as false, so a normal launch never starts a chill by itself.
        boolean auto_start = intent.getBooleanExtra("auto_start", false);
        if (auto_start) {
            Log.d("CyFox-PROCESSOR", "Run Auto Start");
            startChillProgress();
        }
    }

    private void showAlreadyNormalToast() {
        ToastHelper.showToast(this,
                getResources().getString(R.string.processor_temperature_is_already_normal),
                Toast.LENGTH_LONG);
    }

    private void loadBanner() {
        // addAdView is passed as the callback that receives the banner view.
        new BannerAdManager(this, "CyFox-PROCESSOR", getResources().getColor(R.color.transparent),
                AdSize.SMART_BANNER, "chill", AppConfig.get(), "PROCESSORCooler_Banner", this::addAdView);
    }

    private void setupButton() {
        btnPro.setOnClickListener(this::onProClicked);
        // Sets the initial visibility, and the same method runs again after a permission request
        // finishes.
        updateProButton();
    }

    private void registerTemperatureReceiver() {
        Log.d("CyFox-PROCESSOR", "init temperature");
        // Initialize temperature receiver to handle battery temperature
        batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // EXTRA_TEMPERATURE is in tenths of a degree, so 312 becomes 31.2 after the
                    // division below. A missing extra gives 0.
                    float temp = (float) intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                    temp = temp / 10;
                    Log.d("CyFox-PROCESSOR", "receive temperature " + temp);
                    Log.d("CyFox-PROCESSOR", "nextprocessor update " + nextUpdateTime);
                    // While a cooldown is active the reading is dropped entirely, and
                    // currentTemperature keeps 25.3. The first broadcast after the deadline
                    // overwrites it.
                    if (nextUpdateTime <= 0 || nextUpdateTime <= System.currentTimeMillis()) {
                        currentTemperature = temp;
                        refreshTemperature(currentTemperature);
                    }
                } catch (Exception e) {
                }
            }
        };

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // reading right away and the screen fills without waiting for a change.
        registerReceiver(batteryReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private void addAdView(AdView mAdView) {
        if (mAdView == null) {
            return;
        }
        // Add the banner view to the layout.
        layoutAds.addView(mAdView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdView.setVisibility(View.VISIBLE);
    }

    private void onProClicked(View btn) {
        // With no callback this does nothing. Passing updateProButton lets the button hide once
        // permission is granted.
        if (FeatureManager.INSTANCE.getCallback() != null) {
            FeatureManager.INSTANCE.getCallback().requestPermission(this, "pro",
                    this::updateProButton);
        }
    }

    /**
     * Pins the shown reading and blocks broadcasts for 120000 ms. Called at time t, a broadcast at
     * t+60 s is ignored and one at t+120 s is accepted. isHot is left unchanged.
     */
    public static void setCooldown() {
        currentTemperature = 25.3f;
        nextUpdateTime = System.currentTimeMillis() + 120000;
    }

    /**
     * Starts activity to show progress of cooling.
     */
    public void startChillProgress() {
        // The cooldown is set before the progress screen opens, so broadcasts arriving in the
        // meantime cannot replace the 25.3 reading.
        setCooldown();
        safeStartActivity(this, new Intent(this, ProcessorChillProgressCyFoxActivity.class));

        // Clearing the latch lets the next hot reading after the cooldown switch the layout again.
        isHot = false;
        Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the main looper 2000 ms later and switches back to the normal layout. The
        // explicit text matches the pinned cooldown value.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getBaseContext() != null) {
                    chillRequested = false;
                    updateChillUi();
                    powertemp.setText("25.3\u00b0C");
                }
            }
        }, 2000);
    }

    @Override
    public Resources getResources() {
        // Every resource lookup in this activity, including the strings below, goes through a new
        // LocaleContextWrapper.
        return new LocaleContextWrapper(super.getResources());
    }

    /**
     * chillRequested picks the layout. The normal branch shows the current reading, which a
     * cooldown pins at 25.3.
     */
    public void updateChillUi() {
        if (chillRequested) {
            powertemp.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.colorProcessorHotText));
            bottomBackground.setVisibility(View.VISIBLE);
            chillButton.setVisibility(View.VISIBLE);
            chillButton.setText(getResources().getString(R.string.application_class_problem));
            chillStatus.setVisibility(View.INVISIBLE);
        } else {
            // Shows currentTemperature, not the value refreshTemperature just wrote. The two
            // differ when a replayed reading meets an active cooldown.
            powertemp.setText(Float.toString(currentTemperature) + "\u00b0C");
            powertemp.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.colorProcessorColdText));
            bottomBackground.setVisibility(View.INVISIBLE);
            chillButton.setVisibility(View.INVISIBLE);
            chillStatus.setVisibility(View.VISIBLE);
            chillStatus.setText(getResources().getString(R.string.processor_temperature_is_good));
        }
    }

    /**
     * Updates the temperature and UI state.
     *
     * @param temp device temperature in Celsius unit
     * @return {@code true} if the state has just switched to hot
     */
    @SuppressLint("SetTextI18n")
    public boolean refreshTemperature(float temp) {
        Log.d("CyFox-PROCESSOR", "call refresh temperature");
        try {
            // Stored before any view work, so onCreate can replay it even if the UI calls below
            // throw.
            lastTemperature = temp;

            // This text can be replaced at once. If onCreate replays 31.0 while a cooldown holds
            // currentTemperature at 25.3, requiresChill is false, and the normal branch of
            // updateChillUi shows 25.3.
            powertemp.setText(Float.toString(temp) + "°C");
            Log.d("CyFox-PROCESSOR", temp + "°C - isHot: " + isHot + " - requireChill: " + requiresChill());
            // The switch fires only on the transition. The first hot reading with isHot false
            // returns true, and later hot readings take the else branch and only redraw.
            if ((requiresChill() || CyberFoxApplication.forceChill) && !isHot) {
                isHot = true;
                chillRequested = true;
                updateChillUi();
                return true;
            } else {
                updateChillUi();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("CyFox-PROCESSOR", "got exception");
        }
        // Reached only after an exception, so onCreate then redraws from the static state.
        return false;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainCyFoxActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back an existing main screen and drops any activities
        // above it, and finish removes this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        safeStartActivity(this, intent);
        finish();
    }

    @OnClick(R.id.chill_button)
    public void onChillClicked() {
        // The button acts only while the hot latch is set. Otherwise it just shows a toast.
        if (isHot) {
            startChillProgress();
        } else {
            // Show toast if temperature is low
            showAlreadyNormalToast();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enabled before setContentView so the vector drawables in the layout can be inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_processor_cooler);

        TextView mTitle = findViewById(R.id.name);
        mTitle.setText(getResources().getString(R.string.processor_cooler));

        // Must come before any use of the annotated fields, which stay null until then.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_navigation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        try {
            // Check to ensure the UI reflects the saved status
            if (lastTemperature <= 0 || !refreshTemperature(lastTemperature)) {
                updateChillUi();
            }
        } catch (Exception e) {
            Log.d("CyFox-PROCESSOR", "PROCESSOR Cooler: Got Exception");
        }

        // The receiver is registered before checkAutoStart, so the sticky reading arrives first
        // and an auto-started cooldown then pins 25.3.
        loadBanner();
        registerTemperatureReceiver();
        checkAutoStart();
        setupButton();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adds back the receiver that onStop removed.
        registerReceiver(batteryReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        Log.d("CyFox-PROCESSOR", "onResume register receiver");
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            Log.d("CyFox-PROCESSOR", "onStop unregister receiver");
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, and the catch keeps onStop from failing.
            unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
            Log.d("CyFox-PROCESSOR", "Error during unregisterReceiver(powerReceiver): " + e.getMessage());
        }
    }

    /**
     * The button shows only when a callback exists and reports no permission. With no callback, or
     * with permission granted, it is hidden.
     */
    void updateProButton() {
        if (FeatureManager.INSTANCE.getCallback() != null) {
            if (FeatureManager.INSTANCE.getCallback().hasPermission(this)) {
                btnPro.setVisibility(View.GONE);
            } else {
                btnPro.setVisibility(View.VISIBLE);
            }
        } else {
            btnPro.setVisibility(View.GONE);
        }
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}

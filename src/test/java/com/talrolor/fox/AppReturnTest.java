package com.talrolor.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import org.fentavik.SmartManager;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

/**
 * Leaving the app after its start and coming back: the app-return screen opens once the app was
 * away for SmartManager.appReturnDelaySeconds, not sooner.
 */
@RunWith(RobolectricTestRunner.class)
public class AppReturnTest {
    private static LocalServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void restoreDelay() {
        SmartManager.appReturnDelaySeconds = 30;
    }

    /**
     * What the manifest's androidx.startup provider has ProcessLifecycleInitializer do as the process
     * starts: the process lifecycle follows the app's activities. Robolectric installs no providers,
     * and the initializer refuses a call from outside the provider, so its one step is taken here.
     */
    @SuppressWarnings("unchecked")
    private void runStartupProvider() throws Exception {
        Bundle meta = app.getPackageManager().getProviderInfo(
                new ComponentName(app, InitializationProvider.class), PackageManager.GET_META_DATA).metaData;
        assertEquals("androidx.startup", meta.getString(ProcessLifecycleInitializer.class.getName()));
        ProcessLifecycleOwner.init$lifecycle_process_release(app);
        // The earlier tests' Applications (one process for them all) each left their app-open
        // observer; a process has only its own Application's, the last one.
        LifecycleRegistry lifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Field observerMap = LifecycleRegistry.class.getDeclaredField("observerMap");
        observerMap.setAccessible(true);
        List<LifecycleObserver> observers = new ArrayList<>();
        for (Map.Entry<LifecycleObserver, ?> entry : (Iterable<Map.Entry<LifecycleObserver, ?>>) observerMap.get(lifecycle)) {
            observers.add(entry.getKey());
        }
        for (LifecycleObserver stale : observers.subList(0, observers.size() - 1)) lifecycle.removeObserver(stale);
    }

    /** From the launcher to the main screen; each screen that finishes is closed as the OS would. */
    private static ActivityController<? extends Activity> toMainScreen() throws Exception {
        AppStart.refetchVersion(18, 18);
        ActivityController<? extends Activity> screen = AppStart.launchController();
        Intent next;
        while ((next = AppStart.runUntilNextScreen(screen.get())) != null) {
            if (screen.get().isFinishing()) screen.pause().stop().destroy();
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            if (!screen.get().isFinishing()) break;
        }
        return screen;
    }

    /** Home pressed, [awayMs] of wall clock (the handler times the absence by it), the app reopened. */
    private Intent leaveAndReturn(ActivityController<? extends Activity> screen, long awayMs) throws InterruptedException {
        while (shadowOf(app).getNextStartedActivity() != null) ;
        screen.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Thread.sleep(awayMs);
        screen.restart().resume();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void returningAfterTheDelayOpensTheAppReturnScreenSoonerDoesNot() throws Exception {
        Assume.assumeTrue("the start chain waits for the tools' classes (build/excluded.txt)", StartChain.inBuild());
        runStartupProvider();
        SmartManager.appReturnDelaySeconds = 1;
        ActivityController<? extends Activity> main = toMainScreen();
        assertEquals("com.talrolor.fox.activities.MainCyFoxActivity", main.get().getClass().getName());

        assertNull(leaveAndReturn(main, 200));

        Intent appReturn = leaveAndReturn(main, 1100);
        assertEquals("com.talrolor.fox.activities.AppReturnActivity", appReturn.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(Class.forName(appReturn.getComponent().getClassName()).asSubclass(Activity.class), appReturn).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}

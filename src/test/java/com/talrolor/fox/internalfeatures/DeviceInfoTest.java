/*
 * Fakes the storage and memory figures, opens the device info screen and reads four of its text
 * views. setUp registers both figures before any screen exists, so they are in place when a test
 * builds it. Each test then sets the build tags, which decide the root text, before calling setup.
 * The controller is kept in a field so that tearDown can run the one screen a test opened through
 * pause, stop and destroy; a test that never built one leaves it null, and teardown is skipped.
 */
package com.talrolor.fox.internalfeatures;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.widget.TextView;

import com.talrolor.fox.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Device info shows the OS version, whether the device is rooted, the used share of the storage
 * and the free RAM.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private static final String SCREEN = "com.talrolor.fox.internalfeatures.devicesysteminfo.DeviceSystemInfoCyFoxActivity";

    private Class<? extends Activity> screenClass;
    private ActivityController<? extends Activity> controller;

    /** Pausing stops the screen's CPU timer, which would otherwise go on posting into later tests. */
    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    @Before
    public void setUp() throws Exception {
        screenClass = Class.forName(SCREEN).asSubclass(Activity.class);
        // 100 blocks, 25 of them free
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 25, 25);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // totalMem is 4 << 30 bytes, or 4 GiB. availMem is 3 << 29 = 1,610,612,736 bytes, or 1.5
        // GiB, which is the free figure the screen must print as 1.5 GB.
        memory.totalMem = 4L << 30;
        memory.availMem = 3L << 29;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSystemStorageAndMemory() {
        // With release-keys and nothing else changed, the root text reads not rooted. The other
        // test shows that test-keys alone flips it to rooted.
        ShadowBuild.setTags("release-keys");
        controller = Robolectric.buildActivity(screenClass).setup();
        Activity screen = controller.get();

        assertEquals("Android " + Build.VERSION.RELEASE, text(screen, R.id.tv_system_os_version));
        assertEquals("Device not rooted", text(screen, R.id.tv_root_state));
        // The used share of the registered storage: 100 blocks minus 25 free leaves 75 used out of
        // 100.
        assertEquals("75%", text(screen, R.id.tv_external_storage_usage));
        assertEquals("1.5 GB", text(screen, R.id.tv_ram_usage));
    }

    @Test
    public void aTestKeysBuildCountsAsRooted() {
        ShadowBuild.setTags("test-keys");
        controller = Robolectric.buildActivity(screenClass).setup();
        Activity screen = controller.get();

        assertEquals("Device rooted", text(screen, R.id.tv_root_state));
    }
}

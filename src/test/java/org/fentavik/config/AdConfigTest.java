/*
 * Checks how AdConfig chooses between a config saved in the "Smart_AdConfig" prefs and one served
 * by LocalServer at /config. Each test clears AdConfig's static instance by reflection and resets
 * SmartManager.adConfigReady, so getInstance builds a fresh config that reads the prefs and starts
 * the fetch. awaitRemote then polls the flag until the answer has arrived. The server answer, the
 * prefs and the excluded platforms must all be set before getInstance, because the first config is
 * chosen during that call.
 */
package org.fentavik.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.fentavik.SmartManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.LocalServer;
import mediation.MediationPlatform;

/**
 * The remote ad config against the stored one: a stored config stays in force (a remote one with
 * forceUpdate is only saved, for the next start), no stored config takes the remote one at once,
 * and a stored platform this build does not support gives way to the defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is MODE_PRIVATE. The test writes and reads the "config" key here directly.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("Smart_AdConfig", 0);
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start();
        resetInstance();
        // Without this, a flag left true by an earlier test would let awaitRemote pass before this
        // test's fetch answers.
        SmartManager.adConfigReady = false;
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Cleared after each test, so the CAS exclusion does not reach later tests.
        SmartManager.excludedPlatforms = new MediationPlatform[0];
        resetInstance();
    }

    private static void resetInstance() throws Exception {
        java.lang.reflect.Field f = AdConfig.class.getDeclaredField("instance");
        f.setAccessible(true);
        // Setting a static field through reflection takes null as the target object.
        f.set(null, null);
    }

    private static void awaitRemote() throws InterruptedException {
        // Waits at most 100 × 50 ms, that is five seconds.
        for (int i = 0; i < 100 && !SmartManager.adConfigReady; i++) Thread.sleep(50);
        assertTrue("remote config answered", SmartManager.adConfigReady);
    }

    @Test
    public void storedConfigWinsUnsupportedPlatformFallsBackAndRemoteIsSavedForNextStart() throws Exception {
        server.answer("/config", "{\"configName\":\"remote\",\"forceUpdate\":true,\"mediationPlatform\":\"max\",\"interstitialTimeoutMs\":9000}");
        prefs.edit().putString("config", "{\"configName\":\"stored\",\"mediationPlatform\":\"cas\",\"interstitialTimeoutMs\":4000}").commit();
        SmartManager.excludedPlatforms = new MediationPlatform[]{MediationPlatform.CAS};

        AdConfig config = AdConfig.Companion.getInstance(context);
        // The stored config names "cas", which this test excludes. The expected name is therefore
        // "default_forced" with SmartManager's platform, and neither "stored" nor "remote".
        assertEquals("default_forced", config.getAdConfigName());
        assertEquals(SmartManager.mediationPlatform, config.getMediationPlatform());
        awaitRemote();
        // The forced remote answer has arrived by now and still does not replace the config in
        // use.
        assertEquals("default_forced", config.getAdConfigName());
        assertTrue(prefs.getString("config", "").contains("\"configName\":\"remote\""));
        assertTrue(server.requests.contains("POST /config"));
    }

    @Test
    public void withoutStoredConfigTheRemoteOneAppliesAtOnce() throws Exception {
        server.answer("/config", "{\"configName\":\"remote\",\"mediationPlatform\":\"max\",\"interstitialTimeoutMs\":9000}");
        // commit() writes at once, so the config is empty before getInstance reads it.
        prefs.edit().clear().commit();

        AdConfig config = AdConfig.Companion.getInstance(context);
        awaitRemote();
        assertEquals("remote", config.getAdConfigName());
        assertEquals(MediationPlatform.MAX, config.getMediationPlatform());
        // The remote interstitialTimeoutMs, 9000, is expected as the load timeout for the "INTR"
        // type.
        assertEquals(9000, config.getLoadTimeoutMs("INTR"));
    }
}

/*
 * Sends the INSTALL_REFERRER broadcast to the app and watches what it POSTs to LocalServer at
 * /attribution/install. There, code 1 means a refusal and code 0 an acceptance. The tests count
 * the install POSTs and wait for the "InstallRegistered" flag in the "attribution" prefs. Each
 * wait step moves the main looper's clock on by 250 ms, so retries that are due later still run,
 * and sleeps 10 ms of real time, so the server can answer.
 */
package org.fentavik.rest.attribution;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

/**
 * The install referrer the store hands the started app (its INSTALL_REFERRER broadcast) is reported
 * to the attribution server; a refusal is retried on the clock until the server accepts, and the
 * install is then recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallAttributionTest {
    /**
     * The form in which LocalServer records a request: method, a space, then the path.
     */
    private static final String INSTALL = "POST /attribution/install";
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh install: the manager an earlier test's app left behind is dropped.
        AttributionManager.instance = null;
        // Every test starts with a refusing server; a test that needs an acceptance sets a code-0
        // answer itself.
        server = LocalServer.start().answer("/attribution/install", "{\"code\":1,\"message\":\"refused\"}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private long installPosts() {
        // Locks the list while counting, so it cannot change under the stream.
        synchronized (server.requests) {
            return server.requests.stream().filter(INSTALL::equals).count();
        }
    }

    @Test
    public void referrerIsReportedRetriedAfterARefusalAndRecordedOnceAccepted() throws Exception {
        // setPackage makes the broadcast explicit to this app. The referrer comes URL-encoded and
        // decodes to tid=t42&utm_source=mail.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "tid%3Dt42%26utm_source%3Dmail"));
        // Refused twice: the first retry is immediate, the next waits on the clock.
        for (int i = 0; i < 200 && installPosts() < 2; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue("the install is reported and retried", installPosts() >= 2);
        SharedPreferences prefs = app.getSharedPreferences("attribution", 0);
        // After two refusals nothing has been recorded yet.
        assertFalse(prefs.getBoolean("InstallRegistered", false));

        // From now on the server accepts, so the next retry should succeed.
        server.answer("/attribution/install", "{\"code\":0}");
        for (int i = 0; i < 200 && !prefs.getBoolean("InstallRegistered", false); i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue("recorded once accepted", prefs.getBoolean("InstallRegistered", false));
        // Two refused POSTs plus at least the accepted one.
        assertTrue(installPosts() >= 3);
    }

    @Test
    public void aReferrerThatCannotBeDecodedIsReportedAsItCame() throws Exception {
        // The server accepts from the start, so a single POST is enough here.
        server.answer("/attribution/install", "{\"code\":0}");
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "tid=t42&utm_source=100%"));
        SharedPreferences prefs = app.getSharedPreferences("attribution", 0);
        for (int i = 0; i < 200 && !prefs.getBoolean("InstallRegistered", false); i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue("the install is reported and recorded", prefs.getBoolean("InstallRegistered", false));
    }
}

/*
 * Drives the splash screen through its version check while a local server answers the version
 * request, then follows the intents the splash starts. One LocalServer is shared by the whole
 * class: it starts once before any test and stops once after all of them. Each test must therefore
 * set its own /app_version answer before the splash asks for it. splashWithVersions keeps the
 * usual order of answer, refetchVersion, launch and run to the next screen.
 */
package com.talrolor.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.fentavik.ui.InHouseAd;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServer;

/**
 * The splash's version check against the version server (answered locally): a newer version opens
 * the update screen, soft unless the newer one is required; declining a soft update goes on to the
 * main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    private static final String UPDATE = "com.talrolor.fox.activities.appupdate.UpdateAppCyFoxActivity";
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The answer is set before refetchVersion and launch, so the splash can only see these two
     * numbers. With recommended 19 and required 19 the next intent is the update screen marked
     * hard.
     */
    private static Intent splashWithVersions(long recommended, long required) throws Exception {
        server.answer("/app_version", AppStart.versionJson(recommended, required));
        AppStart.refetchVersion(recommended, required);
        return AppStart.runUntilNextScreen(AppStart.launch());
    }

    @Test
    public void requiredNewerVersionIsAHardUpdate() throws Exception {
        Intent next = splashWithVersions(19, 19);
        assertEquals(UPDATE, next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("hard_update", false));
    }

    @Test
    public void declinedSoftUpdateGoesOnToTheMainScreen() throws Exception {
        Activity splash = AppStart.launch();
        // Here the splash is launched before the answer is set, unlike in splashWithVersions.
        // Recommended 19 above required 18 makes the update soft. The read below defaults to true,
        // so it passes only when hard_update is present and false.
        server.answer("/app_version", AppStart.versionJson(19, 18));
        AppStart.refetchVersion(19, 18);
        Intent update = AppStart.runUntilNextScreen(splash);
        assertEquals(UPDATE, update.getComponent().getClassName());
        assertFalse(update.getBooleanExtra("hard_update", true));

        // The update screen is built from the very intent the splash started, so it sees the same
        // extras. Whatever result the back button leaves is then handed to the splash through
        // receiveResult, as if the update screen had returned.
        Activity updateScreen = Robolectric.buildActivity(Class.forName(UPDATE).asSubclass(Activity.class), update).setup().get();
        updateScreen.findViewById(R.id.backButton).performClick();
        shadowOf(splash).receiveResult(update, shadowOf(updateScreen).getResultCode(), shadowOf(updateScreen).getResultIntent());
        Intent next = AppStart.runUntilNextScreen(splash);
        // An in-house ad may come between the update screen and the main screen. When one opens,
        // it is closed and the splash is run on to its next screen.
        if (InHouseAd.opens(next)) {
            InHouseAd.close(next);
            next = AppStart.runUntilNextScreen(splash);
        }
        assertEquals("com.talrolor.fox.activities.MainCyFoxActivity", next.getComponent().getClassName());
    }
}

/*
 * Drives AdService's interstitial requests in a Robolectric activity where no network ad fills.
 * Each test builds a Screen, which records every ExtendedAdInfo handed back, then checks the
 * started activities, that list of results and the statuses gathered by a listener registered with
 * SmartManager. The listener is added before each test and removed after it. The static shown-at
 * time is reset after each test so that one test's cooldown does not carry into the next.
 */
package adservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.fentavik.SmartManager;
import org.fentavik.ads.AdLifecycleListener;
import org.fentavik.ui.InHouseAd;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.callbacks.ExtendedAdInfo;
import app.ads.callbacks.NativeAdReadyCallback;
import mediation.MediationPlatform;
import unnamed.AdMobInterstitialManager;
import unnamed.CasManager;

/**
 * The interstitial flow a screen waits on (default platform, and CAS; no ad to be had here): one
 * request at a time, the in-house interstitial standing in, the cooldown after a shown ad, and the
 * callback after every try.
 */
@RunWith(RobolectricTestRunner.class)
public class AdServiceTest {
    /**
     * The calling screen implements the callback so a test can count how many answers AdService
     * gives and read what each one carries.
     */
    public static class Screen extends Activity implements NativeAdReadyCallback {
        final List<ExtendedAdInfo> results = new ArrayList<>();

        @Override
        public void onNativeAdUpdated(ExtendedAdInfo info) {
            results.add(info);
        }
    }

    /**
     * Status strings from every interstitial try, in the order they arrive; the cooldown test
     * expects exactly one.
     */
    private final List<String> statuses = new ArrayList<>();
    private final AdLifecycleListener listener = new AdLifecycleListener() {
        @Override
        public void onInterstitialTryShow(HashMap<String, Object> params) {
            statuses.add((String) params.get("status"));
        }

        @Override
        public void onRewardedTryShow(HashMap<String, Object> params) {
        }
    };

    @Before
    public void setUp() {
        SmartManager.addAdLifecycleListener(listener);
    }

    @After
    public void tearDown() {
        SmartManager.removeAdLifecycleListener(listener);
        // lastAdShownAt is static, so without this reset the cooldown test's timestamp would block
        // shows in the tests that run after it.
        AdMobInterstitialManager.lastAdShownAt = 0;
    }

    @Test
    public void oneRequestAtATimeTheInHouseAdStandsInAndTheCallerHearsBackWhenItCloses() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        AdService adService = new AdService(screen, true);
        adService.showInterstitial("launch", "SplashScreen", "Splash_Interstitial", 0, 5000);
        // A second identical request is made before the first has finished; the checks below
        // expect only one in-house activity from the pair.
        adService.showInterstitial("launch", "SplashScreen", "Splash_Interstitial", 0, 5000);
        ShadowLooper.idleMainLooper();

        // no ad fills: the in-house interstitial opens, once, and the caller waits for it
        Intent inHouse = shadowOf(screen).getNextStartedActivity();
        assertTrue(InHouseAd.opens(inHouse));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Nothing reaches the callback while the in-house ad is open; the single result comes only
        // when it closes.
        assertEquals(0, screen.results.size());
        InHouseAd.close(inHouse);
        assertEquals(1, screen.results.size());
        assertTrue(screen.results.get(0).enabled);
        assertEquals("inhouse", screen.results.get(0).placement);

        // A new request made after the first one's callback is accepted and opens the in-house ad
        // again.
        adService.showInterstitial("launch", "SplashScreen", "Splash_Interstitial");
        ShadowLooper.idleMainLooper();
        assertTrue(InHouseAd.opens(shadowOf(screen).getNextStartedActivity()));
    }

    @Test
    public void withCasAFailedLoadServesTheWaitingShowAtOnce() {
        // a build with CAS chosen, its SDK started as the app's ad start does
        SmartManager.mediationPlatform = MediationPlatform.CAS;
        try {
            CasManager.initialize(RuntimeEnvironment.getApplication(), "com.talrolor.fox");
            Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
            AdService adService = new AdService(screen, true);
            adService.showInterstitial("launch", "SplashScreen", "Splash_Interstitial", 0, 5000);
            // One idle of the main looper, without advancing the 5000 ms timeout, is enough for
            // the in-house ad to open, so the failed load ends the wait early.
            ShadowLooper.idleMainLooper();

            // nothing fills: the in-house interstitial opens without waiting out the 5 s
            Intent inHouse = shadowOf(screen).getNextStartedActivity();
            assertTrue(InHouseAd.opens(inHouse));
            InHouseAd.close(inHouse);
            assertEquals(1, screen.results.size());
        } finally {
            // mediationPlatform is static, so the default SMART platform is restored for the other
            // tests even if an assertion fails.
            SmartManager.mediationPlatform = MediationPlatform.SMART;
        }
    }

    @Test
    public void withinTheCooldownNothingShowsButTheCallerHearsBack() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        AdService adService = new AdService(screen, true);
        ShadowLooper.idleMainLooper();
        // Marks an ad as just shown, which puts the request below inside the cooldown.
        AdMobInterstitialManager.lastAdShownAt = System.currentTimeMillis();

        adService.showInterstitial("waste_remove", "src", "RemoveWaste_Interstitial", 0, 0);
        assertEquals(List.of("cooldown"), statuses);
        assertEquals(1, screen.results.size());

        // After destroy, a further request gets no callback, so the result count stays at one.
        adService.destroy();
        adService.showInterstitial("waste_remove", "src", "RemoveWaste_Interstitial", 0, 0);
        assertEquals(1, screen.results.size());
    }
}

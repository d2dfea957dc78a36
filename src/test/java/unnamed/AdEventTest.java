/*
 * Pins down two helpers the ad events use: AdEvent.toClampedSeconds, which turns milliseconds into
 * whole seconds, and the per-type counters behind AdShowTry's try_no and impression_no.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the ad events rest on: durations in clamped seconds, and the per-type show counters. */
@RunWith(RobolectricTestRunner.class)
public class AdEventTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void durationsBecomeWholeSecondsWithinTwentyAndUnderATenthIsZero() {
        // By these cases, under 100 ms in either direction gives 0 and 150 ms gives 1, with the
        // sign kept.
        assertEquals(0, AdEvent.toClampedSeconds(99));
        assertEquals(0, AdEvent.toClampedSeconds(-99));
        assertEquals(1, AdEvent.toClampedSeconds(150));
        assertEquals(-1, AdEvent.toClampedSeconds(-150));
        // 2001 ms gives 3, so a part second counts up; 25000 ms is capped at 20, and -25000 at
        // -20.
        assertEquals(3, AdEvent.toClampedSeconds(2001));
        assertEquals(20, AdEvent.toClampedSeconds(25000));
        assertEquals(-20, AdEvent.toClampedSeconds(-25000));
    }

    @Test
    public void everyTryCountsButOnlyAShownAdIsAnImpressionPerAdType() {
        // Both tries share the "INTR" counters, so the second one is try 2.
        AdShowTry missed = new AdShowTry(context, "test", "2024-01-01", 1, "INTR", "f", "s", "p");
        missed.setStatus(false, "missing", false, false);
        AdShowTry shown = new AdShowTry(context, "test", "2024-01-01", 1, "INTR", "f", "s", "p");
        shown.setStatus(true, "admob", false, false);
        assertEquals(2, shown.eventParams.get("try_no"));
        assertEquals(1, shown.eventParams.get("impression_no"));
        // The missed try counts as a try but not as an impression.
        assertEquals(0, missed.eventParams.get("impression_no"));
        // "REWA" keeps its own counter, so its first try is 1 even after the two "INTR" tries.
        assertEquals(1, new AdCounters(context, "REWA").incrementShowTries());
    }
}

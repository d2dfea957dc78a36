/*
 * Exercises WasteStore's two rules against its "dana" preferences file. Cleanup is due when no
 * removal time is stored, or when at least eight hours have passed since the last removal. The
 * four measured sizes count as complete only once every setter has run, and clearSizes resets
 * that.
 */
package app.waste;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The waste-due rule the waste remover rests on: due when never removed or 8 whole hours after. */
@RunWith(RobolectricTestRunner.class)
public class WasteStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Backdates last_waste_remove directly in the store's file. commit is synchronous, so
     * isCleanupDue reads the new value at once.
     */
    private void lastRemovedAgo(long millis) {
        context.getSharedPreferences("dana", Context.MODE_PRIVATE).edit()
                .putLong("last_waste_remove", System.currentTimeMillis() - millis).commit();
    }

    @Test
    public void dueWhenNeverRemovedAndAgainAfterEightWholeHours() {
        WasteStore store = new WasteStore(context);
        assertTrue(store.isCleanupDue());
        store.markRemoveDone();
        assertFalse(store.isCleanupDue());
        // 7 h 59 min ago is not due and 8 h 1 min ago is due, which brackets the boundary.
        lastRemovedAgo(TimeUnit.HOURS.toMillis(8) - TimeUnit.MINUTES.toMillis(1));
        assertFalse(store.isCleanupDue());
        lastRemovedAgo(TimeUnit.HOURS.toMillis(8) + TimeUnit.MINUTES.toMillis(1));
        assertTrue(store.isCleanupDue());
    }

    @Test
    public void sizesCountOnlyWhenAllFourAreMeasured() {
        WasteStore store = new WasteStore(context);
        // The values themselves are arbitrary; only which setters ran matters, and three of the
        // four leave the flag false.
        store.setCacheSize(12);
        store.setTemporarySize(3);
        store.setResidualSize(7);
        assertFalse(store.getHasAllSizes());
        store.setTrashSize(5);
        assertTrue(store.getHasAllSizes());
        store.clearSizes();
        assertFalse(store.getHasAllSizes());
    }
}

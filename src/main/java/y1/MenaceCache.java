/*
 * A ProblemStore bound to the "menaces" key of the shared scanner preferences.
 */
package y1;

import android.content.Context;

/** The problems found by the last scans that the user has not resolved. */
public class MenaceCache extends ProblemStore {
    public MenaceCache(Context context) {
        super(context, "menaces");
    }
}

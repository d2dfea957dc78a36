/*
 * Holds the app lock's auto-lock time choices as one array id.
 */
package res;

import com.talrolor.fox.R;

/**
 * Array resource ids.
 */
public final class ArrayIds {
    public static final int autoLockTimes = R.array.applock_lock_times;
}

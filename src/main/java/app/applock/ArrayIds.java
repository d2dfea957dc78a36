/*
 * Holds array resource ids as int constants for Android resource lookups.
 */
package app.applock;

/**
 * Array resource ids.
 */
public final class ArrayIds {

    public static final int resourceId = 2130903043;

    public static final int lockTimeArray = com.talrolor.fox.R.array.applock_lock_times;
}

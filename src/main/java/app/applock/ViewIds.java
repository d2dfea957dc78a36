/*
 * Names the four R.id views of the app-lock settings layout: the two switches and the lock pattern
 * and lock time items.
 */
package app.applock;

import com.talrolor.fox.R;

/**
 * View ids of the app-lock settings layout.
 */
public final class ViewIds {
    public static final int appLockSwitch = R.id.appLockSwitch;
    public static final int autoScreenSwitch = R.id.autoScreenSwitch;
    public static final int lockPatternItem = R.id.lockPatternItem;
    public static final int lockTimeItem = R.id.lockTimeItem;
}

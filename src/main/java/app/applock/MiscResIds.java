package app.applock;

/**
 * Id of a resource outside the other resource groups.
 */
public final class MiscResIds {

    /**
     * Must equal the resource table id; Java inlines it into callers.
     */
    public static final int resourceId = 2131689472;
}

package app.applock;

/**
 * Array resource ids.
 */
public final class ArrayIds {

    /**
     * Must equal the id the packaged resource table assigns to this array.
     */
    public static final int resourceId = 2130903043;
}

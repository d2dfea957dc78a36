package app.applock;

/**
 * Raw resource ids.
 */
public final class RawResIds {

    /**
     * Must match the raw resource's table id; callers inline this constant.
     */
    public static final int resourceId = 2131755018;
}

package app.res;

/**
 * The single id 2131755018 is 0x7F10000A, which is entry 10 of type 0x10.
 */
public final class MiscIds {
    public static final int miscIdA = 2131755018;
}

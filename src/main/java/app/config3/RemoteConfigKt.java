/*
 * Static facade that forwards each typed lookup to ParseHelper or ValueParser and returns that
 * result unchanged. It keeps no state and adds no checks of its own, so parsing, defaults and
 * error handling are all decided by those two classes.
 */
package app.config3;

public final class RemoteConfigKt {

    /**
     * Returns an int, not a string, and takes no key: the value is whatever ParseHelper.readInt
     * gives.
     */
    public static final int getDefaultString() {
        return ParseHelper.readInt();
    }

    public static final int getInt(String n, int sub, int defValue, int type) {
        return ValueParser.parseInt(n, sub, defValue, type);
    }

    public static final long getLong(String n, long sub, long defValue, long type) {
        return ValueParser.parseLong(n, sub, defValue, type);
    }

    public static final String getString(String n) {
        return ParseHelper.readString(n);
    }

    public static final String getStringOrDefault(String n, String defValue) {
        return ValueParser.parseString(n, defValue);
    }

    public static final boolean getBoolean(String ce, boolean b) {
        return ValueParser.parseBoolean(ce, b);
    }

    public static int getIntDefault(String bufs, int value, int sub, int i2, int i4, Object bufs2) {
        return ValueParser.parseIntDefault(bufs, value, sub, i2, i4, bufs2);
    }

    public static long getLongDefault(String bufs, long value, long sub, long i2, int i4, Object bufs2) {
        return ValueParser.parseLongDefault(bufs, value, sub, i2, i4, bufs2);
    }
}

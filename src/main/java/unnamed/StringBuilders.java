/*
 * Helper that starts a StringBuilder already holding the given string.
 */
package unnamed;

public final class StringBuilders {

    /** new StringBuilder().append(s) */
    public static StringBuilder startBuilder(String s) {
        return new StringBuilder().append(s);
    }
}

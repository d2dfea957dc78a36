/*
 * Maps consent codes 1 to 5 to their names; any other int gives the text "null", not a null
 * reference.
 */
package unnamed;

public final class ConsentNames {
    public static String toName(int i) {
        if (i == 1) {
            return "ALL";
        }
        if (i == 2) {
            return "NONPERSONALIZED";
        }
        if (i == 3) {
            return "LIMITED";
        }
        if (i == 4) {
            return "UNCLEAR";
        }
        return i == 5 ? "NONE" : "null";
    }
}

/*
 * A holder with one public field, null until something assigns it.
 */
package unnamed;

/** The cross-promotion config.json: the white list of promoted packages. */
public final class XPromoConfig {
    public String[] whiteList;
}

/*
 * Preferred bitmap pixel formats; DEFAULT points to the 32-bit ARGB_8888 option.
 */
package unnamed;

public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    /**
     * Same as {@link #PREFER_ARGB_8888}.
     */
    public static final DecodeFormat DEFAULT = DecodeFormat.PREFER_ARGB_8888;
}

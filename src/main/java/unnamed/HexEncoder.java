/*
 * toHex turns bytes into lowercase hex, two characters per byte, high nibble first. The
 * constructor and decode keep no state.
 */
package unnamed;

/**
 * Hex text for the digests AnalyticsReporter reports. The keyed decode of the hidden asset is not
 * part of this build: decode gives null, so AdParams falls back to its built-in ids.
 */
public final class HexEncoder {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public HexEncoder(String key) {
    }

    public String decode(String text) {
        return null;
    }

    public static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Example: byte 0xA5 (-91) gives "a5". Masking with 0xf keeps the sign bits of
            // negative bytes out of the index.
            out[2 * i] = DIGITS[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = DIGITS[bytes[i] & 0xf];
        }
        return new String(out);
    }
}

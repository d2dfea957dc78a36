/*
 * Two colour space choices: standard sRGB or the wider Display P3 gamut.
 */
package unnamed;

public enum ColorSpace {
    SRGB, DISPLAY_P3
}

/*
 * Maps a four-letter ad code to an AppMetrica AdType. The string switch first picks a small index,
 * and the second switch turns that index into the enum.
 */
package unnamed;

import io.appmetrica.analytics.AdType;

public final class AdTypeMapper {
    public static AdType toAdType(String code) {
        // 65535 is the char value meaning no code matched, so it falls to the default branch and
        // yields AdType.OTHER. A null code throws NullPointerException at the string switch.
        char kind = 65535;
        switch (code) {
            case "BCOL":
            case "BSMA":
                kind = 0;
                break;
            case "BMED":
                kind = 1;
                break;
            case "INTR":
                kind = 2;
                break;
            case "NATI":
                kind = 3;
                break;
            case "REWA":
                kind = 4;
                break;
        }
        switch (kind) {
            case 0:
                return AdType.BANNER;
            case 1:
                return AdType.MREC;
            case 2:
                return AdType.INTERSTITIAL;
            case 3:
                return AdType.NATIVE;
            case 4:
                return AdType.REWARDED;
            default:
                return AdType.OTHER;
        }
    }
}

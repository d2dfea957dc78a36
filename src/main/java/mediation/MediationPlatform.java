/*
 * Pairs each mediation choice with a lowercase wire value and an uppercase name, and parses either
 * form back. getDisplayName, displayName and getPlatformName all return the same name.
 */
package mediation;

/**
 * The ad mediation a build or the remote ad config picks. Its value is the wire form in the ad
 * config JSON.
 */
public enum MediationPlatform {
    SMART("smart", "SMART"),
    MAX("max", "MAX"),
    CAS("cas", "CAS"),
    NONE("none", "NONE");

    private final String value;
    public final String platformName;

    MediationPlatform(String value, String platformName) {
        this.value = value;
        this.platformName = platformName;
    }

    public String getValue() {
        return value;
    }

    public String getDisplayName() {
        return platformName;
    }

    public String displayName() {
        return platformName;
    }

    public String getPlatformName() {
        return platformName;
    }

    /** By value or name, ignoring case; null for anything else. */
    public static MediationPlatform fromString(String text) {
        // Scans in declaration order; text matching no value or name, null included, falls through
        // to null. For example "Cas" gives CAS and "admob" gives null.
        for (MediationPlatform platform : values()) {
            if (platform.value.equalsIgnoreCase(text) || platform.name().equalsIgnoreCase(text)) {
                return platform;
            }
        }
        return null;
    }
}

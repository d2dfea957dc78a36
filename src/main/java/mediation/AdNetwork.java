/*
 * A fixed set of networks, each pairing its constant with the readable name getDisplayName
 * returns.
 */
package mediation;

/** Ad networks that receive the user's consent (SmartManager.consentPlatforms). */
public enum AdNetwork {
    ADMOB("AdMob"),
    FYBER("Fyber"),
    MAX("MAX"),
    META("Meta");

    private final String displayName;

    AdNetwork(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}

/*
 * Public mutable fields with no constructor or checks; unset references stay null and unset
 * numbers stay zero.
 */
package mediation;

import org.fentavik.config.AdConfigParams;

import unnamed.AttributionData;

/** Body of the remote ad config POST (AdConfig.fetchConfig). */
public class AdConfigRequest {
    public String appPackage;
    public String country;
    public AttributionData installInfo;
    public long appVersionCode;
    public long smartVersion;
    public String firebaseToken;
    public AdConfigParams adConfig;
    public boolean isApplied;
}

/*
 * Gson-mapped config whose whitelist comes from the "domainWhiteList" JSON key, plus a public,
 * mutable built-in default list of ten domains.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class DomainConfig {
    public static String[] DEFAULT_DOMAINS={"alpha.example","bravo.example","charlie.example","delta.example","echo.example","web.foxtrot.example","map.foxtrot.example","golf.example","hotel.example","india.example"};
    @SerializedName("domainWhiteList")
    public String[] domainWhiteList;
}

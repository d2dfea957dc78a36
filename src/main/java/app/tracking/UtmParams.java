/*
 * Holds the five UTM campaign values, whose Gson names map to the standard utm_ keys.
 * CountryResolver fills them from attribution data or returns an empty instance.
 */
package app.tracking;

import com.google.gson.annotations.SerializedName;

public class UtmParams {
    @SerializedName("utm_source")
    public String source;
    @SerializedName("utm_medium")
    public String medium;
    @SerializedName("utm_campaign")
    public String campaign;
    @SerializedName("utm_term")
    public String term;
    @SerializedName("utm_content")
    public String content;

    /**
     * All fields stay null; CountryResolver returns this when no attribution data exists.
     */
    public UtmParams() {
    }

    public UtmParams(String source, String medium, String campaign, String term, String content) {
        this.source = source;
        this.medium = medium;
        this.campaign = campaign;
        this.term = term;
        this.content = content;
    }

}

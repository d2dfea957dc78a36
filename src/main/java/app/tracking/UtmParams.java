package app.tracking;

import meta.FieldKeyAnnotation;

/**
 * The annotations give the utm_* key names. The no-argument constructor leaves every field null.
 */
public class UtmParams {
    @FieldKeyAnnotation("utm_source")
    public String source;
    @FieldKeyAnnotation("utm_medium")
    public String medium;
    @FieldKeyAnnotation("utm_campaign")
    public String campaign;
    @FieldKeyAnnotation("utm_term")
    public String term;
    @FieldKeyAnnotation("utm_content")
    public String content;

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

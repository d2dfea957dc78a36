package crypto.resources;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.Locale;
import java.util.Map;

import app.tracking.AnalyticsLogger;

import util.DialogUtils;

/**
 * Custom Resources implementation that allows string overriding
 * based on runtime patch definitions.
 *
 * This wrapper intercepts string resource lookups and checks
 * a loaded patch map (patchStrings) before falling back
 * to the default Android resource system.
 */
public class LocaleContextWrapper extends Resources {

    // Wrapped original resource instance
    private final Resources baseResources;

    // Enables verbose debug logging
    private static boolean debugEnabled = false;

    // Encryption handler for encrypted string patches
    private static final AesCipher cipher = new AesCipher(Log.class.getCanonicalName());

    // Stores loaded string overrides:
    // key = string resource name
    // value = map of language -> translated value
    public static Map<String, Map<String, String>> patchStrings;

    /**
     * Creates a new wrapper around existing Resources instance.
     *
     * @param baseResources original resource instance
     */
    public LocaleContextWrapper(Resources baseResources) {
        // Copies the base instance's assets, display metrics and configuration so super.getString
        // resolves the same resources as the wrapped instance when no patch applies.
        super(baseResources.getAssets(),
                baseResources.getDisplayMetrics(),
                baseResources.getConfiguration());
        this.baseResources = baseResources;
    }

    /**
     * Decrypts value if it begins with the encryption marker.
     *
     * If marker is not present, returns original value.
     *
     * @param value possibly encrypted string
     * @return decrypted or original string
     */
    private static String decodeIfEncrypted(String value) {
        // The check is case-sensitive and only at the start; substring(5) drops exactly the five
        // characters of "_ENC_". A failed decryption yields null.
        if (value.startsWith("_ENC_")) {
            return cipher.decrypt(value.substring(5));
        }
        return value;
    }

    /**
     * Resolves a string resource by first checking
     * the dynamic patch map. Falls back to original
     * Android resource system if no patch exists.
     *
     * Fallback order:
     * 1. Current language
     * 2. English
     * 3. Original Android resource
     *
     * @param id string resource id
     * @return resolved string value
     */
    private String lookupString(int id) {
        // patchStrings is static, so one loaded map serves every wrapper; it stays null until
        // loadPatches assigns it.
        if (patchStrings == null) {
            logDebug("patchStrings not loaded");
            return super.getString(id);
        }

        // Patches are matched by resource entry name, so a patch applies whatever numeric id the
        // build assigns.
        String name = baseResources.getResourceEntryName(id);
        Map<String, String> languageMap = patchStrings.get(name);

        if (languageMap == null) {
            logDebug("Not found: " + id + " / " + name);
            return super.getString(id);
        }

        String lang = currentLanguage();
        // Keys are bare language codes such as "fr", with no region, so all French locales share
        // one entry.
        String value = languageMap.get(lang);

        if (value == null) {
            logDebug("Language not found: " + lang + ", fallback to English");
            value = languageMap.get("en");
        }

        if (value == null) {
            logDebug("Value not found even for English");
            return super.getString(id);
        }

        logDebug("Found value '" + value + "' for numeric id " + id +
                ", string name '" + name + "', language " + lang);
        // Returned as stored: only the whole file is checked for the _ENC_ marker, never
        // individual values.
        return value;
    }

    /**
     * Returns current language code.
     *
     * @return language code (e.g., "en"), or empty string if unavailable
     */
    @NonNull
    private String currentLanguage() {
        Configuration config = this.getConfiguration();
        if (config == null) return "";
        Locale locale = config.locale;
        if (locale == null) return "";
        return locale.getLanguage();
    }

    /**
     * Loads string patch definitions from "str.json".
     *
     * If the content starts with the encryption marker, it is decrypted first.
     * Parsed JSON is converted into nested map structure:
     *
     * {
     *   "string_name": {
     *       "en": "English",
     *       "fr": "French"
     *   }
     * }
     *
     * @param context context used to read the file
     */
    public static void loadPatches(Context context) {
        try {
            String jsonStr = DialogUtils.readFile(context, "str.json");
            if (jsonStr == null) {
                // A missing file leaves patchStrings unchanged and is only reported as an
                // analytics event.
                AnalyticsLogger.logEvent(context, "FailedToLoadStr");
                return;
            }
            String str = decodeIfEncrypted(jsonStr);

            Gson gson = new Gson();
            // Assigned only after parsing returns, so a parse failure lands in the catch and keeps
            // any earlier patchStrings.
            patchStrings = gson.fromJson(str, Map.class);
            logDebug("patchStrings: " + gson.toJson(patchStrings));

        } catch (Exception ex) {
            AnalyticsLogger.logEventWithParam(context, "LoadStrException", "excInfo",
                    ex.getClass().getName() + ": " + ex.getMessage());
        }
    }

    /**
     * Centralized debug logging method.
     *
     * @param msg log message
     */
    private static void logDebug(String msg) {
        if (debugEnabled) {
            Log.d("AppResources", msg);
        }
    }

    /**
     * Overrides default string lookup to apply patch logic.
     *
     * @param id string resource id
     * @return final resolved string
     */
    @Override
    public String getString(int id) throws NotFoundException {
        // Only the two getString overloads are overridden here; getText and other accessors go
        // straight to the base lookup without patches.
        return lookupString(id);
    }

    /**
     * Overrides formatted string lookup to apply patch logic
     * before formatting arguments.
     *
     * @param id resource id
     * @param args formatting arguments
     * @return formatted resolved string
     */
    @Override
    public String getString(int id, Object... args) throws NotFoundException {
        String str = lookupString(id);
        // Patching happens before formatting, so a patched value must carry the same format
        // specifiers as the original; String.format uses the default locale.
        return String.format(str, args);
    }
}

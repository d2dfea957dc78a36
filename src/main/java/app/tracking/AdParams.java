/*
 * Supplies ad unit IDs for each ad format. A static map is loaded once from the asset as.txt,
 * decoded by HexEncoder and parsed by Gson into format keys with ID arrays, and the prefix of its
 * first "i" entry becomes pubId. Each getter loads the map, then prefers the instance's own
 * comma-separated field, expanded by toPubIds, then the map's array for its key, and finally a
 * fixed single fallback ID. The instance fields have no setters here; their Gson names map JSON
 * keys such as "banners" onto them.
 */
package app.tracking;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.HexEncoder;
import unnamed.StringBuilders;

public final class AdParams {
    /**
     * Null until a parse succeeds; being static, one map serves all instances.
     */
    public static HashMap<String, String[]> adIdMap;

    @SerializedName("native") @Expose
    private String nativeId;
    @SerializedName("appOpen") @Expose
    private String appOpenId;
    @SerializedName("banners") @Expose
    private String bannerId;
    @SerializedName("bannersBig") @Expose
    private String bannerBigId;
    @SerializedName("collapsible") @Expose
    private String collapsibleId;
    @SerializedName("interstitials") @Expose
    private String interstitialId;
    @SerializedName("rewardeds") @Expose
    private String rewardedId;

    public static void loadAdParams(Context context) {
        // Once the map exists, later calls return at once; after a failed parse, each call reads
        // the asset again.
        if (adIdMap != null) return;

        String string = null;
        try {
            InputStream open = context.getAssets().open("as.txt");
            // The whole asset goes into one buffer sized by available() and filled by a single
            // read call.
            byte[] bytes = new byte[open.available()];
            open.read(bytes);
            open.close();
            string = new String(bytes, "UTF-8");
        } catch (IOException e) {
            // On a read failure, string stays null and is still passed to the decoder below.
            e.printStackTrace();
        }

        String string_ = (new HexEncoder("StringUtils.decodeHtml")).decode(string);
        Gson gson = new Gson();
        try {
            // The TypeToken keeps the generic type so Gson builds String keys with String[]
            // values; malformed JSON leaves adIdMap null.
            adIdMap = (HashMap) gson.fromJson(string_, new TypeToken<HashMap<String, String[]>>() {}.getType());
        } catch (JsonSyntaxException ex) {
            Log.d("TR@CK_Settings", StringBuilders.startBuilder("Ad params parse exception: ").append(ex.getMessage()).toString());
        }
        if (adIdMap != null && adIdMap.containsKey("i")) {
            // Keeps the part before the first slash of the first interstitial ID, e.g. "p1/u9"
            // gives "p1".
            pubId = adIdMap.get("i")[0].split("/")[0];
        } else {
            Log.d("TR@CK_Settings", "Can not init pub id");
        }
    }

    public static String pubId = "";

    @NonNull
    public static String[] toPubIds(String input) {
        // Example: with pubId "p" and input "a,b" the result is {"p/a", "p/b"}; an empty input
        // gives the single entry "p/".
        String[] split = input.split(",");
        String[] output = new String[split.length];
        for (int i = 0; i < split.length; i++) output[i] = pubId.concat("/").concat(split[i]);
        return output;
    }

    @NonNull
    public final String[] getNativeIds(Context context) {
        loadAdParams(context);
        // An empty field counts as unset and falls through to the map's "n" array.
        if (nativeId == null || nativeId.length() == 0) {
            String[] ads = adIdMap != null ? (String[]) adIdMap.get("n") : null;
            // A missing or empty array is replaced by one fixed fallback ID, so the result is
            // never empty.
            if (ads == null || ads.length <= 0) ads = new String[]{"ca-app-pub-3940256099942544/2247696110"};
            return ads;
        } else {
            return toPubIds(nativeId);
        }
    }

    @NonNull
    public final String[] getBannerIds(Context context) {
        loadAdParams(context);
        if (bannerId == null || bannerId.length() == 0) {
            String[] ads = adIdMap != null ? (String[]) adIdMap.get("b") : null;
            if (ads == null || ads.length <= 0) ads = new String[]{"ca-app-pub-3940256099942544/6300978111"};
            return ads;
        } else {
            return toPubIds(bannerId);
        }
    }

    @NonNull
    public final String[] getBannerBigIds(Context context) {
        loadAdParams(context);
        if (bannerBigId == null || bannerBigId.length() == 0) {
            // The big banner falls back to the same fixed ID as the regular banner.
            String[] ids = adIdMap != null ? adIdMap.get("bb") : null;
            if (ids == null || ids.length <= 0) ids = new String[]{"ca-app-pub-3940256099942544/6300978111"};
            return ids;
        } else {
            return toPubIds(bannerBigId);
        }
    }

    public static String interstitialOverride = null;

    @NonNull
    public final String[] getInterstitialIds(Context context) {
        // A set override skips the asset load and is split on commas without the pubId prefix.
        if (interstitialOverride != null) {
            Log.d("@AdSettings", "getInterstitialIds: using override");
            return interstitialOverride.split(",");
        }

        loadAdParams(context);
        if (interstitialId == null || interstitialId.length() == 0) {
            String[] ids = adIdMap != null ? (String[]) adIdMap.get("i") : null;
            if (ids == null || ids.length <= 0) ids = new String[]{"ca-app-pub-3940256099942544/1033173712"};
            return ids;
        } else {
            return toPubIds(interstitialId);
        }
    }

    public final boolean hasMultipleInterstitials(Context context) {
        // Looks only at the first ID and counts its "|"-separated parts, e.g. "a|b" gives 2, so
        // true.
        return this.getInterstitialIds(context)[0].split("\\|").length > 1;
    }

    @NonNull
    public final String[] getRewardedIds(Context context) {
        loadAdParams(context);
        if (rewardedId == null || rewardedId.length() == 0) {
            String[] ids = adIdMap != null ? (String[]) adIdMap.get("r") : null;
            if (ids == null || ids.length <= 0) ids = new String[]{"ca-app-pub-3940256099942544/5224354917"};
            return ids;
        } else {
            return toPubIds(rewardedId);
        }
    }
}

/*
 * Static lookup of icon providers by key that is filled on first use. The first findProvider call
 * loads every scanned provider class, and later calls read the cached map.
 */
package app.icons;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import providers.IconProvider;
import scanning.ProviderScanner;

public final class IconRegistry {
  private static boolean initialized = false;
  private static HashMap<String, IconProvider> providers = new HashMap<>();

  public static final String prefix = "a";

  public static IconProvider findProvider(Context context, String key) {
    loadProviders(context);
    // Returns null when no loaded provider has this key.
    return providers.get(key);
  }

  // Instantiates every provider class found by the scanner once and indexes it by its key.
  public static void loadProviders(Context context) {
    if (!initialized) {
      for (String provider : ProviderScanner.getProviderClassNames(context)) {
        try {
          IconProvider i = (IconProvider) Class.forName(provider).newInstance();
          // A later provider with the same key replaces an earlier one.
          providers.put(i.getKey(), i);
        } catch (Exception e) {
          Log.e("Android-Iconics", "Can't init: " + provider);
        }
      }
      // This is set even when some classes failed to load, so those are not retried.
      initialized = true;
    }
  }
}

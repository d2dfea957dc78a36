/*
 * Ad listener that drops load failures and keeps the base behaviour for other events.
 */
package org.fentavik.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NoOpAdListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {}
}

/*
 * Attached to the in-house interstitial's WebView. onPageFinished reads and writes the activity's
 * jsLoaded and adClosed flags, so the client and the activity share that state.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.fentavik.ui.SmartInterstitialActivity;

/**
 * Ends the loader of the in-house interstitial once its page has loaded, and starts the
 * countdown after which the close button shows.
 */
public final class AdWebViewClient extends WebViewClient {
    public final SmartInterstitialActivity activity;

    public AdWebViewClient(SmartInterstitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // onPageFinished can fire more than once for one page, for example on redirects. jsLoaded
        // makes the loader end and the countdown start only once, and a closed ad is left alone.
        if (activity.jsLoaded || activity.adClosed) {
            return;
        }
        activity.jsLoaded = true;
        activity.showLoader(false);
        activity.logoView.setVisibility(View.VISIBLE);
        activity.countdownText.setVisibility(View.VISIBLE);
        activity.countdown.start();
    }
}

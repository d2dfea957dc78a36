/*
 * Full-screen web ad screen. It shows a loader, loads a URL from a string resource into a
 * JavaScript-enabled WebView, and exposes openUrl and closeAd to page scripts as "AdContainer".
 * The adClosed flag gates every exit: the first back press, close click, closeAd or openUrl sets
 * it, and later calls do nothing. When onResume sees it set, it finishes the activity, so coming
 * back from an opened link closes the ad. Once started, a five-second countdown replaces the logo
 * and countdown text with the close button, unless the ad has already closed.
 */
package org.fentavik.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ksoichiro.android.observablescrollview.ObservableWebView;
import com.safedk.android.utils.Logger;

import java.util.Locale;

import org.fentavik.MbridgeLayoutIds;
import org.fentavik.MbridgeStringIds;
import org.fentavik.MbridgeViewIds;

import unnamed.ProgressChromeClient;
import unnamed.AdWebViewClient;

public class SmartInterstitialActivity extends AppCompatActivity {

    /**
     * While this is false, every onResume reconfigures the WebView and reloads the ad URL.
     */
    public boolean jsLoaded = false;
    /**
     * Set by the first close path and never reset. The close paths and the countdown callbacks all
     * check it.
     */
    public boolean adClosed = false;
    public ObservableWebView webView;
    public AppCompatImageView logoView;
    public AppCompatImageView closeButton;
    public TextView countdownText;
    public LottieAnimationView loadingView;
    /**
     * Built in onCreate, but it does not run until start() is called.
     */
    public CountDownTimer countdown;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MbridgeLayoutIds.defaultLayoutId);
        webView = findViewById(MbridgeViewIds.footerViewId);
        logoView = findViewById(MbridgeViewIds.closeButtonId);
        countdownText = findViewById(MbridgeViewIds.titleViewId);
        closeButton = findViewById(MbridgeViewIds.videoViewId);
        loadingView = findViewById(MbridgeViewIds.contentViewId);
        Log.d("SmartAdActivity", "Opened ad activity");
        // The loader hides the WebView and every overlay control until showLoader(false) is
        // called.
        showLoader(true);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        // Runs for 5000 ms and ticks every 1000 ms. Integer division truncates, so 4999 ms
        // remaining displays "4".
        countdown = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long ms) {
                Log.d("SmartAdActivity", "Countdown onTick " + ms + " " + adClosed);
                if (!adClosed) {
                    countdownText.setText(String.format(Locale.US, "%d", ms / 1000));
                }
            }

            @Override
            public void onFinish() {
                Log.d("SmartAdActivity", "Countdown onFinish " + adClosed);
                // The guard stops the close button from appearing over the loader after the ad has
                // closed.
                if (!adClosed) {
                    logoView.setVisibility(View.GONE);
                    countdownText.setVisibility(View.GONE);
                    closeButton.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is already set when the user returns, for example from the browser that openUrl
        // started, so the ad closes instead of showing again.
        if (adClosed) {
            Log.d("SmartAdActivity", "onResume after ad is triggered - finishing");
            showLoader(true);
            finish();
        } else {
            Log.d("SmartAdActivity", "onResume normal, js loaded " + (jsLoaded));

            if (!jsLoaded) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.getSettings().setDomStorageEnabled(true);
                // Only methods marked @JavascriptInterface are reachable from the page, for
                // example AdContainer.closeAd().
                webView.addJavascriptInterface(SmartInterstitialActivity.this, "AdContainer");
                webView.setWebChromeClient(new ProgressChromeClient());
                webView.setWebViewClient(new AdWebViewClient(SmartInterstitialActivity.this));
                // CookieManager is process-wide, so this setting affects every WebView in the app.
                CookieManager.getInstance().setAcceptCookie(true);
                String url = getString(MbridgeStringIds.rewardAppDescStringId);
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The first press sets the flag and then uses the default back handling. Later presses are
        // ignored.
        if (adClosed) {
            return;
        }
        adClosed = true;
        showLoader(true);
        super.onBackPressed();
    }

    @JavascriptInterface
    public void openUrl(String url) {
        Log.d("SmartAdActivity", "Open URL handler called for " + url);
        if (adClosed) {
            return;
        }
        adClosed = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoader(true);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // With the component and selector cleared, the intent resolves only from
                // ACTION_VIEW, BROWSABLE and the URI.
                intent.setComponent(null);
                intent.setSelector(null);
                startActivityLogged(SmartInterstitialActivity.this, intent);
            }
        });
    }

    // Reports the call to SafeDK before starting the activity
    private static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void closeAd() {
        Log.d("SmartAdActivity", "Close handler called");
        if (adClosed) {
            return;
        }
        adClosed = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoader(true);
                finish();
            }
        });
    }

    /**
     * Passing false only swaps the loader and the WebView. The logo, countdown and close button
     * change only when show is true.
     */
    public final void showLoader(boolean show) {
        Log.d("SmartAdActivity", "showLoader " + show);
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        webView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        if (show) {
            logoView.setVisibility(View.GONE);
            countdownText.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        }
    }
}

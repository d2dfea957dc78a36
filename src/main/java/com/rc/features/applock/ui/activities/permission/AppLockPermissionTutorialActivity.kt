/*
 * Shows an embedded video page in a web view and lets that page switch into fullscreen.
 * VideoChromeClient handles fullscreen by hiding the web view and showing the page's fullscreen
 * view in a separate container. It records that view and its callback in customView and
 * customViewCallback, which the activity also reads. The back key first leaves fullscreen, then
 * steps back through web history, and only then falls through to the default behaviour. onStop
 * also leaves fullscreen, and onPause/onResume are forwarded so the web view pauses and resumes
 * with the activity.
 */
package com.rc.features.applock.ui.activities.permission

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.applock.LayoutIds
import app.viewbinding.WebPageBinding

internal class AppLockPermissionTutorialActivity :
    AppCompatActivity() {
    private lateinit var binding: WebPageBinding

    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private var customView: View? = null

    private var videoChromeClient: VideoChromeClient? = null

    inner class VideoChromeClient() : WebChromeClient() {
        private var loadingView: View? = null
        /**
         * Inflates the loading layout on the first call and returns the same view on later calls.
         */
        override fun getVideoLoadingProgressView(): View? {
            if (loadingView == null) {
                loadingView = LayoutInflater.from(this@AppLockPermissionTutorialActivity)
                    .inflate(LayoutIds.videoLoadingProgress, null)
            }
            return loadingView
        }

        override fun onShowCustomView(
            view: View,
            requestedOrientation: Int,
            callback: CustomViewCallback
        ) {
            // The requested orientation is ignored, so both fullscreen entry points share the
            // two-argument logic below.
            onShowCustomView(view, callback)
        }

        override fun onShowCustomView(
            view: View,
            callback: CustomViewCallback
        ) {
            // Only one fullscreen view is kept at a time; a second request is refused at once
            // through its own callback, and the current view stays in place.
            if (customView != null) {
                callback.onCustomViewHidden()
                return
            }
            customView = view
            binding.webView.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
            binding.container.addView(view)
            customViewCallback = callback
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            // customView and customViewCallback are set together in onShowCustomView, so the
            // non-null assertions below hold whenever this check passes.
            if (customView == null) return
            binding.webView.visibility = View.VISIBLE
            binding.container.visibility = View.GONE

            customView!!.visibility = View.GONE
            binding.container.removeView(customView)
            // The page is told fullscreen has ended only after its view is detached; clearing
            // customView afterwards makes hasCustomView false again.
            customViewCallback!!.onCustomViewHidden()

            customView = null
        }
    }

    private fun setupWebView() {
        val client = TutorialWebViewClient()
        binding.webView.webViewClient = client
        videoChromeClient = VideoChromeClient()
        binding.webView.webChromeClient = videoChromeClient
        binding.webView.settings.javaScriptEnabled =
            true
        binding.webView.settings.builtInZoomControls =
            true
        binding.webView.settings.saveFormData =
            true
        binding.webView.loadUrl("https://www.youtube.com/embed/5HOds_056HU?autoplay=1&modestbranding=1&rel=0")

    }

    private fun init() {
        setupWebView()
        binding.image.setOnClickListener { onCloseClick() }
    }

    private fun onCloseClick() {
        finish()
    }


    fun hideVideoView() {
        // Needs setupWebView to have run so videoChromeClient is set; callers check hasCustomView
        // first.
        videoChromeClient!!.onHideCustomView()
    }

    fun hasCustomView(): Boolean {
        return customView != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = WebPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        if (keyCode ==
            KeyEvent.KEYCODE_BACK
        ) {
            if (hasCustomView()) {
                hideVideoView()
                return true
            }

            // customView is always null here because the branch above returned, so this only
            // checks for web history; with none, the default handling runs.
            if (customView == null && binding.webView.canGoBack()
            ) {
                binding.webView.goBack()
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }


    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Leaving fullscreen on stop means the activity comes back showing the normal web view.
        if (hasCustomView()) {
            hideVideoView()
        }
    }

    inner class TutorialWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            // Returning the default result lets the WebView load every link itself instead of
            // passing it elsewhere.
            return super.shouldOverrideUrlLoading(view, url)
        }
    }
}

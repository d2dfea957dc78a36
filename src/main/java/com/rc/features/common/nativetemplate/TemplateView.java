package com.rc.features.common.nativetemplate;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ui.style.TextStyles;

/**
 * A native ad row: the ad's headline, body and call to action inside a NativeAdView, which
 * reports the ad's impressions and clicks.
 */
public class TemplateView extends FrameLayout {
    private final NativeAdView nativeAdView;
    private final TextView primaryView;
    private final TextView bodyView;
    private final Button callToActionView;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nativeAdView = new NativeAdView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        primaryView = new TextView(context);
        bodyView = new TextView(context);
        callToActionView = new Button(context);
        content.addView(primaryView);
        content.addView(bodyView);
        content.addView(callToActionView);
        nativeAdView.addView(content);
        addView(nativeAdView);
    }

    /** Applies the styles that are set; a zero size or colour and a null typeface or background keep the view's own. */
    public void setStyles(TextStyles styles) {
        applyStyle(primaryView, styles.getTitleBackground(), styles.getTitleTextSize(), styles.getTitleTextColor(), styles.getTitleTypeface());
        applyStyle(bodyView, styles.getBodyBackground(), styles.getBodyTextSize(), styles.getBodyTextColor(), styles.getBodyTypeface());
        applyStyle(callToActionView, styles.getButtonBackground(), styles.getButtonTextSize(), styles.getButtonTextColor(), styles.getButtonTypeface());
        invalidate();
        requestLayout();
    }

    private static void applyStyle(TextView view, ColorDrawable background, float textSize, int textColor, android.graphics.Typeface typeface) {
        if (background != null) view.setBackground(background);
        if (textSize > 0) view.setTextSize(textSize);
        if (textColor != 0) view.setTextColor(textColor);
        if (typeface != null) view.setTypeface(typeface);
    }

    public void setNativeAd(NativeAd nativeAd) {
        if (nativeAd == null) {
            return;
        }
        primaryView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());
        nativeAdView.setHeadlineView(primaryView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setNativeAd(nativeAd);
    }
}

/*
 * Binds the Wi-Fi accelerator start page's six views from one inflated tree and exposes them as
 * public fields, with the LinearLayout root returned by getRoot. inflate builds the tree with no
 * parent and hands it to bind, the only caller of the private constructor. bind looks the views up
 * in a fixed order and either returns a complete binding or throws, naming the first id it could
 * not find, so a binding never holds a missing view.
 */
package com.rc.features.wifiaccelerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rc.features.wifiaccelerator.R;

/**
 * View binding over the Wi-Fi accelerator's start page (R.layout.wifi_accelerator_start_page).
 */
public final class WifiAcceleratorStartPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final Button startButton;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final ImageView proButton;

    @NonNull
    public final Toolbar toolbar;

    private WifiAcceleratorStartPageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
            @NonNull LottieAnimationView animationView, @NonNull Button startButton,
            @NonNull ProgressBar loadingView, @NonNull ImageView proButton, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.animationView = animationView;
        this.startButton = startButton;
        this.loadingView = loadingView;
        this.proButton = proButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifiAcceleratorStartPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's own layout_ attributes are not turned into layout params,
        // so the caller must add getRoot() to its container itself.
        return bind(inflater.inflate(R.layout.wifi_accelerator_start_page, null, false));
    }

    @NonNull
    public static WifiAcceleratorStartPageBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when one fails it still holds that view's id for
        // the throw below. The checks run adContainer, animationView, startButton, loadingView,
        // proButton, toolbar, and only the first missing view is reported.
        int id = R.id.adContainer;
        FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
        if (adContainer != null) {
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView != null) {
                id = R.id.startButton;
                Button startButton = ViewBindings.findChildViewById(rootView, id);
                if (startButton != null) {
                    id = R.id.loadingView;
                    ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
                    if (loadingView != null) {
                        id = R.id.proButton;
                        ImageView proButton = ViewBindings.findChildViewById(rootView, id);
                        if (proButton != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // The root itself is cast, so a layout whose top view is not a
                                // LinearLayout fails here with ClassCastException even when all
                                // six children exist.
                                return new WifiAcceleratorStartPageBinding((LinearLayout) rootView, adContainer,
                                        animationView, startButton, loadingView, proButton, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup. For example, a missing toolbar leaves id at
        // R.id.toolbar, and the message ends in that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

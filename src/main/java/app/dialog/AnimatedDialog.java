/*
 * Base dialog that inflates a layout chosen by the subclass, sizes its window to a fraction of the
 * screen width and plays optional enter and exit animations. Subclasses supply the layout id, view
 * setup, width ratio and two animator factories. onCreate inflates the layout and caches the
 * display metrics, which onAttachedToWindow later uses for the width. dismiss holds back the real
 * close until the exit animation ends or is cancelled.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import res.ThemeRes;

public abstract class AnimatedDialog extends Dialog {
    protected Context context;
    protected DisplayMetrics metrics;
    protected int dialogWidth;
    /**
     * Fraction of the screen width given to the window; 0 means the window wraps its content
     * instead.
     */
    protected float widthRatio = 1.0f;
    protected AnimatorSet dismissAnimator;
    protected AnimatorSet showAnimator;

    public AnimatedDialog(@NonNull Context context) {
        super(context, ThemeRes.dialogTheme);
        this.context = context;
    }
    @Override
    public void dismiss() {
        // A new exit animator is built on every call, and with none the dialog closes at once;
        // otherwise the window stays up until the animation ends or is cancelled.
        dismissAnimator = createDismissAnimator();
        if (dismissAnimator == null) {
            dismissDialog();
        } else {
            dismissAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    dismissDialog();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                    dismissDialog();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            dismissAnimator.start();
        }
    }

    /**
     * Closes the window straight through Dialog.dismiss and skips the exit animation; the
     * animation listeners call this so they do not re-enter the overridden dismiss.
     */
    public void dismissDialog() {
        super.dismiss();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window dialogWindow = getWindow();
        widthRatio = getWidthRatio();
        if (widthRatio == 0) {
            dialogWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // For example, a screen 1080 pixels wide with ratio 0.9 gives 972, and the cast drops
            // any fraction. metrics is set in onCreate, which runs before the window is attached.
            dialogWidth = (int)(metrics.widthPixels * widthRatio);
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dialogWidth;
        dialogWindow.setAttributes(lp);
        showAnimator = createShowAnimator();
        if (showAnimator != null) {
            showAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Cancelling the enter animation closes the dialog without running an exit
                    // animation.
                    dismissDialog();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            showAnimator.start();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id must be positive; otherwise onCreate throws before any view is created.
        if (getLayoutResId() <= 0) {
            throw new RuntimeException("layout resId undefind");
        }
        setContentView(getLayoutResId());
        metrics = context.getResources().getDisplayMetrics();
        initViews();
    }
    protected abstract int getLayoutResId();

    protected abstract void initViews();

    protected abstract AnimatorSet createShowAnimator();

    protected abstract AnimatorSet createDismissAnimator();

    protected abstract float getWidthRatio();
}

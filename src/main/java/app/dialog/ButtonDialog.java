/*
 * Dialog with one button. When a listener is set, a click closes the dialog and then notifies the
 * listener. It has no animations and uses 90% of the screen width.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;
import res.ViewIds;

public class ButtonDialog extends AnimatedDialog {
    private Button button;

    public ButtonDialog(@NonNull Context context) {
        super(context);
    }

    private void onButtonClick(View view) {
        // Without a listener, a click does nothing and the dialog stays open. When there is one,
        // dismiss is requested before onClick is called.
        if (listener != null) {
            dismiss();
            listener.onClick();
        }
    }
    @Override
    protected void initViews() {
        button = findViewById(ViewIds.button);
        button.setOnClickListener(this::onButtonClick);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.buttonDialog;
    }

    private ButtonListener listener;

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    protected AnimatorSet createShowAnimator() {
        return null;
    }

    @Nullable
    @Override
    protected AnimatorSet createDismissAnimator() {
        return null;
    }

    @Override
    protected float getWidthRatio() {
        return 0.9f;
    }

    public interface ButtonListener {
        void onClick();
    }
}

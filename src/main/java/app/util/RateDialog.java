package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talrolor.fox.R;
import com.safedk.android.utils.Logger;

/**
 * Shows a dialog to ask the user to rate the app.
 */
public class RateDialog implements DialogInterface.OnClickListener {

    /*
     * Shared preferences used by AppRate
     */
    final private SharedPreferences prefs;
    /*
     * The view of the content dialog
     */
    private View contentView;
    /*
     * The text view of the dialog's message
     */
    private TextView messageView;
    /*
     * The rating bar of the dialog
     */
    private RatingBar ratingBar;
    /*
     * The context in which AppRate is used
     */
    final private Context context;
    /*
     * The dialog built by AppRate
     */
    private AlertDialog dialog;
    /*
     * Boolean used to determine if the user has already rated
     */
    private boolean rated = false;

    /*
     * Listener used to callback when rate button is clicked
     */
    private RateListener listener;

    /*
     * Listener used to callback when a rating below the minimum is submitted
     */
    private FeedbackListener feedbackListener;

    /*
     * Custom text for the title
     */
    private String titleText = null;
    private String messageText = null;
    private String rateButtonText;
    private String laterButtonText;
    private String noButtonText;
    private int tintColor;
    private String email;

    /*
     * The default rating required to go to the store
     */
    private int minStars = 4;

    /**
     * Constructor of RateDialog.
     *
     * @param ctx The context in which AppRate is used
     */
    public RateDialog(Context ctx, String mail) {
        context = ctx;
        prefs = ctx.getSharedPreferences("apprate", Context.MODE_PRIVATE);
        email = mail;
    }


    /**
     * Builds the dialog to show when the conditions are met.
     */
    private void buildDialog(boolean showNoButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        contentView = LayoutInflater.from(context).inflate(R.layout.stars, null);

        String title = titleText != null ? titleText
                : String.format(
                context.getResources().getString(R.string.rate_title),
                context.getResources().getString(org.litepal.R.string.app_name));

        String message = messageText != null ? messageText
                : context.getResources().getString(R.string.rate_message);

        messageView = (TextView) contentView.findViewById(R.id.text_content);
        messageView.setText(message);


        ratingBar = (RatingBar) contentView.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Log.d("CyFoxAppRate", "Rating changed : " + rating);
                // The rated field is never set in the code shown, so this branch stays inactive
                // and store opening happens only through the Rate button.
                if (rated && rating >= minStars) {
                    openStore();
                    if (listener != null) {
                        listener.onRated((int) ratingBar.getRating(), true);
                    }
                }

                // Keeps Rate disabled until at least one star is chosen; the click handler also
                // returns early on a zero rating.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(rating > 0);
            }
        });

        // The tintColor field is never assigned in the code shown, so it stays 0 rather than -1
        // and this tint runs with color 0.
        if (tintColor != -1) {
            // Layers 1 and 2 of the star drawable are tinted and layer 0 is left alone; a
            // non-layered progress drawable would throw ClassCastException here.
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            stars.getDrawable(1).setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(2).setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        }


        builder.setTitle(title)
                .setView(contentView)
                .setPositiveButton(rateButtonText != null ? rateButtonText : context.getResources()
                        .getString(R.string.rate_button), this)
                .setNegativeButton(laterButtonText != null ? laterButtonText : context.getResources()
                        .getString(R.string.rate_later), this);

        if (showNoButton) {
            builder.setNeutralButton(noButtonText != null ? noButtonText
                    : context.getResources().getString(R.string.rate_no), this);
        }


        dialog = builder.create();

        // Rate has to be disabled after show, because getButton returns buttons only once the
        // dialog exists on screen.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
            }
        });
    }


    /**
     * Sets the listener to callback when a button is clicked.
     *
     * @param listener The listener to use
     * @return This instance for chaining
     */
    public RateDialog setListener(RateListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Sets the minimum rating to go to the store
     *
     * @param minStars The minimum rating
     * @return This instance for chaining
     */
    public RateDialog setMinStars(int minStars) {
        this.minStars = minStars;
        return this;
    }


    /*
     * Disables AppRate if the user has clicked the given button.
     */
    private void disable() {
        // This opens the same "apprate" file as prefs, so showIfNeeded will see the flag.
        SharedPreferences.Editor editor = context.getSharedPreferences("apprate", Context.MODE_PRIVATE).edit();

        editor.putBoolean("disabled", true);
        editor.apply();
    }

    /*
     * Opens the store for the current app.
     * export to brosser in case of no playstore
     */
    private void openStore() {

        final String appPackage = context.getPackageName();
        try {
            // If no app handles market: links, the same page is opened over https instead.
            startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
        } catch (ActivityNotFoundException anfe) {
            startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
        }
    }

    /*
     * Opens user's mail client to send the feedback
     */
    private void sendFeedback() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/email");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, String.format(
                context.getResources().getString(R.string.rate_feedback_subject),
                context.getResources().getString(org.litepal.R.string.app_name)) + " (" + context.getPackageName() + ")");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        startActivitySafely(context, Intent.createChooser(intent, context.getResources().getString(R.string.rate_feedback)));
    }

    private void showIfNeeded(boolean showNoButton) {
        // The disabled flag is checked only when the No button is shown; without it the dialog
        // always appears.
        boolean isDisabled = prefs.getBoolean("disabled", false);

        if (!showNoButton || (showNoButton && !isDisabled)) {
            buildDialog(showNoButton);
            dialog.show();
        }
    }

    /**
     * Shows the rate dialog if the specified number of launches has been reached.
     */
    public void showAfter(boolean showNoButton, int numLaunches) {
        // The dialog is built here, and showIfNeeded builds it again when it shows, so the dialog
        // shown is the second one.
        buildDialog(showNoButton);
        SharedPreferences.Editor editor = prefs.edit();

        // This counts calls, not real launches, and it goes up on every call even when the dialog
        // is not shown.
        int numOfAccess = prefs.getInt("numOfAccess", 0);
        numOfAccess++;
        editor.putInt("numOfAccess", numOfAccess);
        editor.apply();

        if (numOfAccess >= numLaunches) {
            showIfNeeded(showNoButton);
        }

    }


    /*
     * Callback called when a button is clicked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE: // Rate button
                // RatingBar gives a float, so the cast drops half stars: 3.5 becomes 3, which is
                // below a minimum of 4.
                int rating = (int) ratingBar.getRating();
                if (rating <= 0) return;
                if (rating < minStars) {
                    if (feedbackListener == null) sendFeedback();
                    else feedbackListener.onFeedback(rating);
                } else if (!rated) openStore();
                // Any rating submitted through Rate disables later prompts, whether it went to the
                // store or to feedback.
                disable();

                if (listener != null) {
                    // The second argument is true only when this click opened the store.
                    listener.onRated(rating, !rated && rating >= minStars);
                }
                this.dialog.hide();

                break;
            case DialogInterface.BUTTON_NEGATIVE: // Later button
                SharedPreferences.Editor editor = prefs.edit();
                // Later resets the counter, so with numLaunches above 0 the prompt waits for that
                // many more calls.
                editor.putInt("numOfAccess", 0);
                editor.apply();
                this.dialog.hide();
                break;

            case DialogInterface.BUTTON_NEUTRAL: // No button
                disable();
                this.dialog.hide();
                break;
        }
    }

    public static void startActivitySafely(Context ctx, Intent it) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is skipped; other start failures, such as ActivityNotFoundException, still
        // reach the caller.
        if (it != null) {
            ctx.startActivity(it);
        }

    }

    public interface RateListener {
        void onRated(int rating, boolean openedPlaystore);
    }

    public interface FeedbackListener {
        void onFeedback(int rating);
    }

}

/*
 * Binds the card content layout's child views by ID into typed, public, final fields, so callers
 * reach them without their own lookups. inflate builds the view tree from LayoutIds.cardContent,
 * adds it to the parent if asked, and hands the root to bind. bind resolves the 23 children one
 * after another; on the first absent ID, missingId throws a NullPointerException naming that
 * resource. A binding is only built when every child is found and the root is a ConstraintLayout,
 * so no field of a returned instance is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

/**
 * The constructor is private, so bind is the only way to get an instance. bind runs every check
 * before the constructor, so each field is set exactly once from a view that was already found.
 */
public final class CardContentBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, as the ViewBinding interface requires. It is
     * the same object that was passed to bind, cast to ConstraintLayout rather than looked up by
     * ID.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final TextView summaryText;

    /**
     * Only stores its arguments. All null and type checks happen in bind before this call, and the
     * parameters come in the same order as those lookups.
     */
    private CardContentBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull Button actionButton,
                               @NonNull ImageView iconImage,
                               @NonNull ImageView thumbImage,
                               @NonNull TextView titleText,
                               @NonNull TextView subtitleText,
                               @NonNull TextView bodyText,
                               @NonNull TextView captionText,
                               @NonNull TextView priceText,
                               @NonNull TextView ratingText,
                               @NonNull TextView countText,
                               @NonNull TextView dateText,
                               @NonNull TextView authorText,
                               @NonNull TextView tagText,
                               @NonNull TextView linkText,
                               @NonNull TextView noteText,
                               @NonNull TextView statusText,
                               @NonNull TextView footerText,
                               @NonNull TextView labelText,
                               @NonNull TextView hintText,
                               @NonNull TextView errorText,
                               @NonNull TextView extraText,
                               @NonNull TextView buttonText,
                               @NonNull TextView summaryText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.thumbImage = thumbImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.tagText = tagText;
        this.linkText = linkText;
        this.noteText = noteText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.extraText = extraText;
        this.buttonText = buttonText;
        this.summaryText = summaryText;
    }

    /**
     * Returns the inflated or bound root itself, not a copy. Callers use it to place the whole
     * card, for example as an item view or as the child just added by inflate.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes the parent to the inflater with attachToRoot false, so the parent is only used to
     * turn the root's layout_ attributes into matching LayoutParams. The view is then added by
     * hand when attachToParent is true. In that case parent must be non-null, because addView is
     * called on it directly; the view is appended after the parent's existing children.
     */
    @NonNull
    public static CardContentBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.cardContent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a child ID is missing the exception is
        // thrown while the root is already a child of the parent.
        return bind(root);
    }

    /**
     * Looks up each child with ViewBindings.findChildViewById, which searches among the
     * descendants of rootView, in the same order as the fields. The first lookup that returns null
     * ends the method through missingId. Example: if both cardThumbImage and cardTitleText are
     * absent, the message names only cardThumbImage, because that check runs first.
     */
    @NonNull
    public static CardContentBinding bind(@NonNull View rootView) {
        // Reused for every lookup, so it always holds the ID of the most recent search, and each
        // failure branch can pass that ID to missingId.
        int id;

        id = ViewIds.cardActionButton;
        // The generic result is cast to the local's declared type at this assignment. A view that
        // carries this ID but is not a Button throws ClassCastException here instead of reaching
        // the null check.
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardIconImage;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardThumbImage;
        ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
        if (thumbImage == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardTitleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardSubtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardBodyText;
        TextView bodyText = ViewBindings.findChildViewById(rootView, id);
        if (bodyText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardCaptionText;
        TextView captionText = ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardPriceText;
        TextView priceText = ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardRatingText;
        TextView ratingText = ViewBindings.findChildViewById(rootView, id);
        if (ratingText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardCountText;
        TextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardDateText;
        TextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardAuthorText;
        TextView authorText = ViewBindings.findChildViewById(rootView, id);
        if (authorText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardTagText;
        TextView tagText = ViewBindings.findChildViewById(rootView, id);
        if (tagText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardLinkText;
        TextView linkText = ViewBindings.findChildViewById(rootView, id);
        if (linkText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardNoteText;
        TextView noteText = ViewBindings.findChildViewById(rootView, id);
        if (noteText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardStatusText;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardFooterText;
        TextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardLabelText;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardHintText;
        TextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardErrorText;
        TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardExtraText;
        TextView extraText = ViewBindings.findChildViewById(rootView, id);
        if (extraText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.cardButtonText;
        TextView buttonText = ViewBindings.findChildViewById(rootView, id);
        if (buttonText == null) {
            return missingId(rootView, id);
        }

        // Once this last check passes, all 23 children have been found.
        id = ViewIds.cardSummaryText;
        TextView summaryText = ViewBindings.findChildViewById(rootView, id);
        if (summaryText == null) {
            return missingId(rootView, id);
        }

        // The root is cast rather than searched for, so bind also needs rootView itself to be a
        // ConstraintLayout. Any other root type throws ClassCastException, but only after all the
        // child lookups have succeeded.
        return new CardContentBinding((ConstraintLayout) rootView,
                actionButton,
                iconImage,
                thumbImage,
                titleText,
                subtitleText,
                bodyText,
                captionText,
                priceText,
                ratingText,
                countText,
                dateText,
                authorText,
                tagText,
                linkText,
                noteText,
                statusText,
                footerText,
                labelText,
                hintText,
                errorText,
                extraText,
                buttonText,
                summaryText);
    }

    // Always throws; the return type only lets callers write "return missingId(...)".
    @NonNull
    private static CardContentBinding missingId(@NonNull View rootView, int missingId) {
        // getResourceName turns the integer ID into its full package:type/entry name, so the
        // message shows which layout ID is absent rather than a bare number.
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

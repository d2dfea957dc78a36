/*
 * Binds the views of the scrollable ad screen layout by ID into typed, public, final fields for
 * callers to fill and wire up. Both inflate overloads build the tree from
 * LayoutIds.scrollableAdScreen; the three-argument one can also add it to a parent. Both then call
 * bind, which resolves 42 descendants in a fixed order and fails on the first absent ID through
 * missingId. The root must be a ConstraintLayout. The binding only finds views: it sets no text,
 * listeners or animation state, and it holds the views for as long as the binding lives.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.rc.features.common.nativetemplate.TemplateView;

import res.LayoutIds;
import res.ViewIds;

/**
 * Instances come only from bind, through the private constructor, so all 42 child fields and the
 * root are fixed at creation and can't later point elsewhere.
 */
public final class ScrollableAdScreenBinding implements ViewBinding {
    /**
     * Not looked up by ID: it is the view passed to bind, cast to ConstraintLayout, and getRoot is
     * the only way it is exposed.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Typed as the Lottie library's animation view, so the view with ViewIds.animationView must be
     * that class or a subclass. bind finds it but does not start or configure any animation.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * contentLayout, cardLayout and footerLayout are separate ConstraintLayout descendants of the
     * root ConstraintLayout. Each is found by its own ID, so their nesting inside the layout is
     * not checked here.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final Button actionButton;

    /**
     * Declared as plain View, so a view of any class passes the lookup for this ID; only its
     * presence is enforced. dividerFirst to dividerFourth follow the same rule.
     */
    @NonNull
    public final View dividerView;

    /**
     * imageFirst to imageNinth are nine ImageView fields, each bound from its own ID. A view of a
     * different class with one of these IDs fails the cast in bind.
     */
    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final ImageView imageFourth;

    @NonNull
    public final ImageView imageFifth;

    @NonNull
    public final ImageView imageSixth;

    @NonNull
    public final ImageView imageSeventh;

    @NonNull
    public final ImageView imageEighth;

    @NonNull
    public final ImageView imageNinth;

    @NonNull
    public final View dividerFirst;

    @NonNull
    public final View dividerSecond;

    @NonNull
    public final View dividerThird;

    @NonNull
    public final View dividerFourth;

    @NonNull
    public final ConstraintLayout cardLayout;

    /**
     * Typed as TemplateView from the features package, so the view with ViewIds.nativeAdView must
     * be exactly that class or a subclass of it.
     */
    @NonNull
    public final TemplateView nativeAdView;

    /**
     * optionOne to optionFour are four RadioButton fields found one by one. bind does not read or
     * set their checked state.
     */
    @NonNull
    public final RadioButton optionOne;

    @NonNull
    public final RadioButton optionTwo;

    @NonNull
    public final RadioButton optionThree;

    @NonNull
    public final RadioButton optionFour;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * A NestedScrollView found by ID like any other child. The binding does not connect it to
     * appBarLayout or toolbar; any such link comes from the layout or from callers.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * This is the AppCompat Toolbar, not android.widget.Toolbar. A platform Toolbar with this ID
     * would fail the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * titleText to footerText are the 14 TextView fields. They are looked up last, in this order,
     * after every container, image and control.
     */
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

    /**
     * Only assigns. Every reference was already checked for null and cast to its type in bind, in
     * the same order as these 43 parameters.
     */
    private ScrollableAdScreenBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull LottieAnimationView animationView,
                                      @NonNull AppBarLayout appBarLayout,
                                      @NonNull ConstraintLayout contentLayout,
                                      @NonNull ImageView iconView,
                                      @NonNull Button actionButton,
                                      @NonNull View dividerView,
                                      @NonNull ImageView imageFirst,
                                      @NonNull ImageView imageSecond,
                                      @NonNull ImageView imageThird,
                                      @NonNull ImageView imageFourth,
                                      @NonNull ImageView imageFifth,
                                      @NonNull ImageView imageSixth,
                                      @NonNull ImageView imageSeventh,
                                      @NonNull ImageView imageEighth,
                                      @NonNull ImageView imageNinth,
                                      @NonNull View dividerFirst,
                                      @NonNull View dividerSecond,
                                      @NonNull View dividerThird,
                                      @NonNull View dividerFourth,
                                      @NonNull ConstraintLayout cardLayout,
                                      @NonNull TemplateView nativeAdView,
                                      @NonNull RadioButton optionOne,
                                      @NonNull RadioButton optionTwo,
                                      @NonNull RadioButton optionThree,
                                      @NonNull RadioButton optionFour,
                                      @NonNull ConstraintLayout footerLayout,
                                      @NonNull NestedScrollView scrollView,
                                      @NonNull Toolbar toolbar,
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
                                      @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.dividerView = dividerView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.imageFifth = imageFifth;
        this.imageSixth = imageSixth;
        this.imageSeventh = imageSeventh;
        this.imageEighth = imageEighth;
        this.imageNinth = imageNinth;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
        this.cardLayout = cardLayout;
        this.nativeAdView = nativeAdView;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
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
    }

    /**
     * Returns the root view held since bind, which callers pass on, for example to setContentView
     * or to a parent, to show the whole screen.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Delegates with a null parent and attachToParent false. With no parent, the inflater has no
     * source for LayoutParams, so the root's layout_ attributes are not applied until a later
     * parent assigns its own.
     */
    @NonNull
    public static ScrollableAdScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflate call. The parent, when given, only supplies
     * LayoutParams, and addView is done here so the same view goes on to bind. A true
     * attachToParent with a null parent fails at addView, so callers must give a parent whenever
     * they ask for attaching.
     */
    @NonNull
    public static ScrollableAdScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.scrollableAdScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If any child is missing, bind throws after addView has run, so the root may stay
        // attached to the parent even though no binding is returned.
        return bind(root);
    }

    /**
     * Runs 42 lookups through ViewBindings.findChildViewById, which searches rootView's
     * descendants. Each null result returns through missingId, which throws, so only the first
     * absent ID in this order is reported. Example: if optionTwo and titleText are both missing,
     * the message names optionTwo, because its check comes earlier.
     */
    @NonNull
    public static ScrollableAdScreenBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so each failure branch reports exactly the ID
        // that was just searched for.
        int id;

        id = ViewIds.animationView;
        // The generic lookup result is cast to LottieAnimationView on assignment. A view of
        // another class with this ID throws ClassCastException here, before the null check runs.
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.appBarLayout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.iconView;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.actionButton;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.dividerView;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView == null) {
            return missingId(rootView, id);
        }

        // Nine image lookups in sequence, imageFirst to imageNinth. Each one must succeed before
        // the next runs, so a layout that lacks imageFifth never reaches the search for
        // imageSixth.
        id = ViewIds.imageFirst;
        ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
        if (imageFirst == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.imageSecond;
        ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
        if (imageSecond == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.imageThird;
        ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
        if (imageThird == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.imageFourth;
        ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
        if (imageFourth == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.imageFifth;
        ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
        if (imageFifth == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.imageSixth;
        ImageView imageSixth = ViewBindings.findChildViewById(rootView, id);
        if (imageSixth == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.imageSeventh;
        ImageView imageSeventh = ViewBindings.findChildViewById(rootView, id);
        if (imageSeventh == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.imageEighth;
        ImageView imageEighth = ViewBindings.findChildViewById(rootView, id);
        if (imageEighth == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.imageNinth;
        ImageView imageNinth = ViewBindings.findChildViewById(rootView, id);
        if (imageNinth == null) {
            return missingId(rootView, id);
        }

        // The four divider lookups store plain View references, so only a missing ID can fail
        // them, never a type mismatch.
        id = ViewIds.dividerFirst;
        View dividerFirst = ViewBindings.findChildViewById(rootView, id);
        if (dividerFirst == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.dividerSecond;
        View dividerSecond = ViewBindings.findChildViewById(rootView, id);
        if (dividerSecond == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.dividerThird;
        View dividerThird = ViewBindings.findChildViewById(rootView, id);
        if (dividerThird == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.dividerFourth;
        View dividerFourth = ViewBindings.findChildViewById(rootView, id);
        if (dividerFourth == null) {
            return missingId(rootView, id);
        }

        // cardLayout is searched from rootView, not from contentLayout, so bind accepts it
        // wherever it sits under the root.
        id = ViewIds.cardLayout;
        ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
        if (cardLayout == null) {
            return missingId(rootView, id);
        }

        // A view with this ID whose class is not TemplateView or a subclass of it throws
        // ClassCastException at this assignment.
        id = ViewIds.nativeAdView;
        TemplateView nativeAdView = ViewBindings.findChildViewById(rootView, id);
        if (nativeAdView == null) {
            return missingId(rootView, id);
        }

        // Four RadioButton lookups. Because the checks are ordered, the reported ID is the
        // lowest-numbered option that is missing.
        id = ViewIds.optionOne;
        RadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
        if (optionOne == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.optionTwo;
        RadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
        if (optionTwo == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.optionThree;
        RadioButton optionThree = ViewBindings.findChildViewById(rootView, id);
        if (optionThree == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.optionFour;
        RadioButton optionFour = ViewBindings.findChildViewById(rootView, id);
        if (optionFour == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.footerLayout;
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
        if (footerLayout == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missingId(rootView, id);
        }

        // A match with a platform Toolbar or any other class throws ClassCastException at this
        // assignment rather than being reported by missingId.
        id = ViewIds.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            return missingId(rootView, id);
        }

        // The 14 TextView lookups run after all the other views. A missing text ID is only
        // reported once every earlier check has passed.
        id = ViewIds.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.bodyText;
        TextView bodyText = ViewBindings.findChildViewById(rootView, id);
        if (bodyText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.captionText;
        TextView captionText = ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.priceText;
        TextView priceText = ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.ratingText;
        TextView ratingText = ViewBindings.findChildViewById(rootView, id);
        if (ratingText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.countText;
        TextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.dateText;
        TextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.authorText;
        TextView authorText = ViewBindings.findChildViewById(rootView, id);
        if (authorText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.tagText;
        TextView tagText = ViewBindings.findChildViewById(rootView, id);
        if (tagText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.linkText;
        TextView linkText = ViewBindings.findChildViewById(rootView, id);
        if (linkText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.noteText;
        TextView noteText = ViewBindings.findChildViewById(rootView, id);
        if (noteText == null) {
            return missingId(rootView, id);
        }

        id = ViewIds.statusText;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            return missingId(rootView, id);
        }

        // Once this last check passes, all 42 children have been found.
        id = ViewIds.footerText;
        TextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
            return missingId(rootView, id);
        }

        // The root is cast directly, so a rootView that is not a ConstraintLayout throws
        // ClassCastException here, after all the child lookups have succeeded.
        return new ScrollableAdScreenBinding((ConstraintLayout) rootView,
                animationView,
                appBarLayout,
                contentLayout,
                iconView,
                actionButton,
                dividerView,
                imageFirst,
                imageSecond,
                imageThird,
                imageFourth,
                imageFifth,
                imageSixth,
                imageSeventh,
                imageEighth,
                imageNinth,
                dividerFirst,
                dividerSecond,
                dividerThird,
                dividerFourth,
                cardLayout,
                nativeAdView,
                optionOne,
                optionTwo,
                optionThree,
                optionFour,
                footerLayout,
                scrollView,
                toolbar,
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
                footerText);
    }

    // Always throws; the return type only lets callers write "return missingId(...)".
    @NonNull
    private static ScrollableAdScreenBinding missingId(@NonNull View rootView, int missingId) {
        // getResourceName gives the full package:type/entry name for the ID, so the exception
        // message points to the missing layout entry rather than an integer.
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

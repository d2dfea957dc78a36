/*
 * Gives typed, non-null access to seven child views of the onboarding layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and hands it to bind, which looks
 * each id up under the root in a fixed order and throws on the first one missing. The views are
 * captured once in final fields, so a binding stays tied to the tree it was built from and has to
 * be rebuilt after a fresh inflation.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.LayoutIds;
import app.ViewIds;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Provides typed access to the layout views and an inflate/bind pair.
 */
public final class OnboardingBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
     */
    @NonNull private final ConstraintLayout root;

    /**
     * pager and viewPager come from separate ids and from unrelated classes, so they are always
     * two different view objects.
     */
    @NonNull public final ViewPager pager;
    @NonNull public final AppCompatImageView imageView;
    @NonNull public final Button nextButton;
    @NonNull public final TextView titleText;
    @NonNull public final DotsIndicator dotsIndicator;
    @NonNull public final Guideline guideline;
    @NonNull public final ViewPager2 viewPager;

    private OnboardingBinding(
            @NonNull ConstraintLayout root,
            @NonNull ViewPager pager,
            @NonNull AppCompatImageView imageView,
            @NonNull Button nextButton,
            @NonNull TextView titleText,
            @NonNull DotsIndicator dotsIndicator,
            @NonNull Guideline guideline,
            @NonNull ViewPager2 viewPager
    ) {
        this.root = root;
        this.pager = pager;
        this.imageView = imageView;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.dotsIndicator = dotsIndicator;
        this.guideline = guideline;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so the returned view is the layout root rather than parent;
        // parent still supplies layout params, and attaching happens separately below with a
        // non-null parent required.
        View view = inflater.inflate(LayoutIds.onboarding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static OnboardingBinding bind(@NonNull View rootView) {
        int id;

        // Lookups run in field order and the first missing id throws, so a layout lacking both
        // pager and imageView reports only pager.
        id = ViewIds.pager;
        // findChildViewById is generic, so the cast to ViewPager happens at this assignment: a
        // view with this id but another class throws ClassCastException, not the missing-view
        // error.
        ViewPager pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            // getResourceName turns the int id into its readable name for the message; it throws
            // Resources.NotFoundException instead if the id is not a known resource.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.imageView;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.nextButton;
        Button nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.dotsIndicator;
        DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
        if (dotsIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.guideline;
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast only after all seven children were found, so a root that is not a
        // ConstraintLayout fails with ClassCastException at this point.
        return new OnboardingBinding(
                (ConstraintLayout) rootView,
                pager,
                imageView,
                nextButton,
                titleText,
                dotsIndicator,
                guideline,
                viewPager
        );
    }
}

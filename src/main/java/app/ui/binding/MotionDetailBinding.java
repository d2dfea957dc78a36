/*
 * Gives typed access to the views of the motionDetail layout, whose root is a MotionLayout. Both
 * inflate overloads build the tree from LayoutIds.motionDetail and pass its root to bind. bind
 * looks up each of the 42 required children by its ViewIds constant in a fixed order, then passes
 * them, with the root cast to MotionLayout, to the private constructor. If any lookup returns
 * null, bind stops at that view and throws a NullPointerException naming its resource, so a
 * returned binding always has every field set. Beyond these final references the binding keeps no
 * state, and nothing changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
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
 * Implements ViewBinding, whose only member is getRoot; the public fields carry everything else.
 * Instances come only from bind, called directly or through either inflate overload, since the
 * constructor is private.
 */
public final class MotionDetailBinding implements ViewBinding {
    /**
     * The root itself, kept private and reached through getRoot. bind casts the view it was given
     * to MotionLayout instead of looking it up. A layout whose root is some other class therefore
     * fails with ClassCastException at that cast, after every child lookup has already succeeded.
     */
    @NonNull
    private final MotionLayout rootLayout;

    /**
     * Looked up with ViewIds.container, not an id matching this field's name.
     * ToolbarProgressBinding resolves the same ViewIds.container to a FrameLayout, so the constant
     * alone does not fix the view's class; each layout decides it, and a mismatch shows up as
     * ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout buttonRow;

    /**
     * Typed as the imported TemplateView. bind requires it like every other child, so a layout
     * without ViewIds.adContainer cannot be bound at all and this field is never null.
     */
    @NonNull
    public final TemplateView adContainer;

    /**
     * Uses the same ViewIds.toolbar constant as ToolbarProgressBinding, but each binding searches
     * only the tree passed to its own bind, so this is the toolbar inside this layout's tree.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * One of four RadioButton fields, fetched by bind in the order one to four. This class neither
     * groups them nor tracks which one is checked; any exclusivity comes from the layout or from
     * callers.
     */
    @NonNull
    public final RadioButton radioOne;

    @NonNull
    public final RadioButton radioTwo;

    @NonNull
    public final RadioButton radioThree;

    @NonNull
    public final RadioButton radioFour;

    /**
     * Declared as plain View, so bind accepts any view class found under ViewIds.dividerThree.
     * Unlike the typed fields, this lookup cannot fail with ClassCastException, only with the
     * missing-view error.
     */
    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerFour;

    /**
     * Text fields from here on are declared out of numeric order. The order that matters is the
     * constructor's parameter list, which bind follows, so moving a declaration changes nothing at
     * runtime.
     */
    @NonNull
    public final TextView textFifteen;

    /**
     * Lottie animation view and the first view bind looks for. If it is absent, the error names
     * its id no matter which other views are also missing.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView textSixteen;

    /**
     * One of two ConstraintLayout fields. Because both share a type, only their positions in the
     * constructor call keep contentLayout and bottomLayout from being swapped without any compile
     * error.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Fetched after the four radio buttons and before scrollView, so the error names it only if
     * everything checked earlier exists.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Second view bind checks. If animationView exists but this does not, the exception names
     * ViewIds.appBar.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final TextView textFourteen;

    @NonNull
    public final TextView textThirteen;

    /**
     * Filled from the view with ViewIds.titleText rather than from an id named after the field.
     * ToolbarProgressBinding maps that same constant to its titleText field.
     */
    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textTwelve;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    /**
     * Ten ImageView fields are declared out of order. bind fetches them first through tenth as its
     * third through twelfth lookups, right after animationView and appBar.
     */
    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ImageView iconTenth;

    @NonNull
    public final ImageView iconFifth;

    @NonNull
    public final ImageView iconEighth;

    @NonNull
    public final ImageView iconNinth;

    @NonNull
    public final ImageView iconSeventh;

    @NonNull
    public final ImageView iconSixth;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final ImageView iconSecond;

    /**
     * Takes all 43 views by position and only stores them. Many parameters share a type: sixteen
     * TextViews, ten ImageViews, four Views, four RadioButtons and two ConstraintLayouts. Swapping
     * two arguments of the same type in bind therefore still compiles and silently wires a field
     * to the wrong view. Keep bind's argument list in exactly this order when adding or removing a
     * view.
     */
    private MotionDetailBinding(
        @NonNull MotionLayout rootLayout,
        @NonNull LottieAnimationView animationView,
        @NonNull AppBarLayout appBar,
        @NonNull ImageView iconFirst,
        @NonNull ImageView iconSecond,
        @NonNull ImageView iconThird,
        @NonNull ImageView iconFourth,
        @NonNull ImageView iconFifth,
        @NonNull ImageView iconSixth,
        @NonNull ImageView iconSeventh,
        @NonNull ImageView iconEighth,
        @NonNull ImageView iconNinth,
        @NonNull ImageView iconTenth,
        @NonNull LinearLayout buttonRow,
        @NonNull View dividerOne,
        @NonNull View dividerTwo,
        @NonNull View dividerThree,
        @NonNull View dividerFour,
        @NonNull ConstraintLayout contentLayout,
        @NonNull TemplateView adContainer,
        @NonNull RadioButton radioOne,
        @NonNull RadioButton radioTwo,
        @NonNull RadioButton radioThree,
        @NonNull RadioButton radioFour,
        @NonNull ConstraintLayout bottomLayout,
        @NonNull NestedScrollView scrollView,
        @NonNull Toolbar toolbar,
        @NonNull TextView textOne,
        @NonNull TextView textTwo,
        @NonNull TextView textThree,
        @NonNull TextView textFour,
        @NonNull TextView textFive,
        @NonNull TextView textSix,
        @NonNull TextView textSeven,
        @NonNull TextView textEight,
        @NonNull TextView textNine,
        @NonNull TextView textTen,
        @NonNull TextView textEleven,
        @NonNull TextView textTwelve,
        @NonNull TextView textThirteen,
        @NonNull TextView textFourteen,
        @NonNull TextView textFifteen,
        @NonNull TextView textSixteen
    ) {
        // No null checks happen here. The non-null guarantee rests entirely on bind having tested
        // each reference before calling.
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.appBar = appBar;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.iconEighth = iconEighth;
        this.iconNinth = iconNinth;
        this.iconTenth = iconTenth;
        this.buttonRow = buttonRow;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.contentLayout = contentLayout;
        this.adContainer = adContainer;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
    }

    /**
     * Returns the MotionLayout stored at construction: the same object passed to bind, or created
     * by inflate. The covariant return type lets callers use MotionLayout methods without a cast.
     */
    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the inflater has no container type
     * to build LayoutParams from, so the root's own layout_ attributes are not turned into
     * LayoutParams at this point.
     */
    @NonNull
    public static MotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and, when asked, adds the root to parent itself
     * afterwards. parent is still passed so the root's layout_ attributes become LayoutParams for
     * that parent. attachToParent true needs a non-null parent, or parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static MotionDetailBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing false makes inflate return the layout's own root rather than parent. bind needs
        // that, because it casts this exact view to MotionLayout.
        View root = inflater.inflate(LayoutIds.motionDetail, parent, false);
        if (attachToParent) {
            // addView runs before bind. If bind then throws for a missing view, the root stays
            // attached to parent even though no binding is returned.
            parent.addView(root);
        }
        // All lookup and checking is left to bind; inflate adds nothing beyond creating the tree
        // and optionally attaching it.
        return bind(root);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches the children of rootView and
     * their descendants but not rootView itself, returning null when no view has the id. If
     * rootView is not a ViewGroup, every lookup returns null. The nested ifs run the lookups in a
     * fixed order and drop out at the first null. Only when all 42 succeed does control reach the
     * constructor; every other path ends at the throw after the nesting.
     */
    @NonNull
    public static MotionDetailBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a lookup fails it still holds the id being
        // searched for. The throw after the nesting relies on this.
        int id = ViewIds.animationView;
        // The generic result is assigned to the declared type without an explicit cast. A view
        // that has this id but another class fails with ClassCastException instead of the
        // missing-view error.
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        // Trace: if this lookup returns null, control skips every nested block and reaches the
        // throw with id still equal to ViewIds.animationView. The message then names that view.
        if (animationView != null) {
            id = ViewIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                // Third lookup. Each level of nesting adds one more found view, and a null
                // anywhere discards everything found so far, so a partially filled binding is
                // never returned.
                id = ViewIds.iconFirst;
                ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
                if (iconFirst != null) {
                    id = ViewIds.iconSecond;
                    ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
                    if (iconSecond != null) {
                        id = ViewIds.iconThird;
                        ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
                        if (iconThird != null) {
                            id = ViewIds.iconFourth;
                            ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
                            if (iconFourth != null) {
                                id = ViewIds.iconFifth;
                                // Example: if this, the seventh lookup, returns null, the six
                                // views already found are discarded and the exception names
                                // ViewIds.iconFifth.
                                ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
                                if (iconFifth != null) {
                                    id = ViewIds.iconSixth;
                                    ImageView iconSixth = ViewBindings.findChildViewById(rootView, id);
                                    if (iconSixth != null) {
                                        id = ViewIds.iconSeventh;
                                        ImageView iconSeventh = ViewBindings.findChildViewById(rootView, id);
                                        if (iconSeventh != null) {
                                            id = ViewIds.iconEighth;
                                            ImageView iconEighth = ViewBindings.findChildViewById(rootView, id);
                                            if (iconEighth != null) {
                                                id = ViewIds.iconNinth;
                                                ImageView iconNinth = ViewBindings.findChildViewById(rootView, id);
                                                if (iconNinth != null) {
                                                    id = ViewIds.iconTenth;
                                                    ImageView iconTenth = ViewBindings.findChildViewById(rootView, id);
                                                    if (iconTenth != null) {
                                                        // The field named buttonRow is resolved by
                                                        // ViewIds.container. If the layout's id for this
                                                        // view changes, this constant is what must change,
                                                        // not the field name.
                                                        id = ViewIds.container;
                                                        LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
                                                        if (buttonRow != null) {
                                                            id = ViewIds.dividerOne;
                                                            // The four divider lookups follow in order one to
                                                            // four, each assigned to View, so only absence, not
                                                            // the view's class, can stop bind here.
                                                            View dividerOne = ViewBindings.findChildViewById(rootView, id);
                                                            if (dividerOne != null) {
                                                                id = ViewIds.dividerTwo;
                                                                View dividerTwo = ViewBindings.findChildViewById(rootView, id);
                                                                if (dividerTwo != null) {
                                                                    id = ViewIds.dividerThree;
                                                                    View dividerThree = ViewBindings.findChildViewById(rootView, id);
                                                                    if (dividerThree != null) {
                                                                        id = ViewIds.dividerFour;
                                                                        View dividerFour = ViewBindings.findChildViewById(rootView, id);
                                                                        if (dividerFour != null) {
                                                                            id = ViewIds.contentLayout;
                                                                            // A ClassCastException here, as at any typed lookup,
                                                                            // escapes bind directly and bypasses the
                                                                            // missing-view message below.
                                                                            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                                                            if (contentLayout != null) {
                                                                                id = ViewIds.adContainer;
                                                                                TemplateView adContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                if (adContainer != null) {
                                                                                    id = ViewIds.radioOne;
                                                                                    RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (radioOne != null) {
                                                                                        id = ViewIds.radioTwo;
                                                                                        RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (radioTwo != null) {
                                                                                            id = ViewIds.radioThree;
                                                                                            RadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (radioThree != null) {
                                                                                                id = ViewIds.radioFour;
                                                                                                RadioButton radioFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (radioFour != null) {
                                                                                                    id = ViewIds.bottomLayout;
                                                                                                    ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (bottomLayout != null) {
                                                                                                        id = ViewIds.scrollView;
                                                                                                        // Each lookup starts a new search from the root's
                                                                                                        // children, so bind walks the tree once per view, 42
                                                                                                        // times in all. Bind once per inflated tree and keep
                                                                                                        // the result instead of calling bind repeatedly.
                                                                                                        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (scrollView != null) {
                                                                                                            id = ViewIds.toolbar;
                                                                                                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (toolbar != null) {
                                                                                                                // From here the sixteen text views are checked in
                                                                                                                // numeric order. A missing text view is reported
                                                                                                                // only when every view checked before it exists.
                                                                                                                id = ViewIds.titleText;
                                                                                                                TextView textOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (textOne != null) {
                                                                                                                    id = ViewIds.textTwo;
                                                                                                                    TextView textTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (textTwo != null) {
                                                                                                                        id = ViewIds.textThree;
                                                                                                                        TextView textThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (textThree != null) {
                                                                                                                            id = ViewIds.textFour;
                                                                                                                            TextView textFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (textFour != null) {
                                                                                                                                id = ViewIds.textFive;
                                                                                                                                TextView textFive = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (textFive != null) {
                                                                                                                                    id = ViewIds.textSix;
                                                                                                                                    TextView textSix = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (textSix != null) {
                                                                                                                                        id = ViewIds.textSeven;
                                                                                                                                        TextView textSeven = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (textSeven != null) {
                                                                                                                                            id = ViewIds.textEight;
                                                                                                                                            TextView textEight = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (textEight != null) {
                                                                                                                                                id = ViewIds.textNine;
                                                                                                                                                TextView textNine = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (textNine != null) {
                                                                                                                                                    id = ViewIds.textTen;
                                                                                                                                                    TextView textTen = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (textTen != null) {
                                                                                                                                                        id = ViewIds.textEleven;
                                                                                                                                                        TextView textEleven = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (textEleven != null) {
                                                                                                                                                            id = ViewIds.textTwelve;
                                                                                                                                                            TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (textTwelve != null) {
                                                                                                                                                                id = ViewIds.textThirteen;
                                                                                                                                                                TextView textThirteen = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (textThirteen != null) {
                                                                                                                                                                    id = ViewIds.textFourteen;
                                                                                                                                                                    TextView textFourteen = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (textFourteen != null) {
                                                                                                                                                                        id = ViewIds.textFifteen;
                                                                                                                                                                        TextView textFifteen = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (textFifteen != null) {
                                                                                                                                                                            id = ViewIds.textSixteen;
                                                                                                                                                                            TextView textSixteen = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            // Last check. Getting past it means all 42 lookups
                                                                                                                                                                            // returned non-null.
                                                                                                                                                                            if (textSixteen != null) {
                                                                                                                                                                                // The root is cast here, not looked up. The
                                                                                                                                                                                // arguments must follow the constructor's parameter
                                                                                                                                                                                // order, which differs from the order of the field
                                                                                                                                                                                // declarations.
                                                                                                                                                                                return new MotionDetailBinding(
                                                                                                                                                                                    (MotionLayout) rootView,
                                                                                                                                                                                    animationView,
                                                                                                                                                                                    appBar,
                                                                                                                                                                                    iconFirst,
                                                                                                                                                                                    iconSecond,
                                                                                                                                                                                    iconThird,
                                                                                                                                                                                    iconFourth,
                                                                                                                                                                                    iconFifth,
                                                                                                                                                                                    iconSixth,
                                                                                                                                                                                    iconSeventh,
                                                                                                                                                                                    iconEighth,
                                                                                                                                                                                    iconNinth,
                                                                                                                                                                                    iconTenth,
                                                                                                                                                                                    buttonRow,
                                                                                                                                                                                    dividerOne,
                                                                                                                                                                                    dividerTwo,
                                                                                                                                                                                    dividerThree,
                                                                                                                                                                                    dividerFour,
                                                                                                                                                                                    contentLayout,
                                                                                                                                                                                    adContainer,
                                                                                                                                                                                    radioOne,
                                                                                                                                                                                    radioTwo,
                                                                                                                                                                                    radioThree,
                                                                                                                                                                                    radioFour,
                                                                                                                                                                                    bottomLayout,
                                                                                                                                                                                    scrollView,
                                                                                                                                                                                    toolbar,
                                                                                                                                                                                    textOne,
                                                                                                                                                                                    textTwo,
                                                                                                                                                                                    textThree,
                                                                                                                                                                                    textFour,
                                                                                                                                                                                    textFive,
                                                                                                                                                                                    textSix,
                                                                                                                                                                                    textSeven,
                                                                                                                                                                                    textEight,
                                                                                                                                                                                    textNine,
                                                                                                                                                                                    textTen,
                                                                                                                                                                                    textEleven,
                                                                                                                                                                                    textTwelve,
                                                                                                                                                                                    textThirteen,
                                                                                                                                                                                    textFourteen,
                                                                                                                                                                                    textFifteen,
                                                                                                                                                                                    textSixteen
                                                                                                                                                                                );
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null, with id holding that view's id.
        // getResourceName turns it into the resource name in package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers are not forced to catch it. It reports only the
        // first missing view in lookup order, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

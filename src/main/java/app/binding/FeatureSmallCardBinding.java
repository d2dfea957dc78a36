/*
 * Binds the small feature card to four required children: a plain View area, two
 * AppCompatImageViews and a TextView title. inflate creates the card and delegates to bind. bind
 * looks up the four views in a fixed order and returns a binding only when every one is present,
 * so no instance ever holds a null field. Callers read the public final fields directly and use
 * getRoot for the card's ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolor.fox.R;

/**
 * View Binding class for layout item_feature_small_card.xml
 */
public final class FeatureSmallCardBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final View buttonArea;

    @NonNull
    public final AppCompatImageView featureIcon;

    @NonNull
    public final AppCompatImageView featureFlagIcon;

    @NonNull
    public final TextView featureTitle;

    private FeatureSmallCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull View buttonArea,
                                    @NonNull AppCompatImageView featureIcon,
                                    @NonNull AppCompatImageView featureFlagIcon,
                                    @NonNull TextView featureTitle) {
        this.rootLayout = rootLayout;
        this.buttonArea = buttonArea;
        this.featureIcon = featureIcon;
        this.featureFlagIcon = featureFlagIcon;
        this.featureTitle = featureTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FeatureSmallCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // The card is inflated unattached so the returned view is the card root. When attachToRoot
        // is true it is then added to root, which must be non-null in that case.
        final View rootView = inflater.inflate(R.layout.item_feature_small_card, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }

        return bind(rootView);
    }

    @NonNull
    public static FeatureSmallCardBinding bind(@NonNull View rootView) {
        // viewIdCursor is set to each ID just before that ID is searched for, so on failure it
        // names the first absent view. For example, if btn_area and iv_feature are found but
        // iv_flag_feature is not, the cursor still holds iv_flag_feature when control falls out of
        // the nested checks.
        int viewIdCursor = R.ViewId.btn_area;
        final View buttonArea = ViewBindings.findChildViewById(rootView, R.ViewId.btn_area);

        if (null != buttonArea) {
            viewIdCursor = R.ViewId.iv_feature;
            final AppCompatImageView featureIcon = ViewBindings.findChildViewById(rootView, R.ViewId.iv_feature);

            if (null != featureIcon) {
                viewIdCursor = R.ViewId.iv_flag_feature;
                final AppCompatImageView featureFlagIcon = ViewBindings.findChildViewById(rootView, R.ViewId.iv_flag_feature);

                if (null != featureFlagIcon) {
                    viewIdCursor = R.ViewId.tv_feature;
                    final TextView featureTitle = ViewBindings.findChildViewById(rootView, R.ViewId.tv_feature);

                    if (null != featureTitle) {
                        // Reached only after all four lookups return non-null. The cast requires
                        // the card's root to be a ConstraintLayout.
                        return new FeatureSmallCardBinding((ConstraintLayout) rootView, buttonArea, featureIcon, featureFlagIcon, featureTitle);
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException if rootView's resources do not know the
        // ID.
        final String missingId = rootView.getResources().getResourceName(viewIdCursor);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

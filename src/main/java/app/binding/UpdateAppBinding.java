/*
 * Binds the update-app layout, rooted in a ConstraintLayout, to six required children: a back
 * ImageView and its LinearLayout wrapper, a content LinearLayout, a Button and two TextViews. Both
 * inflate overloads end in bind. bind searches for the children in a fixed order and returns a
 * fully populated binding, or throws naming the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolor.fox.R;

/**
 * View Binding class for layout activity_update_app.xml
 */
public final class UpdateAppBinding implements ViewBinding {

    /**
     * Private root, returned through getRoot to meet the ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The back icon and its container are bound separately, so a click handler may be attached to
     * either one independently.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout backButtonContainer;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final Button updateButton;

    @NonNull
    public final TextView updateDescription;

    @NonNull
    public final TextView updateTitle;

    private UpdateAppBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backButton,
                             @NonNull LinearLayout backButtonContainer,
                             @NonNull LinearLayout contentContainer,
                             @NonNull Button updateButton, @NonNull TextView updateDescription,
                             @NonNull TextView updateTitle) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.backButtonContainer = backButtonContainer;
        this.contentContainer = contentContainer;
        this.updateButton = updateButton;
        this.updateDescription = updateDescription;
        this.updateTitle = updateTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Convenience overload with no parent and no attach. The inflated root therefore gets layout
     * params only when a caller later adds it to a parent.
     */
    @NonNull
    public static UpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        // Inflated unattached so the returned view is the layout root that bind casts. When
        // attachToRoot is true, a null root would fail at addView.
        final View rootView = inflater.inflate(R.layout.activity_update_app, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }

        return bind(rootView);
    }

    @NonNull
    public static UpdateAppBinding bind(@NonNull View rootView) {
        // The cursor is advanced before each lookup so the error names the view that failed. For
        // example, if backButton, backButtonContainer and contentContainer are found but
        // updateButton is not, three lookups succeed and the cursor stays at updateButton.
        int viewIdCursor = R.ViewId.backButton;
        final ImageView backButton = ViewBindings.findChildViewById(rootView, R.ViewId.backButton);

        if (null != backButton) {
            viewIdCursor = R.ViewId.backButtonContainer;
            final LinearLayout backButtonContainer = ViewBindings.findChildViewById(rootView, R.ViewId.backButtonContainer);

            if (null != backButtonContainer) {
                viewIdCursor = R.ViewId.contentContainer;
                final LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, R.ViewId.contentContainer);

                if (null != contentContainer) {
                    viewIdCursor = R.ViewId.updateButton;
                    final Button updateButton = ViewBindings.findChildViewById(rootView, R.ViewId.updateButton);

                    if (null != updateButton) {
                        viewIdCursor = R.ViewId.updateDescription;
                        final TextView updateDescription = ViewBindings.findChildViewById(rootView, R.ViewId.updateDescription);

                        if (null != updateDescription) {
                            viewIdCursor = R.ViewId.updateTitle;
                            final TextView updateTitle = ViewBindings.findChildViewById(rootView, R.ViewId.updateTitle);

                            if (null != updateTitle) {
                                // Only reached when all six views were found. The cast requires a
                                // ConstraintLayout root.
                                return new UpdateAppBinding((ConstraintLayout) rootView, backButton, backButtonContainer,
                                                            contentContainer, updateButton, updateDescription, updateTitle);
                            }
                        }
                    }
                }
            }
        }

        // The resource name replaces the bare integer ID in the message. The exception propagates
        // out of both inflate overloads as well as bind.
        final String missingId = rootView.getResources().getResourceName(viewIdCursor);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

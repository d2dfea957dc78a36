/*
 * Holds the inflated feature-list view tree and its single required ExpandableListView. inflate
 * builds the tree and always hands it to bind. bind looks the list up and either returns a binding
 * or throws with the name of the missing ID. getRoot gives callers the ConstraintLayout root to
 * display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolor.fox.R;

/**
 * View Binding class for layout fragment_feature_list.xml
 */
public final class FeatureListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ExpandableListView expandableList;

    private FeatureListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ExpandableListView expandableList) {
        this.rootLayout = rootLayout;
        this.expandableList = expandableList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FeatureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        // Inflating with attachToRoot false returns the layout's own root instead of the parent,
        // so bind receives the view it expects; root, when given, still supplies layout params.
        // Passing attachToRoot true needs a non-null root, because the view is added to it here.
        final View rootView = inflater.inflate(R.layout.fragment_feature_list, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }

        return bind(rootView);
    }

    @NonNull
    public static FeatureListBinding bind(@NonNull View rootView) {
        final ExpandableListView expandableList = ViewBindings.findChildViewById(rootView, R.ViewId.list_view);

        if (null == expandableList) {
            final String missingId = rootView.getResources().getResourceName(R.ViewId.list_view);

            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout's root to be a ConstraintLayout; any other root class
        // throws ClassCastException here.
        return new FeatureListBinding((ConstraintLayout) rootView, expandableList);
    }
}

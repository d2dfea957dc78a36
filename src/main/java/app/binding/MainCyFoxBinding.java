/*
 * Binds the main screen layout. inflate inflates activity_main_cy_fox and hands the root to bind,
 * which finds the toolbar, tab layout, view pager and banner container and throws on the first one
 * missing. The root is used as the DrawerLayout, and the drawer fragment is not a field of this
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.talrolor.fox.R;

/**
 * View Binding class for layout activity_main_cy_fox.xml; the drawer fragment (R.id.fragment_navigation_drawer) is a static &lt;fragment&gt; in it.
 */
public final class MainCyFoxBinding implements ViewBinding {

    @NonNull
    public final DrawerLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final FrameLayout banner;

    private MainCyFoxBinding(@NonNull DrawerLayout rootLayout, @NonNull Toolbar toolbar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull FrameLayout banner) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.banner = banner;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainCyFoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainCyFoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                  boolean attachToParent) {
        // Inflated with attachToParent false so the layout root comes back; it is added to the
        // parent by hand below.
        final View root = inflater.inflate(R.layout.activity_main_cy_fox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainCyFoxBinding bind(@NonNull View root) {
        // Lookups run in field order and the first absent view throws, so a layout missing both
        // the toolbar and the banner reports only the toolbar.
        final Toolbar toolbar = ViewBindings.findChildViewById(root, R.ViewId.toolbar);
        if (toolbar == null) {
            throw missing(root, R.ViewId.toolbar);
        }
        final TabLayout tabLayout = ViewBindings.findChildViewById(root, R.ViewId.tab_layout);
        if (tabLayout == null) {
            throw missing(root, R.ViewId.tab_layout);
        }
        final ViewPager2 viewPager = ViewBindings.findChildViewById(root, R.ViewId.view_pager);
        if (viewPager == null) {
            throw missing(root, R.ViewId.view_pager);
        }
        final FrameLayout banner = ViewBindings.findChildViewById(root, R.ViewId.banner);
        if (banner == null) {
            throw missing(root, R.ViewId.banner);
        }
        // Casting the root throws ClassCastException if the layout's top element is not a
        // DrawerLayout. The root needs no id, because it is not looked up.
        return new MainCyFoxBinding((DrawerLayout) root, toolbar, tabLayout, viewPager, banner);
    }

    private static NullPointerException missing(View root, int id) {
        // Builds the exception rather than throwing it, so each step in bind can write throw
        // missing(...) in one statement.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

/*
 * Binds the navigation drawer layout, whose root is a FrameLayout, to thirteen required child
 * views. These are a header background and image, four RelativeLayout menu entries each with its
 * own ImageView icon, plus a further icon, a SwitchCompat and a ConstraintLayout container. bind
 * checks them one at a time in field order and builds an instance only when all thirteen are
 * found. The first absent view ends the search with a NullPointerException naming its ID. Both
 * inflate and bind produce instances whose fields are all non-null and fixed for the binding's
 * lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolor.fox.R;

/**
 * View Binding class for layout fragment_navigation_drawer.xml
 */
public final class NavigationDrawerBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot. It is typed FrameLayout because bind casts
     * the layout root to that class.
     */
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Typed as a plain View, so only View-level methods are available without a cast.
     */
    @NonNull
    public final View headerBackground;

    @NonNull
    public final ImageView headerMediaImage;

    /**
     * Each of the four menu icons shares an ID suffix with one of the RelativeLayout entries
     * below. They are separate references, so changing an icon leaves its entry untouched.
     */
    @NonNull
    public final ImageView contactUsIcon;

    @NonNull
    public final ImageView deviceInfoIcon;

    @NonNull
    public final ImageView privacyPolicyIcon;

    @NonNull
    public final ImageView rateAppIcon;

    @NonNull
    public final ImageView toolbarMenuIcon;

    /**
     * findChildViewById is generic and casts unchecked. If the layout declares a class other than
     * RelativeLayout for a nav_menu_* ID, the failure appears as a ClassCastException where bind
     * assigns it, not as the missing-view error.
     */
    @NonNull
    public final RelativeLayout contactUsMenu;

    @NonNull
    public final RelativeLayout deviceInfoMenu;

    @NonNull
    public final RelativeLayout privacyPolicyMenu;

    @NonNull
    public final RelativeLayout rateAppMenu;

    /**
     * This is AppCompat's SwitchCompat, not the platform Switch. Code that reads or sets its
     * checked state must use this type.
     */
    @NonNull
    public final SwitchCompat toolbarSwitch;

    @NonNull
    public final ConstraintLayout toolbarMenuContainer;

    /**
     * Private, so instances can only come from bind, which has already checked every argument for
     * null.
     */
    private NavigationDrawerBinding(@NonNull FrameLayout rootLayout, @NonNull View headerBackground,
                                    @NonNull ImageView headerMediaImage, @NonNull ImageView contactUsIcon,
                                    @NonNull ImageView deviceInfoIcon, @NonNull ImageView privacyPolicyIcon,
                                    @NonNull ImageView rateAppIcon, @NonNull ImageView toolbarMenuIcon,
                                    @NonNull RelativeLayout contactUsMenu,
                                    @NonNull RelativeLayout deviceInfoMenu,
                                    @NonNull RelativeLayout privacyPolicyMenu,
                                    @NonNull RelativeLayout rateAppMenu,
                                    @NonNull SwitchCompat toolbarSwitch,
                                    @NonNull ConstraintLayout toolbarMenuContainer) {
        this.rootLayout = rootLayout;
        this.headerBackground = headerBackground;
        this.headerMediaImage = headerMediaImage;
        this.contactUsIcon = contactUsIcon;
        this.deviceInfoIcon = deviceInfoIcon;
        this.privacyPolicyIcon = privacyPolicyIcon;
        this.rateAppIcon = rateAppIcon;
        this.toolbarMenuIcon = toolbarMenuIcon;
        this.contactUsMenu = contactUsMenu;
        this.deviceInfoMenu = deviceInfoMenu;
        this.privacyPolicyMenu = privacyPolicyMenu;
        this.rateAppMenu = rateAppMenu;
        this.toolbarSwitch = toolbarSwitch;
        this.toolbarMenuContainer = toolbarMenuContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // The drawer is inflated unattached so bind gets the FrameLayout root itself rather than
        // the parent. When attachToRoot is true, root must be non-null because the view is added
        // to it manually.
        final View rootView = inflater.inflate(R.layout.fragment_navigation_drawer, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }

        return bind(rootView);
    }

    @NonNull
    public static NavigationDrawerBinding bind(@NonNull View rootView) {
        // viewIdCursor always holds the ID currently being searched for. For example, if the
        // header views and all five icons are found but the contact-us entry is not, seven lookups
        // succeed and the cursor is left at nav_menu_contact_us.
        int viewIdCursor = R.ViewId.header_navigation_bg;
        final View headerBackground = ViewBindings.findChildViewById(rootView, R.ViewId.header_navigation_bg);

        // The nesting fixes the lookup order. Reordering the checks changes only which ID is
        // reported when several views are missing: with both header views absent, the message
        // names header_navigation_bg, because the search stops there.
        if (null != headerBackground) {
            viewIdCursor = R.ViewId.header_navigation_drawer_media_image;
            final ImageView headerMediaImage = ViewBindings.findChildViewById(rootView, R.ViewId.header_navigation_drawer_media_image);

            if (null != headerMediaImage) {
                viewIdCursor = R.ViewId.iv_menu_contact_us;
                final ImageView contactUsIcon = ViewBindings.findChildViewById(rootView, R.ViewId.iv_menu_contact_us);

                if (null != contactUsIcon) {
                    viewIdCursor = R.ViewId.iv_menu_device_info;
                    final ImageView deviceInfoIcon = ViewBindings.findChildViewById(rootView, R.ViewId.iv_menu_device_info);

                    if (null != deviceInfoIcon) {
                        viewIdCursor = R.ViewId.iv_menu_privacy_policy;
                        final ImageView privacyPolicyIcon = ViewBindings.findChildViewById(rootView, R.ViewId.iv_menu_privacy_policy);

                        if (null != privacyPolicyIcon) {
                            viewIdCursor = R.ViewId.iv_menu_rate_app;
                            final ImageView rateAppIcon = ViewBindings.findChildViewById(rootView, R.ViewId.iv_menu_rate_app);

                            if (null != rateAppIcon) {
                                viewIdCursor = R.ViewId.iv_menu_toolbar;
                                final ImageView toolbarMenuIcon = ViewBindings.findChildViewById(rootView, R.ViewId.iv_menu_toolbar);

                                if (null != toolbarMenuIcon) {
                                    viewIdCursor = R.ViewId.nav_menu_contact_us;
                                    final RelativeLayout contactUsMenu = ViewBindings.findChildViewById(rootView, R.ViewId.nav_menu_contact_us);

                                    if (null != contactUsMenu) {
                                        viewIdCursor = R.ViewId.nav_menu_device_info;
                                        final RelativeLayout deviceInfoMenu = ViewBindings.findChildViewById(rootView, R.ViewId.nav_menu_device_info);

                                        if (null != deviceInfoMenu) {
                                            viewIdCursor = R.ViewId.nav_menu_privacy_policy;
                                            final RelativeLayout privacyPolicyMenu = ViewBindings.findChildViewById(rootView, R.ViewId.nav_menu_privacy_policy);

                                            if (null != privacyPolicyMenu) {
                                                viewIdCursor = R.ViewId.nav_menu_rate_app;
                                                final RelativeLayout rateAppMenu = ViewBindings.findChildViewById(rootView, R.ViewId.nav_menu_rate_app);

                                                if (null != rateAppMenu) {
                                                    viewIdCursor = R.ViewId.sw_setting_toolbar;
                                                    final SwitchCompat toolbarSwitch = ViewBindings.findChildViewById(rootView, R.ViewId.sw_setting_toolbar);

                                                    if (null != toolbarSwitch) {
                                                        viewIdCursor = R.ViewId.toolbar_menu_container;
                                                        final ConstraintLayout toolbarMenuContainer = ViewBindings.findChildViewById(rootView, R.ViewId.toolbar_menu_container);

                                                        if (null != toolbarMenuContainer) {
                                                            // Runs only when all thirteen lookups succeed. The
                                                            // cast requires the drawer's root to be a
                                                            // FrameLayout, otherwise ClassCastException is
                                                            // thrown here.
                                                            return new NavigationDrawerBinding((FrameLayout) rootView, headerBackground, headerMediaImage, contactUsIcon, deviceInfoIcon, privacyPolicyIcon, rateAppIcon, toolbarMenuIcon, contactUsMenu, deviceInfoMenu, privacyPolicyMenu, rateAppMenu, toolbarSwitch, toolbarMenuContainer);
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

        // Reached whenever any lookup returns null. The cursor then names exactly that view, since
        // it is never advanced past a failed lookup.
        final String missingId = rootView.getResources().getResourceName(viewIdCursor);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the waste remover layout to thirty-three public view references, thirty-two of them found
 * by ID plus the root itself under a second name. The views fall into groups: scanning, removed
 * and bottom containers, a toolbar with its title, a rescan control, a RecyclerView, an ads
 * LinearLayout, and four categories (cache, residual, temporary, trash), each with an icon and two
 * TextViews. inflate builds the tree and delegates to bind. bind walks the IDs in a fixed order
 * and constructs the binding only when every lookup succeeds; otherwise it throws naming the first
 * view missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolor.fox.R;

/**
 * View Binding class for layout activity_waste_remover.xml
 */
public final class WasteRemoverBinding implements ViewBinding {

    /**
     * Private root returned by getRoot. bind stores the same object in the public rootContainer
     * field.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Typed ConstraintLayout rather than View, so ConstraintLayout APIs can be used without a
     * cast.
     */
    @NonNull
    public final ConstraintLayout bgScanningAppFiles;

    /**
     * The two transparent background views are plain Views; only View-level properties such as
     * visibility or alpha can be set without casting.
     */
    @NonNull
    public final View bgTransparentBig;

    @NonNull
    public final View bgTransparentMedium;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * An ImageView, so click handling and image changes go directly through this reference.
     */
    @NonNull
    public final ImageView btnPro;

    /**
     * The rescan control is a plain View. Its icon and text are the separate ivRescanIcon and
     * tvRescan fields, so changing one leaves the others untouched.
     */
    @NonNull
    public final View btnRescan;

    @NonNull
    public final ImageView ivChecklistLogo;

    @NonNull
    public final ImageView ivRescanIcon;

    @NonNull
    public final ImageView ivTrashLogo;

    /**
     * The four category icons pair, by shared suffix, with the tvTitle* and tv* TextViews below.
     * Updating one category means touching all three of its references.
     */
    @NonNull
    public final ImageView ivWasteCache;

    @NonNull
    public final ImageView ivWasteResidual;

    @NonNull
    public final ImageView ivWasteTemporary;

    @NonNull
    public final ImageView ivWasteTrash;

    /**
     * A LinearLayout container; views placed in it are added by callers, since bind only finds it.
     */
    @NonNull
    public final LinearLayout layoutAds;

    /**
     * AndroidX RecyclerView. It shows nothing until a caller assigns a layout manager and an
     * adapter.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * removedLayout and scanningLayout are separate ConstraintLayouts that can be shown or hidden
     * independently of each other.
     */
    @NonNull
    public final ConstraintLayout removedLayout;

    /**
     * Same object as rootLayout, exposed publicly because the root carries its own ID in the
     * layout. Both fields always refer to one view.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final ConstraintLayout scanningLayout;

    /**
     * This is AppCompat's Toolbar, not android.widget.Toolbar.
     * AppCompatActivity.setSupportActionBar accepts only this type.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * tvCache, tvResidual, tvTemporary and tvTrash are the second TextView of each category,
     * separate from the matching tvTitle* views.
     */
    @NonNull
    public final TextView tvCache;

    /**
     * tvRemoved and tvRemovedDescription sit beside removedLayout and are bound independently of
     * it, so each text can be set on its own.
     */
    @NonNull
    public final TextView tvRemoved;

    @NonNull
    public final TextView tvRemovedDescription;

    @NonNull
    public final TextView tvRescan;

    @NonNull
    public final TextView tvResidual;

    /**
     * tvScanning and tvScanningFiles are two distinct TextViews that can carry different text.
     */
    @NonNull
    public final TextView tvScanning;

    @NonNull
    public final TextView tvScanningFiles;

    @NonNull
    public final TextView tvTemporary;

    @NonNull
    public final TextView tvTitleCache;

    @NonNull
    public final TextView tvTitleResidual;

    @NonNull
    public final TextView tvTitleTemporary;

    @NonNull
    public final TextView tvTitleTrash;

    @NonNull
    public final TextView tvTrash;

    /**
     * Private, so every instance comes from bind, which passes only non-null references.
     */
    private WasteRemoverBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout bgScanningAppFiles,
                                @NonNull View bgTransparentBig, @NonNull View bgTransparentMedium,
                                @NonNull ConstraintLayout bottomLayout, @NonNull ImageView btnPro,
                                @NonNull View btnRescan, @NonNull ImageView ivChecklistLogo,
                                @NonNull ImageView ivRescanIcon, @NonNull ImageView ivTrashLogo,
                                @NonNull ImageView ivWasteCache, @NonNull ImageView ivWasteResidual,
                                @NonNull ImageView ivWasteTemporary, @NonNull ImageView ivWasteTrash,
                                @NonNull LinearLayout layoutAds, @NonNull RecyclerView recyclerView,
                                @NonNull ConstraintLayout removedLayout,
                                @NonNull ConstraintLayout rootContainer,
                                @NonNull ConstraintLayout scanningLayout, @NonNull Toolbar toolbar,
                                @NonNull TextView toolbarTitle, @NonNull TextView tvCache,
                                @NonNull TextView tvRemoved, @NonNull TextView tvRemovedDescription,
                                @NonNull TextView tvRescan, @NonNull TextView tvResidual,
                                @NonNull TextView tvScanning, @NonNull TextView tvScanningFiles,
                                @NonNull TextView tvTemporary, @NonNull TextView tvTitleCache,
                                @NonNull TextView tvTitleResidual, @NonNull TextView tvTitleTemporary,
                                @NonNull TextView tvTitleTrash, @NonNull TextView tvTrash) {
        // Pure field assignment. Every argument was already null-checked by bind.
        this.rootLayout = rootLayout;
        this.bgScanningAppFiles = bgScanningAppFiles;
        this.bgTransparentBig = bgTransparentBig;
        this.bgTransparentMedium = bgTransparentMedium;
        this.bottomLayout = bottomLayout;
        this.btnPro = btnPro;
        this.btnRescan = btnRescan;
        this.ivChecklistLogo = ivChecklistLogo;
        this.ivRescanIcon = ivRescanIcon;
        this.ivTrashLogo = ivTrashLogo;
        this.ivWasteCache = ivWasteCache;
        this.ivWasteResidual = ivWasteResidual;
        this.ivWasteTemporary = ivWasteTemporary;
        this.ivWasteTrash = ivWasteTrash;
        this.layoutAds = layoutAds;
        this.recyclerView = recyclerView;
        this.removedLayout = removedLayout;
        this.rootContainer = rootContainer;
        this.scanningLayout = scanningLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvCache = tvCache;
        this.tvRemoved = tvRemoved;
        this.tvRemovedDescription = tvRemovedDescription;
        this.tvRescan = tvRescan;
        this.tvResidual = tvResidual;
        this.tvScanning = tvScanning;
        this.tvScanningFiles = tvScanningFiles;
        this.tvTemporary = tvTemporary;
        this.tvTitleCache = tvTitleCache;
        this.tvTitleResidual = tvTitleResidual;
        this.tvTitleTemporary = tvTitleTemporary;
        this.tvTitleTrash = tvTitleTrash;
        this.tvTrash = tvTrash;
    }

    /**
     * Returns the private root, the same object as the public rootContainer field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * No-parent shortcut. The root receives layout params only once a caller adds it to a parent.
     */
    @NonNull
    public static WasteRemoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WasteRemoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Inflated unattached so bind receives the ConstraintLayout root rather than a parent.
        // When attachToRoot is true, root must be non-null for the manual addView.
        final View rootView = inflater.inflate(R.layout.activity_waste_remover, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }

        return bind(rootView);
    }

    @NonNull
    public static WasteRemoverBinding bind(@NonNull View rootView) {
        // The cursor is set to each ID immediately before its lookup and never advanced past a
        // failure. For example, if the first three views are found but bottom_layout is not, the
        // loop of checks exits with the cursor at bottom_layout.
        int viewIdCursor = R.ViewId.bg_scanning_app_files;
        // findChildViewById is generic and casts without a check. A view of another class under
        // this ID causes a ClassCastException at this assignment instead of the missing-view
        // error.
        final ConstraintLayout bgScanningAppFiles = ViewBindings.findChildViewById(rootView, R.ViewId.bg_scanning_app_files);

        if (null != bgScanningAppFiles) {
            viewIdCursor = R.ViewId.bg_transparent_big;
            final View bgTransparentBig = ViewBindings.findChildViewById(rootView, R.ViewId.bg_transparent_big);

            if (null != bgTransparentBig) {
                viewIdCursor = R.ViewId.bg_transparent_medium;
                final View bgTransparentMedium = ViewBindings.findChildViewById(rootView, R.ViewId.bg_transparent_medium);

                if (null != bgTransparentMedium) {
                    viewIdCursor = R.ViewId.bottom_layout;
                    final ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.ViewId.bottom_layout);

                    if (null != bottomLayout) {
                        viewIdCursor = R.ViewId.btn_pro;
                        final ImageView btnPro = ViewBindings.findChildViewById(rootView, R.ViewId.btn_pro);

                        if (null != btnPro) {
                            viewIdCursor = R.ViewId.btn_rescan;
                            // btn_rescan is looked up as a plain View, so any view class with this
                            // ID satisfies the lookup.
                            final View btnRescan = ViewBindings.findChildViewById(rootView, R.ViewId.btn_rescan);

                            if (null != btnRescan) {
                                viewIdCursor = R.ViewId.iv_checklist_logo;
                                final ImageView ivChecklistLogo = ViewBindings.findChildViewById(rootView, R.ViewId.iv_checklist_logo);

                                if (null != ivChecklistLogo) {
                                    viewIdCursor = R.ViewId.iv_rescan_icon;
                                    final ImageView ivRescanIcon = ViewBindings.findChildViewById(rootView, R.ViewId.iv_rescan_icon);

                                    if (null != ivRescanIcon) {
                                        viewIdCursor = R.ViewId.iv_trash_logo;
                                        final ImageView ivTrashLogo = ViewBindings.findChildViewById(rootView, R.ViewId.iv_trash_logo);

                                        if (null != ivTrashLogo) {
                                            viewIdCursor = R.ViewId.iv_waste_cache;
                                            final ImageView ivWasteCache = ViewBindings.findChildViewById(rootView, R.ViewId.iv_waste_cache);

                                            if (null != ivWasteCache) {
                                                viewIdCursor = R.ViewId.iv_waste_residual;
                                                final ImageView ivWasteResidual = ViewBindings.findChildViewById(rootView, R.ViewId.iv_waste_residual);

                                                if (null != ivWasteResidual) {
                                                    viewIdCursor = R.ViewId.iv_waste_temporary;
                                                    final ImageView ivWasteTemporary = ViewBindings.findChildViewById(rootView, R.ViewId.iv_waste_temporary);

                                                    if (null != ivWasteTemporary) {
                                                        viewIdCursor = R.ViewId.iv_waste_trash;
                                                        final ImageView ivWasteTrash = ViewBindings.findChildViewById(rootView, R.ViewId.iv_waste_trash);

                                                        if (null != ivWasteTrash) {
                                                            viewIdCursor = R.ViewId.layout_ads;
                                                            // layout_ads must exist as a LinearLayout even when
                                                            // it is empty, or the whole bind fails.
                                                            final LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, R.ViewId.layout_ads);

                                                            if (null != layoutAds) {
                                                                viewIdCursor = R.ViewId.recycler_view;
                                                                // The RecyclerView lookup has no special handling. A
                                                                // missing recycler_view makes bind throw like any
                                                                // other missing view.
                                                                final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.ViewId.recycler_view);

                                                                if (null != recyclerView) {
                                                                    viewIdCursor = R.ViewId.removed_layout;
                                                                    final ConstraintLayout removedLayout = ViewBindings.findChildViewById(rootView, R.ViewId.removed_layout);

                                                                    if (null != removedLayout) {
                                                                        // The root is not looked up by ID but cast directly,
                                                                        // placed between the removed_layout and
                                                                        // scanning_layout lookups. A root that is not a
                                                                        // ConstraintLayout therefore throws
                                                                        // ClassCastException only after the first sixteen
                                                                        // lookups succeed. A view missing among those
                                                                        // sixteen is reported first.
                                                                        final ConstraintLayout rootContainer = (ConstraintLayout) rootView;
                                                                        viewIdCursor = R.ViewId.scanning_layout;
                                                                        // scanning_layout is the first ID checked after the
                                                                        // root cast. A missing scanning_layout is reported
                                                                        // only when the root really is a ConstraintLayout.
                                                                        final ConstraintLayout scanningLayout = ViewBindings.findChildViewById(rootView, R.ViewId.scanning_layout);

                                                                        if (null != scanningLayout) {
                                                                            viewIdCursor = R.ViewId.toolbar;
                                                                            // The toolbar lookup uses the AppCompat Toolbar
                                                                            // type. A platform Toolbar declared in the layout
                                                                            // would fail at this assignment.
                                                                            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.ViewId.toolbar);

                                                                            if (null != toolbar) {
                                                                                viewIdCursor = R.ViewId.toolbar_title;
                                                                                // The toolbar title is a separate TextView found by
                                                                                // its own ID, not the title that Toolbar itself can
                                                                                // show.
                                                                                final TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.ViewId.toolbar_title);

                                                                                if (null != toolbarTitle) {
                                                                                    viewIdCursor = R.ViewId.tv_cache;
                                                                                    // From here the lookups are the per-category and
                                                                                    // status TextViews, in roughly alphabetical ID
                                                                                    // order. That order decides which ID is named when
                                                                                    // several are missing.
                                                                                    final TextView tvCache = ViewBindings.findChildViewById(rootView, R.ViewId.tv_cache);

                                                                                    if (null != tvCache) {
                                                                                        viewIdCursor = R.ViewId.tv_removed;
                                                                                        final TextView tvRemoved = ViewBindings.findChildViewById(rootView, R.ViewId.tv_removed);

                                                                                        if (null != tvRemoved) {
                                                                                            viewIdCursor = R.ViewId.tv_removed_description;
                                                                                            final TextView tvRemovedDescription = ViewBindings.findChildViewById(rootView, R.ViewId.tv_removed_description);

                                                                                            if (null != tvRemovedDescription) {
                                                                                                viewIdCursor = R.ViewId.tv_rescan;
                                                                                                final TextView tvRescan = ViewBindings.findChildViewById(rootView, R.ViewId.tv_rescan);

                                                                                                if (null != tvRescan) {
                                                                                                    viewIdCursor = R.ViewId.tv_residual;
                                                                                                    final TextView tvResidual = ViewBindings.findChildViewById(rootView, R.ViewId.tv_residual);

                                                                                                    if (null != tvResidual) {
                                                                                                        viewIdCursor = R.ViewId.tv_scanning;
                                                                                                        final TextView tvScanning = ViewBindings.findChildViewById(rootView, R.ViewId.tv_scanning);

                                                                                                        if (null != tvScanning) {
                                                                                                            viewIdCursor = R.ViewId.tv_scanning_files;
                                                                                                            final TextView tvScanningFiles = ViewBindings.findChildViewById(rootView, R.ViewId.tv_scanning_files);

                                                                                                            if (null != tvScanningFiles) {
                                                                                                                viewIdCursor = R.ViewId.tv_temporary;
                                                                                                                final TextView tvTemporary = ViewBindings.findChildViewById(rootView, R.ViewId.tv_temporary);

                                                                                                                if (null != tvTemporary) {
                                                                                                                    viewIdCursor = R.ViewId.tv_title_cache;
                                                                                                                    // The tv_title_* lookups for cache, residual,
                                                                                                                    // temporary and trash run in that order, after all
                                                                                                                    // the plain tv_* ones.
                                                                                                                    final TextView tvTitleCache = ViewBindings.findChildViewById(rootView, R.ViewId.tv_title_cache);

                                                                                                                    if (null != tvTitleCache) {
                                                                                                                        viewIdCursor = R.ViewId.tv_title_residual;
                                                                                                                        final TextView tvTitleResidual = ViewBindings.findChildViewById(rootView, R.ViewId.tv_title_residual);

                                                                                                                        if (null != tvTitleResidual) {
                                                                                                                            viewIdCursor = R.ViewId.tv_title_temporary;
                                                                                                                            final TextView tvTitleTemporary = ViewBindings.findChildViewById(rootView, R.ViewId.tv_title_temporary);

                                                                                                                            if (null != tvTitleTemporary) {
                                                                                                                                viewIdCursor = R.ViewId.tv_title_trash;
                                                                                                                                final TextView tvTitleTrash = ViewBindings.findChildViewById(rootView, R.ViewId.tv_title_trash);

                                                                                                                                if (null != tvTitleTrash) {
                                                                                                                                    viewIdCursor = R.ViewId.tv_trash;
                                                                                                                                    // tv_trash is the last of the thirty-two lookups.
                                                                                                                                    // Only if it is found does bind construct the
                                                                                                                                    // binding.
                                                                                                                                    final TextView tvTrash = ViewBindings.findChildViewById(rootView, R.ViewId.tv_trash);

                                                                                                                                    if (null != tvTrash) {
                                                                                                                                        // rootContainer is passed twice, once as the private
                                                                                                                                        // root and once as the public rootContainer field,
                                                                                                                                        // so both hold the same view.
                                                                                                                                        return new WasteRemoverBinding(rootContainer, bgScanningAppFiles, bgTransparentBig, bgTransparentMedium, bottomLayout, btnPro, btnRescan, ivChecklistLogo, ivRescanIcon, ivTrashLogo, ivWasteCache, ivWasteResidual, ivWasteTemporary, ivWasteTrash, layoutAds, recyclerView, removedLayout, rootContainer, scanningLayout, toolbar, toolbarTitle, tvCache, tvRemoved, tvRemovedDescription, tvRescan, tvResidual, tvScanning, tvScanningFiles, tvTemporary, tvTitleCache, tvTitleResidual, tvTitleTemporary, tvTitleTrash, tvTrash);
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

        // Reached when any of the thirty-two lookups returns null. The cursor names that view, and
        // getResourceName throws Resources.NotFoundException if the ID is unknown to rootView's
        // resources.
        final String missingId = rootView.getResources().getResourceName(viewIdCursor);

        // The failure is surfaced as a NullPointerException with the full resource name appended.
        // It propagates unchanged through both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

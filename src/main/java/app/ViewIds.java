/*
 * Gives the app-lock screens names for shared R.id values. Each constant is the same int as its
 * R.id entry, so a layout that lacks the id makes findViewById return null rather than fail to
 * compile.
 */
package app;

import com.talrolor.fox.R;

/**
 * View ids of the app-lock onboarding and main layouts.
 */
public final class ViewIds {
    /**
     * pager and viewPager are separate ids; the layout in use decides which one is present.
     */
    public static final int pager = R.id.pager;
    public static final int imageView = R.id.imageView;
    public static final int nextButton = R.id.nextButton;
    public static final int titleText = R.id.titleText;
    public static final int dotsIndicator = R.id.dotsIndicator;
    public static final int guideline = R.id.guideline;
    public static final int viewPager = R.id.viewPager;
    public static final int appBar = R.id.appBar;
    public static final int actionButton = R.id.actionButton;
    public static final int checkBox = R.id.checkBox;
    public static final int overlay = R.id.overlay;
    public static final int content = R.id.content;
    public static final int topPanel = R.id.topPanel;
    public static final int middlePanel = R.id.middlePanel;
    public static final int bottomPanel = R.id.bottomPanel;
    public static final int progressBar = R.id.progressBar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int searchView = R.id.searchView;
    public static final int firstSwitch = R.id.firstSwitch;
    public static final int secondSwitch = R.id.secondSwitch;
    public static final int toolbar = R.id.toolbar;
    /**
     * This is a view id, while app.LayoutIds.frameContainer is a layout id with the same name.
     */
    public static final int frameContainer = R.id.frameContainer;
    public static final int bottomSheetTitle = R.id.bottomSheetTitle;
    public static final int topSheetTitle = R.id.topSheetTitle;
    public static final int middleSheetTitle = R.id.middleSheetTitle;
    public static final int settingId = R.id.settingId;
    public static final int settingTitle = R.id.settingTitle;
    public static final int container = R.id.container;
    public static final int webView = R.id.webView;
}

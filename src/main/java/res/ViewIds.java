package res;

import com.talrolor.fox.R;

/**
 * View ids of the pattern, loader and dialog layouts.
 */
public final class ViewIds {
    public static final int imageFirst = R.id.imageFirst;
    public static final int imageSecond = R.id.imageSecond;
    public static final int image = R.id.image;
    public static final int imageThird = R.id.imageThird;
    public static final int imageFifth = R.id.imageFifth;
    public static final int patternLock = R.id.patternLock;
    public static final int title = R.id.title;
    public static final int caption = R.id.caption;
    public static final int desc = R.id.desc;
    public static final int patternSubTitle = R.id.patternSubTitle;
    public static final int patternTitle = R.id.patternTitle;
    public static final int guideline4 = R.id.guideline4;
    public static final int loader = R.id.loader;
    public static final int main = R.id.main;
    public static final int info = R.id.info;
    public static final int container = R.id.container;
    public static final int view = R.id.view;
    public static final int view2 = R.id.view2;
    public static final int view3 = R.id.view3;
    public static final int guideline = R.id.guideline;
    public static final int guideline2 = R.id.guideline2;
    public static final int guideline3 = R.id.guideline3;
    public static final int icon = R.id.icon;
    public static final int message = R.id.message;
    public static final int progressBar = R.id.progressBar;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarTitle = R.id.toolbarTitle;
    public static final int subTitle = R.id.subTitle;
    public static final int recyclerView = R.id.recyclerView;
    public static final int button = R.id.button;
}

/*
 * Installs four packages into the shadow package manager, opens the app remover over them and
 * checks its rows, counters, search field and select-all box. Only alpha and Zebra may appear, so
 * every count starts from 2. open runs before each test in a fixed order. It installs the packages
 * first, so they exist when the screen loads. It makes async tasks run inline, builds the screen,
 * and then lays the list out so that row can find bound view holders.
 */
package com.talrolor.fox.internalfeatures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.talrolor.fox.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The app remover lists the user's own apps (not system ones, not this app, not com.android.*),
 * by name, and sends each ticked one to the system uninstaller.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRemoverTest {
    private static final String SCREEN = "com.talrolor.fox.internalfeatures.appremover.ApplicationRemoverCyFoxActivity";

    private Activity screen;
    private RecyclerView list;

    /**
     * The label goes into nonLocalizedLabel, which is the text the row titles are compared with.
     * The flags argument is what marks the one system package apart from the rest.
     */
    private static void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = "/nonexistent/" + packageName + ".apk";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Before
    public void open() throws Exception {
        Class<?> cls = Class.forName(SCREEN);
        install("com.example.alpha", "alpha", 0);
        install("com.example.zebra", "Zebra", 0);
        install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM);
        install("com.android.chrome", "Chrome", 0);
        // Runs AsyncTask work on the calling thread, so loading is finished when setup returns
        // instead of depending on a background thread. Results posted back to the main looper
        // still need the idle in layOut.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        screen = Robolectric.buildActivity(cls.asSubclass(Activity.class)).setup().get();
        list = screen.findViewById(R.id.recycler_view);
        layOut();
    }

    /**
     * Idles the main looper so posted updates reach the adapter, then measures and lays out the
     * RecyclerView at a fixed 720 by 1280. In a test nothing lays the view out, and
     * findViewHolderForAdapterPosition finds no holders until it has been laid out.
     */
    private void layOut() {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    /**
     * Only rows bound by the last layOut have a holder, so a position that is off screen or past
     * the end throws a NullPointerException here.
     */
    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void uninstallsEveryTickedUserApp() {
        assertEquals("Apps (2)", ((TextView) screen.findViewById(R.id.total_apps)).getText().toString());
        // sorted on the name whatever its case, Z to A
        assertEquals("Zebra", ((TextView) row(0).findViewById(R.id.title)).getText().toString());
        assertEquals("alpha", ((TextView) row(1).findViewById(R.id.title)).getText().toString());

        // Ticking select-all ticks both listed apps, so the button reads 2. Its click must then
        // start one uninstall intent per ticked app.
        screen.findViewById(R.id.select_all_checkbox).performClick();
        assertEquals("Uninstall (2)", ((TextView) screen.findViewById(R.id.button_uninstall)).getText().toString());
        screen.findViewById(R.id.button_uninstall).performClick();

        Set<String> uninstalled = new HashSet<>();
        // Drains every activity the screen started. A set is used because the order of the
        // uninstall intents is not checked, only their action and their package: data.
        for (Intent intent; (intent = shadowOf(screen).getNextStartedActivity()) != null; ) {
            assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, intent.getAction());
            uninstalled.add(intent.getDataString());
        }
        assertEquals(new HashSet<>(Arrays.asList("package:com.example.zebra", "package:com.example.alpha")), uninstalled);
    }

    @Test
    public void typingInTheSearchFieldNarrowsTheList() {
        SearchView search = screen.findViewById(R.id.search_view);
        // The capital query shows that matching ignores case: ZEB keeps only Zebra. The count
        // after clearing is read with no idle or layout, so clearing must restore both rows at
        // once.
        search.setQuery("ZEB", false);
        layOut();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Zebra", ((TextView) row(0).findViewById(R.id.title)).getText().toString());
        search.setQuery("", false);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void untickingOneAppClearsSelectAll() {
        CheckBox selectAll = screen.findViewById(R.id.select_all_checkbox);
        selectAll.performClick();
        // Select-all is ticked before layOut, so the rows are bound already checked. Unticking row
        // 0, which is Zebra under the Z-to-A order, must clear select-all and drop the button from
        // 2 to 1.
        layOut();
        ((CheckBox) row(0).findViewById(R.id.checkbox)).setChecked(false);

        assertFalse(selectAll.isChecked());
        assertEquals("Uninstall (1)", ((TextView) screen.findViewById(R.id.button_uninstall)).getText().toString());
    }
}

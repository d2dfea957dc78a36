/*
 * Runs the app's start path once under Robolectric and records the result. It follows
 * AppStart.toMainScreen, writes PNG screenshots of the screen reached, its Tools tab and its open
 * drawer, and prints the class name and view tree to standard output. The qualifiers fix the
 * screen size and density, so every run draws at the same size.
 */
package com.talrolor.fox;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

/**
 * The start command's run (not a test: Surefire skips it, StartApp runs it): the real Application
 * and the manifest's launcher under Robolectric, the clock run through the splash to the screen it
 * opens; writes target/start-app/*.png (native graphics) of its first page, its second (the
 * feature list) and its drawer, and prints its view tree.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void startFromLauncher() throws Exception {
        // -Dstart.link=cyberfox://open: the app opened through a link instead of the launcher
        String link = System.getProperty("start.link", "");
        // An empty property, the default, means a launch from the launcher.
        Activity screen = AppStart.toMainScreen(link.isEmpty() ? null : Uri.parse(link));
        View root = screen.getWindow().getDecorView();
        File dir = new File("target/start-app");
        // mkdirs returns false when the directory already exists, and the result is not needed.
        dir.mkdirs();
        screenshot(root, new File(dir, "screen.png"));
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        // Screens without tabs, or with only one tab, get no Tools screenshot.
        if (tabs != null && tabs.getTabCount() > 1) {
            tabs.getTabAt(1).select();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            screenshot(root, new File(dir, "screen-tools.png"));
        }
        System.out.println("On screen: " + screen.getClass().getName());
        System.out.println(AppStart.viewTree(root));
        DrawerLayout drawer = screen.findViewById(R.id.root_layout);
        // The result of findViewById is already cast to DrawerLayout, so this check is false only
        // when no view has that id.
        if (drawer instanceof DrawerLayout) {
            // Opened without animation, so the drawer is fully out before the half-second idle and
            // the screenshot.
            drawer.openDrawer(android.view.Gravity.START, false);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            screenshot(root, new File(dir, "screen-drawer.png"));
        }
    }

    private static void screenshot(View root, File file) throws Exception {
        // The root must be laid out, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }
}

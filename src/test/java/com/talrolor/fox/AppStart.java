/*
 * Drives the app under Robolectric the way a user would reach it, for the tests and for the start
 * command. launch opens the launcher's or a link's activity, grants notifications and taps Start
 * when it shows. runUntilNextScreen then advances the main looper in steps until that screen
 * starts another one, declining any AlertDialog on the way. toMainScreen chains the two: it
 * follows each started intent and closes the in-house interstitial until a screen stays open.
 * Every helper reads the same Robolectric Application and its queues of started activities and
 * services, so each started intent goes to whichever helper takes it first.
 */
package com.talrolor.fox;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.fentavik.ui.InHouseAd;
import org.fentavik.version.AppVersionManager;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import appversion.AppVersionConfig;
import localserver.LocalServer;

/**
 * The way into the app from the outside, as a user would take it under Robolectric: the manifest's
 * launcher, the Start button on the consent screen, "No" on the monitoring offer, and the clock run
 * until the splash starts the next screen; then the started intents are followed, one screen after
 * the other, an in-house interstitial closed as a user would. Used by the start command (LaunchApp)
 * and the tests.
 */
final class AppStart {
    private AppStart() {
    }

    /** The local version server's answer for this build: no newer version, none required. */
    static LocalServer startServer() throws Exception {
        // The answer's two numbers are equal, and refetchVersion(18, 18) in toMainScreen waits for
        // exactly this config.
        return LocalServer.start().answer("/app_version", versionJson(18, 18));
    }

    static String versionJson(long recommended, long required) {
        // Built by concatenation, for example versionJson(18, 18) gives
        // {"recommendedVersion":18,"requiredVersion":18}.
        return "{\"recommendedVersion\":" + recommended + ",\"requiredVersion\":" + required + "}";
    }

    /** Fetches the version again (the manager fetched once when the app started) and waits for it. */
    static void refetchVersion(long recommended, long required) throws InterruptedException {
        AppVersionManager manager = AppVersionManager.Companion.getInstance(RuntimeEnvironment.getApplication());
        manager.loadRemoteConfig();
        AppVersionConfig expected = new AppVersionConfig(recommended, required);
        // Polls at most 100 times with 50 ms real sleeps, about 5 s, because the answer arrives
        // off the test thread. It stops as soon as the manager's config equals the expected one;
        // otherwise it returns without failing and leaves any check to the caller.
        for (int i = 0; i < 100 && !expected.equals(manager.getConfigOrDefault()); i++) Thread.sleep(50);
    }

    /** Opens the launcher and taps Start on the consent screen when it shows. */
    static Activity launch() throws Exception {
        // Drops the controller; callers that must drive the lifecycle further use
        // launchController.
        return launchController().get();
    }

    static ActivityController<? extends Activity> launchController() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity in its component, which the
        // private launch reads to pick the class.
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** A link opened from outside (a browser): the VIEW intent goes to the screen the manifest names for it. */
    static Activity launch(Uri link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        // MATCH_DEFAULT_ONLY matches only filters with the DEFAULT category. Setting the resolved
        // class name on the same intent makes it explicit, which the private launch needs.
        ResolveInfo target = app.getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        return launch(view.setClassName(app, target.activityInfo.name)).get();
    }

    private static ActivityController<? extends Activity> launch(Intent launch) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before setup, so the first screen already finds the notification permission
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The class comes from the intent's component, so the intent must be explicit; a null
        // component fails here.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, so the views are laid out and isShown
        // reflects the screen.
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(cls, launch).setup();
        View start = splash.get().findViewById(R.id.start_button);
        // When the button is absent or hidden, the screen is returned untouched, so the same
        // helper serves launches that skip the consent screen.
        if (start != null && start.isShown()) {
            start.performClick();
        }
        return splash;
    }

    /**
     * Lets the clock run (and the background fetches answer) until the activity starts another
     * screen or finishes; the monitoring offer, if it comes, is declined. Returns the intent
     * started, or null.
     */
    static Intent runUntilNextScreen(Activity activity) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // 240 steps of 250 ms of looper time give the screen one minute of its clock. The 5 ms
        // real sleeps let background answers arrive between steps.
        for (int step = 0; step < 240; step++) {
            // The started-activity queue is checked before isFinishing, so a screen that starts
            // the next one and finishes in the same step still yields its intent rather than null.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            if (activity.isFinishing()) {
                return null;
            }
            // Only the latest dialog is examined, and only an AndroidX AlertDialog that is still
            // showing gets its negative button clicked; other dialogs are left as they are.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()) {
                ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
            }
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        // A minute with neither a start nor a finish also gives null, the same as a finish.
        return null;
    }

    /** From the launcher to the first screen that starts nothing further; returns that screen. */
    static Activity toMainScreen() throws Exception {
        return toMainScreen(null);
    }

    /** The same, the app opened through a link (null: from the launcher). */
    static Activity toMainScreen(Uri link) throws Exception {
        // The version config is awaited first, so the splash's check already sees the local
        // server's answer.
        refetchVersion(18, 18);
        Activity screen = link == null ? launch() : launch(link);
        Intent next;
        // Each pass consumes one started intent. The loop ends when the current screen starts
        // nothing within runUntilNextScreen's minute.
        while ((next = runUntilNextScreen(screen)) != null) {
            if (InHouseAd.opens(next)) {
                // the screen that showed it waits for it to close
                InHouseAd.close(next);
                // continue keeps waiting on the same screen, which goes on once the interstitial
                // has closed.
                continue;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Each followed screen is built fresh with setup(); the screen before it is not
            // destroyed.
            screen = Robolectric.buildActivity(cls, next).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // A screen still open after one second is taken as the destination. A screen that
            // finished itself has its own next start followed.
            if (!screen.isFinishing()) {
                break;
            }
        }
        return screen;
    }

    /**
     * The start of [className] that the app asked for, waited for while the clock runs (the
     * toolbar's worker starts it in the background); the other services' starts are passed over.
     */
    static Intent awaitStartedService(String className) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // 100 steps of 100 ms looper time plus 20 ms real sleeps, about 10 s of clock, before it
        // gives up with null.
        for (int step = 0; step < 100; step++) {
            Intent start;
            // Each step drains every queued service start, so starts of other classes are consumed
            // and are lost to later callers.
            while ((start = shadowOf(app).getNextStartedService()) != null) {
                if (start.getComponent() != null && start.getComponent().getClassName().equals(className)) return start;
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return null;
    }

    /** The view tree with resource names, types, visibility and texts, one view a line. */
    static String viewTree(View view) {
        StringBuilder out = new StringBuilder();
        appendTree(out, view, "");
        return out.toString();
    }

    private static void appendTree(StringBuilder out, View view, String indent) {
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Generated ids have no resource entry, and getResourceEntryName then throws
            // Resources.NotFoundException, a RuntimeException; the id is printed in hex instead.
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                out.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            // Only VISIBLE views go unmarked; every other view is tagged gone or invisible.
            out.append(view.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
        }
        // Empty texts are left out, so a line can end with the type and id alone, for example
        // TextView #title "Scan".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are indented two spaces deeper than their parent, so the indent shows
                // each view's depth.
                appendTree(out, group.getChildAt(i), indent + "  ");
            }
        }
    }
}

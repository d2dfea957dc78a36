/*
 * The scan's checks are static helpers that work on PackageInfo. Each collect method walks a
 * package list and reuses the AppProblem already in the menace set for that package, or starts a
 * new one. It runs one inspect step on it and adds it to the set only if it now counts as a
 * menace. Running several collect methods over the same set therefore merges their findings per
 * package, mutating the set in place.
 */
package y1;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import b2.DialogUtils;
import x1.ProblemItem;

/**
 * The checks of a scan. inspect* fill one app's problem; collect* run a check over many apps and
 * add each app it flags to the menace set, merged with what earlier checks found for it.
 */
public class ScanFilters {

    /** Stores that install apps from a checked catalogue. */
    private static final String[] KNOWN_INSTALLERS = {"com.android.vending", "com.google.android.feedback"};

    /**
     * Loops over the ignore set and returns true at the first entry DialogUtils.packageNameMatches
     * accepts. An empty set ignores nothing.
     */
    public static boolean isIgnored(String packageName, Set<PackageEntry> ignoredPackages) {
        for (PackageEntry entry : ignoredPackages)
            if (DialogUtils.packageNameMatches(packageName, entry.getPackageName())) return true;
        return false;
    }

    public static boolean isWhitelisted(String packageName, Set<String> whitelist) {
        // Exact string membership, unlike isIgnored.
        return whitelist.contains(packageName);
    }

    /** Adds the app's activities that match the flagged list to badActivities and to the problem's ads. */
    public static void inspectActivities(PackageInfo packageInfo, AppProblem problem, Set<PackageEntry> flaggedActivities, ArrayList<ActivityInfo> badActivities) {
        // The array is null when the package was fetched without activity info, and then nothing
        // is added.
        if (packageInfo.activities == null) return;
        for (ActivityInfo activity : packageInfo.activities) {
            for (PackageEntry entry : flaggedActivities) {
                if (DialogUtils.packageNameMatches(activity.name, entry.getPackageName())) {
                    badActivities.add(activity);
                    problem.getAds().add(activity.name);
                    // One match per activity is enough. The break keeps an activity from being
                    // recorded twice when several entries match it.
                    break;
                }
            }
        }
    }

    /** Adds the listed permissions the app asks for. */
    public static void inspectPermissions(PackageInfo packageInfo, AppProblem problem, Set<PermissionInfo> dangerousPermissions) {
        if (packageInfo.requestedPermissions == null) return;
        for (String requested : packageInfo.requestedPermissions) {
            for (PermissionInfo permission : dangerousPermissions) {
                if (permission.getName().equals(requested)) {
                    problem.getPermissions().add(permission);
                    // Stops at the first listed permission with that name, so each requested
                    // permission is added at most once per request.
                    break;
                }
            }
        }
    }

    /** Marks the app as from an unknown source unless a known store installed it. */
    public static void inspectSignatures(Context context, AppProblem problem) {
        // A null installer equals no store, so the app is then marked as from an unknown source.
        String installer = DialogUtils.getInstaller(context, problem.getPackageName());
        boolean known = false;
        // The flag stays set once any store matches; for example, an installer equal to the first
        // entry gives true whatever the second is.
        for (String store : KNOWN_INSTALLERS) known |= store.equals(installer);
        // Overwrites the flag either way, so a later call can turn an unknown-source mark back to
        // known.
        problem.setFromKnownSource(known);
    }

    public static void collectFlagged(List<PackageInfo> packages, Set<PackageEntry> flaggedActivities, Set<ProblemItem> menaces) {
        for (PackageInfo packageInfo : packages) {
            AppProblem problem = problemFor(packageInfo.packageName, menaces);
            // The matched-activity list is discarded here; only the problem's ads matter to this
            // pass.
            inspectActivities(packageInfo, problem, flaggedActivities, new ArrayList<ActivityInfo>());
            // A reused problem is already in the set, so adding it again changes nothing. A fresh
            // one enters only if something was found.
            keepIfMenace(problem, menaces);
        }
    }

    public static void collectPermissionMenaces(List<PackageInfo> packages, Set<PermissionInfo> dangerousPermissions, Set<ProblemItem> menaces) {
        for (PackageInfo packageInfo : packages) {
            AppProblem problem = problemFor(packageInfo.packageName, menaces);
            inspectPermissions(packageInfo, problem, dangerousPermissions);
            keepIfMenace(problem, menaces);
        }
    }

    /** Flags the apps that no known store installed. */
    public static void collectInstalled(Context context, List<PackageInfo> packages, Set<ProblemItem> menaces) {
        for (PackageInfo packageInfo : packages) {
            AppProblem problem = problemFor(packageInfo.packageName, menaces);
            inspectSignatures(context, problem);
            keepIfMenace(problem, menaces);
        }
    }

    /** Adds the system problems that are present, unless the user ignores them (whitelist). */
    public static void collectWhitelistedMenaces(Context context, UserWhitelist whitelist, Set<ProblemItem> menaces) {
        SystemProblem usbDebugging = new SystemProblem(SystemProblem.USB_DEBUGGING);
        // Skipped when the setting is off, or when the whitelist holds an equal item, that is, a
        // SystemProblem with the same setting name.
        if (!usbDebugging.isResolved(context) && !whitelist.getAll().contains(usbDebugging))
            menaces.add(usbDebugging);
    }

    private static AppProblem problemFor(String packageName, Set<ProblemItem> menaces) {
        for (ProblemItem item : menaces)
            if (item instanceof AppProblem && item.getPackageName().equals(packageName)) return (AppProblem) item;
        return new AppProblem(packageName);
    }

    private static void keepIfMenace(AppProblem problem, Set<ProblemItem> menaces) {
        // A clean new problem is never added, but a reused one already in the set stays there even
        // if it no longer counts as a menace.
        if (problem.isMenace()) menaces.add(problem);
    }
}

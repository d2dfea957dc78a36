package b2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import x1.ProblemItem;
import y1.PackageEntry;
import y1.ProblemStore;

/**
 * Lookups over sets of problems by package name.
 */
public class CollectionUtils {

    /** Removes the problems of that package; true when there was one. */
    public static boolean removePackage(ProblemStore store, String packageName) {
        boolean removed = false;
        for (ProblemItem problem : new ArrayList<>(store.getAll()))
            if (packageName.equals(problem.getPackageName())) removed |= store.remove(problem);
        return removed;
    }

    public static boolean containsPackage(String packageName, Set<ProblemItem> problems) {
        for (ProblemItem problem : problems)
            if (packageName.equals(problem.getPackageName())) return true;
        return false;
    }

    public static Set<PackageEntry> toPackageEntries(ProblemStore store) {
        Set<PackageEntry> entries = new HashSet<>();
        for (String packageName : store.getPackages()) entries.add(new PackageEntry(packageName));
        return entries;
    }

    public static void collectAppProblems(ArrayList<ProblemItem> problems, ArrayList<ProblemItem> appProblems) {
        for (ProblemItem problem : problems)
            if (problem.getType() == ProblemItem.ProblemType.AppProblem) appProblems.add(problem);
    }

    public static void collectSystemProblems(ArrayList<ProblemItem> problems, ArrayList<ProblemItem> systemProblems) {
        for (ProblemItem problem : problems)
            if (problem.getType() == ProblemItem.ProblemType.SystemProblem) systemProblems.add(problem);
    }
}

/*
 * An immutable holder for one name; ScanFilters matches against it through
 * DialogUtils.packageNameMatches.
 */
package y1;

/**
 * One name from an asset list or the whitelist: a package name, or the start of an activity's class
 * name. It may be null when a list entry could not be read.
 */
public class PackageEntry {
    private final String packageName;

    public PackageEntry(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}

/*
 * Two callbacks keyed by package name, one for a tick and one for an untick.
 */
package core;

/**
 * Told by the app list (app.scanner.AppListAdapter) when a row is ticked or unticked, by package
 * name.
 */
public interface SearchQueryListener {
    void onAppSelected(String packageName);

    void onAppUnselected(String packageName);
}

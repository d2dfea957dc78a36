/*
 * The constructor loads a set of ProblemItems from one key of the "security_scanner" preferences,
 * and callers then edit that set in memory. save writes the whole set back as one JSON array,
 * replacing what the key held. Subclasses differ only in the key.
 */
package y1;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashSet;
import java.util.Set;

import x1.ProblemItem;

/**
 * A set of problems kept in the "security_scanner" preferences under one key. Changes stay in
 * memory until save().
 */
public abstract class ProblemStore {
    private final SharedPreferences prefs;
    private final String key;
    /**
     * Duplicates collapse by ProblemItem.equals, that is, by the same type and name.
     */
    private final Set<ProblemItem> items = new HashSet<>();

    protected ProblemStore(Context context, String key) {
        this.prefs = context.getSharedPreferences("security_scanner", Context.MODE_PRIVATE);
        this.key = key;
        try {
            // A missing key reads as an empty array. On a parse error, the entries read before it
            // are kept and the rest are dropped.
            JSONArray json = new JSONArray(prefs.getString(key, "[]"));
            for (int i = 0; i < json.length(); i++)
                items.add(ProblemItem.fromJson(json.getJSONObject(i)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void add(ProblemItem problem) {
        items.add(problem);
    }

    public void addAll(Set<? extends ProblemItem> problems) {
        items.addAll(problems);
    }

    public boolean remove(ProblemItem problem) {
        // Matches by type and name, so a freshly built SystemProblem with the same key removes the
        // stored one.
        return items.remove(problem);
    }

    public void clear() {
        items.clear();
    }

    public int size() {
        return items.size();
    }

    public Set<ProblemItem> getAll() {
        // The live set, so changes made through it are written on the next save.
        return items;
    }

    /** The names of the stored problems. */
    public Set<String> getPackages() {
        Set<String> packages = new HashSet<>();
        for (ProblemItem problem : items) packages.add(problem.getPackageName());
        return packages;
    }

    public void save() {
        JSONArray json = new JSONArray();
        try {
            // If one item fails to serialise, the later items are skipped but the array built so
            // far is still written.
            for (ProblemItem problem : items) json.put(problem.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        prefs.edit().putString(key, json.toString()).apply();
    }
}

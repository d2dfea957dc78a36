/*
 * The base of the security scanner's findings, with JSON round-tripping and identity by type plus
 * name. fromJson dispatches on the "type" field: a system problem is rebuilt from its name alone,
 * and anything else goes to AppProblem.fromJson.
 */
package x1;

import org.json.JSONException;
import org.json.JSONObject;

import y1.AppProblem;
import y1.SystemProblem;

/**
 * One finding of the security scan: an installed app or a system setting. Two items are equal when
 * they have the same type and name, so a set holds each finding once.
 */
public abstract class ProblemItem {

    public enum ProblemType {
        AppProblem,
        SystemProblem
    }

    public abstract ProblemType getType();

    /** The app's package name, or the setting's name for a system problem. */
    public abstract String getPackageName();

    public abstract JSONObject toJson() throws JSONException;

    /** Rebuilds an item that toJson wrote. */
    public static ProblemItem fromJson(JSONObject json) throws JSONException {
        // A missing "type" throws JSONException. Any value other than "SystemProblem" is read as
        // an app problem.
        if (ProblemType.SystemProblem.name().equals(json.getString("type")))
            return new SystemProblem(json.getString("packageName"));
        return AppProblem.fromJson(json);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProblemItem)) return false;
        ProblemItem other = (ProblemItem) o;
        return getType() == other.getType() && getPackageName().equals(other.getPackageName());
    }

    @Override
    public int hashCode() {
        // Agrees with equals because only the type and the name feed the hash. An app with
        // different permissions or ads therefore lands on the same set entry.
        return getType().hashCode() * 31 + getPackageName().hashCode();
    }
}

/*
 * A ProblemStore bound to the "whitelist" key of the same preferences file MenaceCache uses.
 */
package y1;

import android.content.Context;

/** The apps the user trusts and the settings the user ignores; scans skip them. */
public class UserWhitelist extends ProblemStore {
    public UserWhitelist(Context context) {
        super(context, "whitelist");
    }
}

// Stand-in for LitePal (org.litepal:core, not served): only the members the app calls.
package org.litepal;

import android.content.Context;

import org.litepal.crud.DataSupport;

public class LitePal {
    /** Remembers the application context; the rows live in the app's own SQLite file "litepal.db". */
    public static void initialize(Context context) {
        DataSupport.init(context.getApplicationContext());
    }
}

/*
 * ThreatScanResultsCyFoxActivity implements this and opens the tapped problem's details.
 */
package core;

import android.content.Context;
import android.widget.ImageView;

import x1.ProblemItem;

/** A tap on a row of the scan results. */
public interface ResultClickListener {
    void onProblemClick(ProblemItem problem, ImageView icon, Context context);
}

/*
 * Abstract activity base that fixes the setup order for subclasses and registers each live
 * instance with the shared ActivityTracker. onCreate sets the content view before restoring state,
 * then builds views before wiring listeners, so each hook can rely on the earlier steps. onDestroy
 * removes the activity from the tracker.
 */
package ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.applock.ActivityTracker;

public abstract class BaseActivity extends AppCompatActivity {

    public abstract View getContentView();
    protected abstract void initListeners();
    protected abstract void initViews();
    protected abstract void restoreState(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception from the tracker is swallowed so tracking can never stop the activity from
        // being created.
        try {
            if (ActivityTracker.Companion.getInstance() != null) {
                ActivityTracker.Companion.getInstance().addActivity(this);
            }
        } catch (Exception ignored) {

        }

        // State is restored before initViews so views can be set up from the restored values.
        setContentView(getContentView());
        restoreState(savedInstanceState);
        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // As in onCreate, tracker failures are ignored.
        try {
            if (ActivityTracker.Companion.getInstance() != null) {
                ActivityTracker.Companion.getInstance().removeActivity(this);
            }
        } catch (Exception ignored) {

        }
    }
}

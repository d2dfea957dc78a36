/*
 * Dialog listing auto-lock delay choices: it pairs each title from a string array resource with a
 * fixed delay, shows the pairs in a vertical list and broadcasts the picked entry instead of
 * returning it. The selected title is handed to the adapter during initViews. It has no show or
 * dismiss animations and takes 90% of the screen width.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rc.features.applock.models.LockAutoTime;

import java.util.ArrayList;
import java.util.List;

import res.ArrayIds;
import res.LayoutIds;
import res.ViewIds;

import app.applock.ui.LockAutoTimeAdapter;

public class AutoLockDialog extends AnimatedDialog {
    private RecyclerView recyclerView;
    private List<LockAutoTime> autoTimes;
    private String selectedTime;
    private LockAutoTimeAdapter adapter;
    private Context context2;

    public AutoLockDialog(@NonNull Context context, String selectedTime) {
        super(context);
        this.context2 = context;
        this.selectedTime = selectedTime;
    }
    @Override
    protected int getLayoutResId() {
        return LayoutIds.autoLockDialog;
    }

    @Override
    protected void initViews() {
        // Touching outside the dialog does not close it.
        setCanceledOnTouchOutside(false);

        recyclerView = findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context2));
        String[] titleArray = context2.getResources().getStringArray(ArrayIds.autoLockTimes);
        // Delays in milliseconds, one per title in the array resource
        Long[] longArray = new Long[]{
                15000L,
                30000L,
                60L * 1000L,
                3 * 60L * 1000L,
                5 * 60L * 1000L,
                10 * 60L * 1000L,
                30 * 60L * 1000L,
                0L
        };
        autoTimes = new ArrayList<>();

        // Titles and delays are matched by index, so the array resource may hold at most eight
        // entries. A longer array throws ArrayIndexOutOfBoundsException, and a shorter one leaves
        // the last delays unused.
        for (int i = 0; i < titleArray.length; i++) {
            LockAutoTime lockAutoTime = new LockAutoTime();
            lockAutoTime.setPackageName(titleArray[i]);
            lockAutoTime.setLockTime(longArray[i]);
            autoTimes.add(lockAutoTime);
        }
        adapter = new LockAutoTimeAdapter(autoTimes, context2);
        recyclerView.setAdapter(adapter);
        // Passes the title given to the constructor, or to setSelectedTime if that was called
        // before this point.
        adapter.setTitle(selectedTime);
        adapter.setOnItemClickListener(new LockAutoTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LockAutoTime lockAutoTime, boolean isLast) {
                Intent intent = new Intent();
                intent.putExtra("info", lockAutoTime);
                intent.putExtra("isLast", isLast);
                intent.setAction("on_item_click_action");
                // The dialog stays open after a click. Any receiver registered for this action
                // gets the chosen entry under "info" along with the isLast flag.
                context2.sendBroadcast(intent);
            }
        });
    }

    /**
     * Takes effect only if called before initViews runs, because the value is read there once.
     */
    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }

    @Override
    public void show() {
        super.show();
    }
    @Nullable
    @Override
    protected AnimatorSet createShowAnimator() {
        return null;
    }

    @Nullable
    @Override
    protected AnimatorSet createDismissAnimator() {
        return null;
    }

    @Override
    protected float getWidthRatio() {
        return 0.9f;
    }
}

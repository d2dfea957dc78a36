package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import app.tracking.AnalyticsLogger;

/**
 * A Retrofit callback that attempts to retry failed requests:
 * - if the initial request fails, try again immediately
 * - if it fails again, try again after a 1 second delay
 * - if it fails again, try again after a 2 second delay
 * - ...
 * - if it fails again, try again after a 10 second delay
 * - if it fails again, try again after a 10 second delay
 * - and so on until 100 attempts have been made
 * The first three failures (at most) are reported as analytics events.
 */
public abstract class RetryCallback<T> implements Callback<T> {
    public final Context context;
    public final String logTag;
    public final String requestName;
    public int attemptCount = 0;

    public RetryCallback(Context context, String requestName) {
        this.context = context;
        this.requestName = requestName;
        logTag = "TR@CK_Attribution";

        log("Retrying callback created");
        // One analytics event for each callback created, before any request outcome.
        AnalyticsLogger.logEventWithParam(context,"AttributionRequest","requestName",requestName);
    }

    public final void log(final String msg) {
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.US);
        Date now = new Date();
        String logDate = sdfDate.format(now);

        String logstr = "[" + logDate + "] " + "(" + requestName + ") " + msg;

        Log.d(logTag, logstr);
    }

    @Override
    public final void onFailure(@NonNull Call<T> call, @NonNull Throwable throwable) {
        handleFailure(call, "Exception: " + throwable.getMessage());
    }

    public final void handleFailure(@NonNull final Call<T> call, @NonNull final String message) {
        // Incremented before the check, so there are 100 retries and giveUp runs on the 101st
        // failure.
        attemptCount++;

        if (attemptCount <= 100){
            log("Failure. Will retry no." + attemptCount + ". Exception: " + message);

            //log the first three failures
            if(attemptCount <= 3) {
                AnalyticsLogger.logEventWithParams(context,"AttributionRequestFailure","requestName",requestName,"error",message);
            }

            if (attemptCount == 1) {
                retry();
            } else {
                // Delay is one second per earlier retry. Failure 2 waits 1000 ms, failure 3 waits
                // 2000 ms, and failure 11 waits 10000 ms.
                int delay = (int) (1000.0 * (attemptCount - 1));

                //maximum 10 seconds
                if (delay > 10000.0) {
                    delay = 10000;
                }

                final int finalDelay = delay;
                // Posted to the main looper: the failure can arrive on a thread without one.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        // attemptCount is read when the runnable runs, not when it is posted.
                        log("Retrying no." + attemptCount + " after delay " + finalDelay/1000.0 + "s");
                        retry();
                    }
                }, finalDelay);
            }
        }else{
            AnalyticsLogger.logEventWithParams(context,"AttributionRequestFailureFinal","requestName",requestName,"error",message);
            giveUp(message);
        }
    }

    public abstract void retry();

    public abstract void giveUp(String message);
}

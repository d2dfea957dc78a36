/*
 * Abstract base for retry logic, with an attempt limit of 100 and a counter starting at 0;
 * subclasses supply retry. log prefixes each message with a timestamp and the fixed
 * "installReferrer" label and writes it at debug level under the "TR@CK_Attribution" tag.
 */
package unnamed;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class Retrier {
    public final Clock clock;
    public int maxAttempts;
    public int attemptCount = 0;
    public final String installReferrer = "installReferrer";
    public final String logTag = "TR@CK_Attribution";


    public Retrier() {
        // The no-argument form supplies a new SystemClock.
        this(new SystemClock());
    }

    public Retrier(SystemClock clock) {
        this.clock = clock;
        this.maxAttempts= 100;

        log("Retrier '" + installReferrer + "' created");
    }
    public final void log( final String msg) {
        // A new formatter per call means no SimpleDateFormat, which is not thread-safe, is shared
        // between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.US);
        String logDate = simpleDateFormat.format(new Date());

        String logstr = "[" + logDate + "] " + "(" + installReferrer + ") " + msg;

        Log.d(logTag, logstr);
    }
    public abstract void retry();

    public static final class SystemClock implements Clock {
    }

    public interface Clock {

    }
}

/*
 * Runnable that logs the retrier's attempt number and the delay in seconds, then asks the Retrier
 * to retry.
 */
package unnamed;

public final class RetryRunnable implements Runnable {
    public final Retrier callback;

    public final int delayMs;

    public RetryRunnable(Retrier callback, int delayMs) {
        this.callback = callback;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        // The delay is shown in seconds as a double, so 2500 ms prints as 2.5s.
        this.callback.log("Retrying no." + this.callback.attemptCount + " after delay " + (this.delayMs / 1000.0) + 's');
        this.callback.retry();
    }
}

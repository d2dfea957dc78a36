/*
 * Scheduler that runs tasks by posting them to one Android Handler, so they execute on that
 * Handler's Looper thread after the requested delay. Every task first passes through
 * RxJavaPlugins.onSchedule and is then wrapped in a DelayedRunnable, which forwards errors to
 * RxJavaPlugins.onError and can be cancelled on its own. Workers also tag each message with
 * themselves, so disposing a worker removes all of its pending tasks at once.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Message;

import disposables.Disposable;
import disposables.Disposables;
import plugins.RxJavaPlugins;
import rx.TaskScheduler;

import java.util.concurrent.TimeUnit;

final class HandlerScheduler extends TaskScheduler {
  private final Handler handler;

  HandlerScheduler(Handler handler) {
    this.handler = handler;
  }

  @Override public TaskScheduler.Worker createWorker() {
    return new HandlerWorker(handler);
  }

  @Override public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    run = RxJavaPlugins.onSchedule(run);

    DelayedRunnable delayedRunnable = new DelayedRunnable(handler, run);
    // The delay is truncated to milliseconds, e.g. 2 SECONDS becomes 2000 while 500 MICROSECONDS
    // becomes 0 and runs on the next loop pass.
    handler.postDelayed(delayedRunnable, unit.toMillis(delay));
    return delayedRunnable;
  }

  private static final class HandlerWorker extends TaskScheduler.Worker {
    private final Handler handler;
    /**
     * Volatile because dispose and schedule can be called from different threads.
     */
    private volatile boolean disposed;

    HandlerWorker(Handler handler) {
      this.handler = handler;
    }

    @Override public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");

      if (disposed) {
        return Disposables.disposed();
      }

      run = RxJavaPlugins.onSchedule(run);

      DelayedRunnable delayedRunnable = new DelayedRunnable(handler, run);

      // The message's callback is the wrapper, so the Handler runs it directly rather than passing
      // it to handleMessage.
      Message message = Message.obtain(handler, delayedRunnable);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.

      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-verify after scheduling to see if the Worker has been disposed.
      if (disposed) {
        // Covers a dispose that ran between the first check and the send, whose removal may have
        // come before this message was queued.
        handler.removeCallbacks(delayedRunnable);
        return Disposables.disposed();
      }

      return delayedRunnable;
    }

    @Override public void dispose() {
      disposed = true;
      // Removes every pending message whose obj is this worker; a task already running is not
      // interrupted.
      handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override public boolean isDisposed() {
      return disposed;
    }
  }

  private static final class DelayedRunnable implements Runnable, Disposable {
    private final Handler handler;
    private final Runnable delegate;
    private volatile boolean disposed; // Tracked solely for isDisposed().

    DelayedRunnable(Handler handler, Runnable delegate) {
      this.handler = handler;
      this.delegate = delegate;
    }

    @Override public void run() {
      try {
        delegate.run();
      } catch (Throwable t) {
        // Errors go to the global handler instead of escaping into the Looper thread.
        RxJavaPlugins.onError(t);
      }
    }

    @Override public void dispose() {
      disposed = true;
      // Removes only pending posts of this wrapper; a run that has already started continues.
      handler.removeCallbacks(this);
    }

    @Override public boolean isDisposed() {
      return disposed;
    }
  }
}

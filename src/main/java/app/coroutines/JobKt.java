/*
 * Static helpers for jobs and coroutine contexts, forwarding to JobImpl except cancelFuture, which
 * goes to FutureCanceller. getChildHandle and cancelContext also have raw overloads taking an int
 * mask and Object marker, passed through unchanged.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import coroutine.CoroutineContext;

public final class JobKt {
  public static final ChildHandle getChildHandle(Job job) {
    return JobImpl.getChildHandle(job);
  }
  
  public static ChildHandle getChildHandle(Job job, int mask, Object marker) {
    return JobImpl.getChildHandle(job, mask, marker);
  }
  
  public static final void cancelContext(CoroutineContext context, CancellationException cause) {
    JobImpl.cancelContext(context, cause);
  }
  
  public static void cancelContext(CoroutineContext context, CancellationException cause, int mask, Object marker) {
    JobImpl.cancelContext(context, cause, mask, marker);
  }
  
  public static final void cancelFuture(CancellableTask<?> task, Future<?> future) {
    FutureCanceller.cancelFuture(task, future);
  }
  
  /**
   * Unlike the cancel helpers, this returns a value: the DisposableHandle produced by JobImpl.
   */
  public static final DisposableHandle attachHandle(Job job, DisposableHandle handle) {
    return JobImpl.attachHandle(job, handle);
  }
  
  public static final void cancelJob(Job job) {
    JobImpl.cancelJob(job);
  }
  
  public static final void checkActive(CoroutineContext context) {
    JobImpl.checkActive(context);
  }
}

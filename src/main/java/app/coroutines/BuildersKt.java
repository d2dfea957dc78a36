/*
 * Static entry points for starting coroutines, each forwarding its arguments unchanged to
 * BuildersImpl or BlockingImpl and returning that result. Most operations have a typed form and a
 * raw overload that adds an int mask and an Object marker, which are passed through as given.
 */
package app.coroutines;

import core.Unit;
import coroutine.CoroutineContext;
import coroutine.Continuation;
import functions.Function2;

public final class BuildersKt {
  /**
   * Returns the Deferred built by BuildersImpl, so the block's result type T becomes the
   * Deferred's type.
   */
  public static final <T> Deferred<T> startAsync(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
    return BuildersImpl.startAsync(scope, context, start, block);
  }
  
  public static Deferred startAsync(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
    return BuildersImpl.startAsync(scope, context, start, block, mask, marker);
  }
  
  public static final Job launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
    return BuildersImpl.launchCoroutine(scope, context, start, block);
  }
  
  public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
    return BuildersImpl.launchCoroutine(scope, context, start, block, mask, marker);
  }
  
  /**
   * Delegates to BlockingImpl rather than BuildersImpl, and the declared InterruptedException
   * comes from that blocking call.
   */
  public static final <T> T runBlockingTask(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
    return BlockingImpl.runBlockingTask(context, block);
  }
  
  public static Object runBlockingTask(CoroutineContext context, Function2 block, int mask, Object marker) throws InterruptedException {
    return BlockingImpl.runBlockingTask(context, block, mask, marker);
  }
  
  /**
   * Has no raw overload; the caller's Continuation is forwarded as is and the result comes back
   * untyped as Object.
   */
  public static final <T> Object runWithContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
    return BuildersImpl.runWithContext(context, block, continuation);
  }
}

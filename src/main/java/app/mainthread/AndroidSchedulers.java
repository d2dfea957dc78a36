/*
 * Supplies the scheduler that runs tasks on the Android main thread: a HandlerScheduler over the
 * main Looper. It is built lazily through a holder class and passed through RxAndroidPlugins hooks
 * on creation and on each read.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

import androidplugins.RxAndroidPlugins;
import rx.TaskScheduler;

import java.util.concurrent.Callable;

public final class AndroidSchedulers {
  private static final TaskScheduler mainThreadScheduler = RxAndroidPlugins.initMainThreadScheduler(new Callable<TaskScheduler>() {
    @Override
    public TaskScheduler call() throws Exception {
      return MainThreadHolder.scheduler;
    }
  });

  public static TaskScheduler getMainThreadScheduler() {
    return RxAndroidPlugins.onMainThreadScheduler(mainThreadScheduler);
  }

  /**
   * Holder idiom: the main-thread Handler is created only when scheduler is first read.
   */
  private static final class MainThreadHolder {
    static final TaskScheduler scheduler =
        new HandlerScheduler(new Handler(Looper.getMainLooper()));
  }
}

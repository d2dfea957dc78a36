package reactive.flow;

import callback.Callback;

import capture.HandleCapture;

import handle.Handle;

import source.Source;

/**
 * Source that can be connected to obtain a handle.
 *
 * @param <T> type of emitted value
 */
public abstract class ValueFlow<T> extends Source<T> {

    /**
     * Passes a capturing callback to subscribeActual
     * and returns the handle it received.
     *
     * @return captured handle
     */
    public final Handle awaitValue() {
        // Returns whatever the capture holds once subscribeActual returns, so a handle delivered
        // later is not seen by this call.
        HandleCapture subscriber = new HandleCapture();
        subscribeActual(subscriber);
        return subscriber.handle;
    }

    /**
     * Connects and hands the resulting handle to the given callback.
     *
     * @param paramDownstream receiver of the handle
     */
    public abstract void subscribeActual(Callback<? super Handle> paramDownstream);
}

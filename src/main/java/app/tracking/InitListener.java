/*
 * Callback that CountryResolver.notifyInitialized calls once per registered listener, after it
 * sets the initialized flag.
 */
package app.tracking;

public interface InitListener {
    void onInitialized();
}

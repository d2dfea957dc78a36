/*
 * Marker interface that makes a Provider usable as this package's factory type.
 */
package di;

import javax.inject.Provider;

public interface Factory<T extends Object> extends Provider<T> {
}

/*
 * Wraps a provider so its delegate runs at most once and every later get returns the cached
 * result. Reads are lock-free once the value is set; the first creation happens under the
 * instance's monitor.
 */
package di;

import javax.inject.Provider;

public final class ScopedProvider<T extends Object> implements Provider<T> {
    // Sentinel marking that no instance has been created yet
    private static final Object UNINITIALIZED = new Object();

    /**
     * Volatile, so both fields are seen across threads; delegate is dropped after first use so it
     * can be garbage-collected.
     */
    private volatile Provider<T> delegate;
    private volatile Object instance = UNINITIALIZED;

    private ScopedProvider(Provider<T> aProvider) {
        this.delegate = aProvider;
    }

    /**
     * Wrapping an existing ScopedProvider returns it as is, so repeated wrapping never stacks
     * caches.
     */
    public static <P extends Provider<T>, T extends Object> Provider<T> wrap(P p) {
        Preconditions.requireNonNull(p);
        if (p instanceof ScopedProvider) {
            return p;
        }
        return new ScopedProvider(p);
    }

    /**
     * If a re-entrant get on the same thread already stored a value, the outer result must be that
     * identical object, or it throws.
     */
    private static Object checkSameInstance(Object obj, Object obj2) {
        boolean z = obj != UNINITIALIZED;
        if (z && obj != (obj2)) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning " + "different results: " + obj + " & " + obj2 + ". This is likely due to a " + "circular dependency.");
        }
        return obj2;
    }

    @Override // javax.inject.Provider
    public T get() {
        // Fast path: skip the lock once an instance is cached.
        Object obj = instance;
        Object uninitialized = UNINITIALIZED;
        if (obj == uninitialized) {
            synchronized (this) {
                obj = instance;
                if (obj == uninitialized) {
                    obj = delegate.get();
                    Object obj2 = instance;
                    instance = checkSameInstance(obj2, obj);
                    delegate = null;
                }
            }
        }
        return (T) obj;
    }
}

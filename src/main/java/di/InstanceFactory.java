/*
 * Factory that always returns one instance fixed at creation; `of` rejects null, so `get` never
 * returns null from an instance built there.
 */
package di;

public final class InstanceFactory<T extends Object> implements Factory<T> {
    private static final InstanceFactory<Object> NULL_INSTANCE = new InstanceFactory(null);
    private final T instance;

    private InstanceFactory(T t) {
        this.instance = t;
    }

    public static <T extends Object> Factory<T> of(T t) {
        // Null throws NullPointerException here, at creation time rather than on a later get.
        return new InstanceFactory(Preconditions.checkNotNull(t, "instance cannot be null"));
    }

    @Override // javax.inject.Provider
    public T get() {
        return this.instance;
    }
}

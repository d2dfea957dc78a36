/*
 * Two static entry points that hand the building of a Lazy to LazyJvmKt, one with an explicit
 * LazyMode and one with its default mode.
 */
package app.kotlin;

import functions.NoArgFunction;

public final class LazyFactoryKt extends LazyBaseKt {
    public static Lazy create(LazyMode mode, NoArgFunction initTask) {
        return LazyJvmKt.create(mode, initTask);
    }

    public static Lazy createFrom(NoArgFunction initTask) {
        return LazyJvmKt.createDefault(initTask);
    }
}

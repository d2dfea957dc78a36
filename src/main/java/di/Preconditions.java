/*
 * Static argument and return-value checks that either return their input unchanged or throw at
 * once. Most report null as NullPointerException with a fixed or caller-supplied message.
 */
package di;

public final class Preconditions {
    /**
     * Throws IllegalStateException, not NullPointerException, naming the missing type by its
     * canonical name.
     */
    public static <T extends Object> void requireSet(T t, Class<T> cls) {
        if (t == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }

    public static <T extends Object> T requireNonNull(T t) {
        // Throws NullPointerException when t is null
        t.getClass();
        return t;
    }

    public static <T extends Object> T checkNotNull(T t, String str) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(str);
    }

    /**
     * The two checks below differ only in which kind of method their message blames for the null.
     */
    public static <T extends Object> T checkComponentReturn(T t) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }

    public static <T extends Object> T checkProvidesReturn(T t) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}

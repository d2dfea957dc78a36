package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

/**
 * A named option with an optional default value and an {@link Updater} that adds
 * the option's value to a digest.
 *
 * @param <T> The type of the option's value.
 * @see Options
 */
public final class Option<T> {

    /**
     * Shared no-op updater, so options made by disk() or memory() add nothing to a digest.
     */
    private static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value,
                                  @NonNull MessageDigest messageDigest) {
            // Do nothing.
        }
    };
    private final String key;
    @Nullable
    private final T value;
    private final Updater<T> updater;
    /**
     * Lazily cached key bytes; volatile so another thread sees the array once it is assigned.
     */
    private volatile byte[] keyBytes;

    /**
     * Options built here always have a key and an updater; the value may be null.
     */
    private Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    /**
     * Returns a new {@link Option} that uses the given {@link Updater} to add its value to a digest.
     *
     * @param key          An id for this {@link Option}.
     * @param defaultValue The default value to use for the option if no value is set in the
     *                     {@link Options}.
     * @param updater      The {@link Updater} used to add the value to a digest.
     * @param <T>          The type of the option.
     */
    @NonNull
    public static <T> Option<T> create(@NonNull String key, @Nullable T defaultValue,
                                              @NonNull Updater<T> updater) {
        return new Option<>(key, defaultValue, updater);
    }

    @NonNull
    private static <T> Updater<T> emptyUpdater() {
        // This unchecked cast works because the no-op updater never touches its value.
        return (Updater<T>) EMPTY_UPDATER;
    }

    @NonNull
    private byte[] getKeyBytes() {
        // Two threads may both compute the bytes, but both results hold the same UTF-8 content, so
        // either can win.
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    /**
     * Returns a new {@link Option} without a default value whose updater does nothing.
     *
     * @param key An id for this {@link Option}.
     * @param <T> The type of the option.
     */
    @NonNull
    public static <T> Option<T> disk(@NonNull String key) {
        // Created with a null default, so Options.get returns null until a value is set.
        return new Option<>(key, /*defaultValue=*/ null, Option.<T>emptyUpdater());
    }

    /**
     * Returns a new {@link Option} with the given default value whose updater does nothing.
     *
     * @param key          An id for this {@link Option}.
     * @param defaultValue The default value to use if not set in {@link Options}.
     * @param <T>          The type of the option.
     */
    @NonNull
    public static <T> Option<T> memory(@NonNull String key, @NonNull T defaultValue) {
        return new Option<>(key, defaultValue, Option.<T>emptyUpdater());
    }

    @Nullable
    public T getDefaultValue() {
        return value;
    }

    /**
     * Equality and hashCode use only the key. Two options with the same key but different defaults
     * or updaters are the same map entry in Options.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
        // The key bytes are passed along so an updater can tell options apart in the digest.
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='" + key + '\''
                + '}';
    }

    /**
     * Adds an option's value to a {@link MessageDigest}.
     *
     * @param <T> The type of the option.
     */
    public interface Updater<T> {

        /**
         * Updates the given {@link MessageDigest} with the given option key and value.
         *
         * @param keyBytes      The bytes of the Option's key.
         * @param value         The value set for the option.
         * @param messageDigest The digest to update.
         */
        void update(@NonNull byte[] keyBytes, @NonNull T value,
                    @NonNull MessageDigest messageDigest);
    }
}

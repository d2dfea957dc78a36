package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

/**
 * A set of configuration options.
 */
public final class Options implements Key {
    /**
     * Keyed by Option, which compares by key string only.
     */
    private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @SuppressWarnings("unchecked")
    private static <T> void updateEntry(
            @NonNull Option<T> option, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        // Unchecked cast that holds because set() always pairs an Option<T> with a T.
        option.update((T) value, messageDigest);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Every entry is written to the digest in the map's iteration order, key bytes first
        // through each option's updater.
        for (int i = 0; i < values.size(); i++) {
            updateEntry(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }

    /**
     * Returns the value set for the given option, or the
     * {@link Option#getDefaultValue() default value} if no value is set.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // The default is used only when no entry exists. set() takes non-null values, so a stored
        // entry is never null through set().
        return (values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue());
    }

    /**
     * Adds all the options from the given {@link Options}, overwriting
     * options in this set when there are keys that intersect.
     */
    public void putAll(@NonNull Options put) {
        // Entries from the argument replace existing ones with the same key.
        values.putAll((SimpleArrayMap<Option<?>, Object>) put.values);
    }

    /**
     * Sets the given option to the given value, overwriting any previous value.
     */
    @NonNull
    public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            // Unlike Option, equality here also compares the stored values.
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" +
                "values=" + values +
                '}';
    }
}

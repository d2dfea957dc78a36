package unnamed;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    /**
     * UTF-8 charset shared by implementations to turn strings into digest bytes, as Option does
     * for its key.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    /**
     * Returns true if the given object is equal to this key.
     *
     * @param o The object to compare.
     */
    @Override
    boolean equals(Object o);

    /**
     * Returns a hashCode for this object. See the documentation for
     * {@link Object#hashCode()}.
     */
    @Override
    int hashCode();

    /**
     * Updates the given digest with this key's data.
     *
     * @param messageDigest The digest to update.
     */
    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);
}

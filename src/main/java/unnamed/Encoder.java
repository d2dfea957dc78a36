package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Encodes data of a given type to a file.
 *
 * @param <T> The type of the data to encode.
 */
public interface Encoder<T> {
    /**
     * Encodes the given data to the given file.
     *
     * @param data    The data to encode.
     * @param file    The File to write the data to.
     * @param options The configuration options.
     */
    boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}

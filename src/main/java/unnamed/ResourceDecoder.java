package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes source data into a resource.
 *
 * @param <T> The data type to be decoded from.
 * @param <Z> The resource type that will be returned.
 */
public interface ResourceDecoder<T, Z> {
    /**
     * Returns whether this decoder handles the given data.
     *
     * @param source  The data to be decoded.
     * @param options The configuration options.
     */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     * Decodes the given data and returns a resource containing the decoded data.
     *
     * @param source  The data to decode.
     * @param width   The requested width of the output resource.
     * @param height  The requested height of the output resource.
     * @param options The configuration options.
     * @return The decoded resource.
     */
    @Nullable
    Resource<Z> decode(
            @NonNull T source, int width, int height, @NonNull Options options)
            throws IOException;
}

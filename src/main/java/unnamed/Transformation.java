package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * Transforms loaded resources.
 *
 * @param <T> The type of the loaded and transformed resource.
 */
public interface Transformation<T> extends Key {
    /**
     * Transforms the given resource.
     *
     * @param context      A context.
     * @param resource     The resource to transform.
     * @param outWidth     The requested width of the transformed resource.
     * @param outHeight    The requested height of the transformed resource.
     * @return The transformed resource.
     */

    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource,
                                 int outWidth, int outHeight);
}

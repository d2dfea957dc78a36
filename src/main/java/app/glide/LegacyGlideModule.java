/*
 * Deprecated callback pair for image-loader modules: apply receives the GlideBuilder to set
 * options, and registerAll receives the built Glide and its Registry.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

/**
 * Older module callbacks for configuring the image loader.
 */
@Deprecated
public interface LegacyGlideModule {
    void apply(@NonNull Context context, @NonNull GlideBuilder options);

    void registerAll(@NonNull Context context, @NonNull Glide target,
            @NonNull Registry registry);
}

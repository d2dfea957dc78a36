package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.b_2;
import com.bumptech.glide.c_2;
import com.bumptech.glide.g_2;

/**
 * Older module callbacks for configuring the image loader.
 */
@Deprecated
public interface LegacyGlideModule {
    /**
     * Both callbacks must be implemented; unlike GlideModuleBase, this interface gives no empty
     * defaults.
     */
    void apply(@NonNull Context context, @NonNull c_2 options);

    void registerAll(@NonNull Context context, @NonNull b_2 target,
            @NonNull g_2 registry);
}

package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/**
 * Module base that adds an options hook and an enabled flag.
 */
public abstract class ConfigurableGlideModule extends GlideModuleBase {
    /**
     * Returns true unless a subclass overrides it.
     */
    public boolean isEnabled() {
        return true;
    }

    /**
     * Empty by default, so subclasses override this only when they need to change options.
     */
    public void configure(@NonNull Context context, @NonNull GlideBuilder options) {
        // Default empty impl.
    }
}

package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.b_2;
import com.bumptech.glide.g_2;

/**
 * register does nothing by default, so subclasses override it only when needed.
 */
public abstract class GlideModuleBase {
    public void register(@NonNull Context context, @NonNull b_2 target,
            @NonNull g_2 registry) {
        // Default empty impl.
    }
}

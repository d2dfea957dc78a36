/*
 * Image-loader module base whose register hook, given the context, Glide and its Registry, does
 * nothing unless overridden.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class GlideModuleBase {
    public void register(@NonNull Context context, @NonNull Glide target,
            @NonNull Registry registry) {
        // Default empty impl.
    }
}

/*
 * A Paint that ignores text-locale changes and clamps alpha to 0–255. Its extra constructors also
 * set a PorterDuff transfer mode.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import androidx.core.math.MathUtils;

public class AlphaPaint extends Paint {

    public AlphaPaint() {
    }


    public AlphaPaint(int flags) {
        super(flags);
    }

    // Locale changes are ignored.
    @Override
    public void setTextLocales(@NonNull LocaleList value) {
    }

    @Override
    public void setAlpha(int alpha) {
        // On API 30 and above, the clamped value goes to Paint.setAlpha. Below that, it is written
        // into the top byte of the color.
        if (Build.VERSION.SDK_INT >= 30) {
            super.setAlpha(MathUtils.clamp(alpha, 0, 255));
            return;
        }
        int nativePaint = this.getColor();
        // For example, alpha 300 clamps to 255, and color 0x80112233 becomes 0xFF112233.
        setColor((MathUtils.clamp(alpha, 0, 255) << 24) | (nativePaint & 0xFF_FF_FF));
    }

    public AlphaPaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }
}

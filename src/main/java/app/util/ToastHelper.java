/*
 * Shows a toast built from the my_toast layout, with the message in its text view. The toast is
 * vertically centered and offset by 70 pixels, or by 120 when centered is true. If inflating or
 * setting up that view throws, a plain Toast.makeText toast with the same message and duration is
 * shown instead.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrolor.fox.R;

public class ToastHelper {

    /**
     * The string resource is resolved first, so an unknown id throws here, outside the fallback in
     * showStyledToast.
     */
    public static void showToastResource(Context context, int messageId, int duration) {
        showToast(context, context.getString(messageId), duration);
    }

    public static void showToast(final Context context, final String message, int duration) {
        showStyledToast(context, message, duration, false);
    }

    public static void showStyledToast(Context context, String message, int duration, boolean centered) {
        try {

            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.my_toast, null);
            ImageView image = (ImageView) view.findViewById(com.bytedance.R.id.image);
            TextView text = (TextView) view.findViewById(R.id.textView1);
            text.setText(message);

            Toast toast = new Toast(context);
            int yOffset = centered ? 120 : 70;
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, yOffset);
            toast.setDuration(duration);
            toast.setView(view);
            toast.show();
        } catch (Exception e) {
            Toast.makeText(context, message, duration).show();
        }
    }

}

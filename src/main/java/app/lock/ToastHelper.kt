package app.lock

import android.widget.Toast
import app.applock.ActivityTracker

object ToastHelper {
    /**
     * One toast is reused, so rapid calls replace the text instead of queueing several toasts.
     */
    private var currentToast: Toast? = null

    fun show(message: String) {
        // Kiểm tra xem có cần hiển thị toast mới hay sửa ở toast cũ
        if (currentToast == null) {
            currentToast = Toast.makeText(ActivityTracker.instance?.application, message, Toast.LENGTH_SHORT)
        } else {
            currentToast!!.setText(message)
            currentToast!!.duration = Toast.LENGTH_SHORT // Reset thời gian hiển thị
        }

        // Hiển thị toast
        currentToast?.show()
    }
}

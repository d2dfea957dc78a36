/*
 * Shows one notification's title and text in a dialog. newInstance stores a position and the
 * threeNotif string in the fragment arguments, and onBindingCreated reads them back, decodes the
 * string with fromJson2 and takes the entry at that position to fill the two text views.
 */
package com.rc.features.notificationmanager.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.rc.features.notificationmanager.R
import com.rc.features.notificationmanager.base.ui.BaseDialog
import app.views.SimpleTextBinding as NotificationManagerDetailDialogNotificationBinding
import com.rc.features.notificationmanager.model.NotificationFile
import notification.NotificationFileConverters as NotificationListConverter

class DetailNotificationDialog : BaseDialog<NotificationManagerDetailDialogNotificationBinding>() {

    /**
     * Declares no methods, so a registered listener receives no calls from this dialog.
     */
    interface Listener {}

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> NotificationManagerDetailDialogNotificationBinding =
        NotificationManagerDetailDialogNotificationBinding::inflate

    private var listener: Listener? = null

    override fun getTheme(): Int = R.style.DialogStyle

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onBindingCreated(binding: NotificationManagerDetailDialogNotificationBinding) {
        // Reading both values from arguments lets them be restored when the dialog is recreated,
        // because they are not held in fields.
        val position = arguments?.getInt("position")
        val threeNotif = arguments?.getString("threeNotif")
        var data: NotificationFile? = null
        // If either argument is missing or the decoded list is null, data stays null. Both views
        // then show empty text instead of failing.
        if (position != null && threeNotif != null) {
            val listData = NotificationListConverter.fromJson2(threeNotif)
            data = listData?.get(position)
        }
        binding.firstText.text = data?.title ?: ""
        binding.secondText.text = data?.text ?: ""
    }

    companion object {
        fun newInstance(position: Int, threeNotif: String): DetailNotificationDialog {
            return DetailNotificationDialog().apply {
                arguments = Bundle().apply {
                    putString("threeNotif", threeNotif)
                    putInt("position", position)
                }
            }
        }
    }
}

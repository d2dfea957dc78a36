/*
 * Builds the feature's two dialogs from the companion object: a bottom sheet whose seek bar picks
 * a similarity percentage, and a plain title and body confirmation dialog. In the sheet, dragging
 * the seek bar swaps the preview image via UiUtils.getScoreIcon, and the confirm button hands the
 * current progress to DeleteCallback.onProgress. In the confirmation dialog, the positive button
 * calls ConfirmCallback.onConfirm before dismissing, and the negative button only dismisses. Each
 * call creates a fresh dialog, and nothing is kept between calls.
 */
package com.rc.features.photoduplicateremover.utils

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import media.listeners.ConfirmCallback
import media.listeners.DeleteCallback
import ad.resources.LayoutIds
import ad.resources.ViewIds

class DialogHolder {
    companion object {

        /**
         * The given progress becomes the seek bar's starting value; confirming does not dismiss
         * the sheet, and only the close button dismisses it here.
         */
        fun showIndicatorDialog(activity: Activity, progress: Int, listener: DeleteCallback) {
            val dialog =
                BottomSheetDialog(activity)

            val view =
                View.inflate(activity, LayoutIds.seekBarDialog, null)
            dialog.setContentView(view)
            (view.parent as View).setBackgroundColor(Color.TRANSPARENT)

            val seekBar = dialog.findViewById<IndicatorSeekBar>(ViewIds.seekBar)
            val faceView = dialog.findViewById<ImageView>(ViewIds.similarityImage)
            val confirmButton = dialog.findViewById<Button>(ViewIds.confirmButton)

            // Expansion runs once the dialog is showing, forcing the sheet to full height instead
            // of a partly collapsed state; the !! in expandBottomSheet requires the layout to
            // contain ViewIds.bottomSheet.
            dialog.setOnShowListener { expandBottomSheet(dialog, it) }

             dialog.findViewById<AppCompatImageView>(ViewIds.closeButton)?.setOnClickListener { dismissSheet(dialog,it) }

            // With safe calls, a layout without a seek bar gets no listener and no starting
            // progress, and the preview image never changes.
            seekBar?.setOnSeekChangeListener(SeekBarListener(faceView, seekBar))
            seekBar?.progress = progress

            confirmButton?.setOnClickListener { onConfirmClicked(confirmButton, listener, seekBar, it) }

            dialog.show()
        }

        fun showClassicDialog(activity: Activity, title: String, body: String, listener: ConfirmCallback) {
            val builder = AlertDialog.Builder(activity)
            val inflater = activity.layoutInflater
            val dialogView = inflater.inflate(LayoutIds.classicDialog, null)
            builder.setView(dialogView)
            val alertDialog = builder.create()
            val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
            val density = activity.resources.displayMetrics.densityDpi
            // DENSITY_HIGH is 240 dpi, so at 160 or 240 dpi the background gets 15 raw pixels (not
            // dp) of horizontal inset, while denser screens get none.
            if (density <= DisplayMetrics.DENSITY_HIGH) {
                val insetDrawable = InsetDrawable(backgroundDrawable, 15, 0, 15, 0)
                alertDialog.window!!.setBackgroundDrawable(insetDrawable)
            } else {
                alertDialog.window!!.setBackgroundDrawable(backgroundDrawable)
            }

            dialogView.findViewById<TextView>(ViewIds.titleText).text = title
            dialogView.findViewById<TextView>(ViewIds.bodyText).text = body
            dialogView.findViewById<Button>(ViewIds.positiveButton).setOnClickListener { onPositiveClicked(listener,alertDialog, it) }
            dialogView.findViewById<Button>(ViewIds.negativeButton).setOnClickListener { onCancelClicked(alertDialog, it) }


            alertDialog.show()
        }

        private fun expandBottomSheet(dialog: BottomSheetDialog, it: DialogInterface?) {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(ViewIds.bottomSheet)
            val behavior =
                BottomSheetBehavior.from(bottomSheet!!)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        private fun dismissSheet(dialog: BottomSheetDialog, it:View){
            dialog.dismiss()
        }

        private fun onConfirmClicked(
            button: Button,
            listener: DeleteCallback,
            seekBar: IndicatorSeekBar?,
            it: View?
        ) {
            // Disabling first keeps a second tap from reporting the progress again, since the
            // sheet stays open after confirming.
            button.isEnabled = false
            listener.onProgress(seekBar!!.progress)
        }

        private fun onPositiveClicked(listener: ConfirmCallback, dialog:AlertDialog, it: View?) {
            listener.onConfirm()
            dialog.dismiss()
        }

        private fun onCancelClicked(dialog: AlertDialog, view: View?){
            dialog.dismiss()
        }

        /**
         * Holds nullable references to the preview image and the seek bar; a missing image makes
         * seeking do nothing, while the bar is read with !! on every move.
         */
        private class SeekBarListener(private val view: ImageView?, private val bar:IndicatorSeekBar?): OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (view !=null) {
                    view.setImageResource(UiUtils.getScoreIcon(bar!!.progress))
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
        }
    }
}

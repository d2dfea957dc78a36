package com.rc.features.quadalia.jalrorel.base.adapters.fragmentdialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.preview.FilePreview
import app.util2.FileFormatter
import com.talrolor.fox.R
import java.io.File

/**
 * The media viewers' details of one file: its name, path, size, date and (images) resolution.
 */
class FileDetailDialog() : DialogFragment() {

    /** The file rides in the arguments, so the fragment manager can recreate the dialog. */
    constructor(file: FilePreview) : this() {
        arguments = Bundle().apply { putSerializable("file", file) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val file = requireArguments().getSerializable("file") as FilePreview
        val message = getString(R.string.file_detail_message, file.path, FileFormatter.formatSize(file.size),
            FileFormatter.formatDate(file.modifiedDate), file.resolution ?: "-")
        return AlertDialog.Builder(requireContext())
            .setTitle(File(file.path).name)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .create()
    }
}

package fc

import com.talrolor.fox.R

/**
 * Strings of the media cleaners' tile detail screen.
 */
object StringRes {
    val status_title: Int = R.string.status_title
    val status_message: Int = R.string.status_message
    val detail_title: Int = R.string.detail_title
    val delete_with_size: Int = R.string.delete_with_size
    val delete_files: Int = R.string.delete_files
    val delete_dialog_title: Int = R.string.delete_dialog_title
    val cancel: Int = R.string.cancel
    val confirm: Int = R.string.confirm
    val remover_others_delete_warning: Int = R.string.remover_others_delete_warning
}

package animators

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The list's animator before a scan starts: RecyclerView's default fades and moves.
 */
class RecyclerItemAnimator : DefaultItemAnimator()

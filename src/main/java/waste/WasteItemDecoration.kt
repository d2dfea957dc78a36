package waste

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * A divider between the rows of the waste scan list.
 */
class WasteItemDecoration(context: Context) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

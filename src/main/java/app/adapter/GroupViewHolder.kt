/*
 * Declares the header-row contract on top of the expandable library's group holder: subclasses
 * bind a HeaderResult either fully or, given a payload list, only partly.
 */
package app.adapter

import android.view.View
import com.rc.features.quadalia.jalrorel.base.models.data.HeaderResult
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder as GroupViewHolderBase

/**
 * Abstract base class for group ViewHolders.
 */
abstract class GroupViewHolder(itemView: View) : GroupViewHolderBase(itemView) {
    abstract fun bindHeader(header: HeaderResult)
    abstract fun bindHeaderWithPayload(header: HeaderResult, payloads: List<Any>)
}

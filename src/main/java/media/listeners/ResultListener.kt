/*
 * Receives duplicate-group updates: an item changed within a group, an item removed, a group
 * added.
 */
package media.listeners

import model.DuplicateGroup
import model.ImageItem

interface ResultListener {
    fun onItemsChanged(group: DuplicateGroup, item: ImageItem)
    fun onItemRemoved(item: ImageItem)
    fun onItemAdded(group: DuplicateGroup)
}

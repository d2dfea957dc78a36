/*
 * Describes one result-list tile and the payloads used to update it. id and key both return
 * scanType, so tiles with the same scan type count as the same item. payload wraps the description
 * and item list in an ItemListPayload, whose equals compares only the item list.
 */
package app.tiles

import androidx.annotation.StringRes
import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import app.mediaview.DisplayMode
import app.result.ResultItem

data class TileViewItem(
        val title: String,
        @StringRes val description: Int,
        val itemList: List<ScannedResult>,
        val scanType: String,
        val detailType: DisplayMode
) : ResultItem {
    override fun id(): Any = scanType

    override fun key(): String = scanType

    sealed class ChangePayload : ResultItem.Payload {
        /**
         * Holds the new list and description that TileAdapter uses for its partial rebind.
         */
        data class ItemListChanged(val itemList: List<ScannedResult>,
                                   @StringRes val description: Int) : ChangePayload()
    }

    inner class ItemListPayload(@StringRes private val description: Int,
                                private val itemList: List<ScannedResult>) {
        // Only the item list decides equality.
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is ItemListPayload -> itemList == other.itemList
                else -> false
            }
        }

        override fun hashCode(): Int {
            var result = description.hashCode()
            result = 31 * result + scanType.hashCode()
            return result
        }
    }

    override fun payload(): Any = ItemListPayload(description, itemList)
}

/*
 * Describes one scan-result category row, identified by its scanType. It exposes its description
 * and item list as a payload, so list diffing can tell content changes apart from identity
 * changes.
 */
package quadalia.ui

import com.rc.features.quadalia.jalrorel.base.models.data.ScannedResult
import app.mediaview.DisplayMode
import app.result.ResultItem

data class NormalViewItem(
    val title: String,
    val description: Int,
    val itemList: MutableList<ScannedResult>,
    val scanType: String,
    val detailType: DisplayMode,
    val icon: Int
) : ResultItem {

    override fun id(): Any {
        return scanType
    }

    override fun key(): String {
        return scanType
    }

    override fun payload(): Any? = ItemListKey(description, itemList)

    inner class ItemListKey(val description: Int, val itemList: MutableList<ScannedResult>) {
        // Equality compares only itemList, so a change to the description alone does not count as
        // a different payload.
        override fun equals(other: Any?): Boolean {
            return (other as? ItemListKey)?.itemList == itemList
        }

        override fun hashCode(): Int {
            return description.hashCode() * 31 + scanType.hashCode()
        }
    }

    sealed class ItemChangePayload : ResultItem.Payload {
        data class ItemListChanged(
            val itemList: List<ScannedResult>,
            val description: Int
        ) : ItemChangePayload()
    }

}

/*
 * Describes one trash result row, keyed by scanType, and the partial updates that can be sent for
 * it. id() and key() both return scanType, payload() wraps the description, size and icon in an
 * ItemKey, and the ItemChange subclasses carry a single new value for TrashAdapter to apply
 * without a full bind. TrashItem, ItemKey and each ItemChange subclass compare by value rather
 * than by identity.
 */
package app.trash

import app.result.ResultItem

class TrashItem(
    val title: String,
    val descriptionRes: Int,
    val scanType: String,
    val iconRes: Int,
    val fileSize: Long,
) : ResultItem {
    override fun id(): Any {
        return scanType
    }

    override fun key(): String {
        return scanType
    }

    /**
     * title is left out, so two items with the same scanType and payload key differ at most in
     * their title.
     */
    override fun payload(): Any? {
        return ItemKey(descriptionRes, fileSize, iconRes)
    }

    /**
     * Compares all five fields, unlike payload(), so a title change still makes two items unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrashItem) return false

        if (title != other.title) return false
        if (descriptionRes != other.descriptionRes) return false
        if (scanType != other.scanType) return false
        if (iconRes != other.iconRes) return false
        if (fileSize != other.fileSize) return false

        return true
    }

    override fun hashCode(): Int {
        // A 31-multiplier fold over the same five fields equals uses, so equal items always hash
        // alike.
        var result = title.hashCode()
        result = 31 * result + descriptionRes.hashCode()
        result = 31 * result + scanType.hashCode()
        result = 31 * result + iconRes.hashCode()
        result = 31 * result + fileSize.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrashViewItem(" +
                "title=$title, " +
                "description=$descriptionRes, " +
                "scanType=$scanType, " +
                "icon=$iconRes, " +
                "fileSize=$fileSize" +
                ")"
    }

    /**
     * Inner, so each key keeps a reference to its TrashItem, though equals compares only the three
     * fields.
     */
    inner class ItemKey(
        val itemDescriptionRes: Int,
        val itemFileSize: Long,
        val itemIconRes: Int,
    ) {
        override fun equals(other: Any?): Boolean {
            return if (other is ItemKey) {
                itemDescriptionRes == other.itemDescriptionRes &&
                        itemFileSize == other.itemFileSize &&
                        itemIconRes == other.itemIconRes
            } else {
                false
            }
        }

        /**
         * Leaves out itemIconRes, which stays consistent with equals: equal keys still hash alike.
         * For description 2 and size 10 the result is 31 * 2 + 10 = 72.
         */
        override fun hashCode(): Int {
            var result = itemDescriptionRes.hashCode()
            result = 31 * result + itemFileSize.hashCode()
            return result
        }
    }

    /**
     * Sealed, so TrashAdapter's when over a payload covers every subclass plus null.
     */
    sealed class ItemChange : ResultItem.Payload {
        class DescriptionChanged(val description: String) : ItemChange() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DescriptionChanged) return false

                if (description != other.description) return false

                return true
            }

            override fun hashCode(): Int {
                return description.hashCode()
            }

            override fun toString(): String {
                return "DescriptionChanged(description=$description)"
            }

        }

        class FileSizeChanged(val fileSize: Long) : ItemChange() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FileSizeChanged) return false

                if (fileSize != other.fileSize) return false

                return true
            }

            override fun hashCode(): Int {
                return fileSize.hashCode()
            }

            override fun toString(): String {
                return "FileSizeChanged(fileSize=$fileSize)"
            }
        }

        class IconChanged(val icon: Int) : ItemChange() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is IconChanged) return false

                if (icon != other.icon) return false

                return true
            }

            override fun hashCode(): Int {
                return icon.hashCode()
            }

            override fun toString(): String {
                return "IconChanged(icon=$icon)"
            }
        }
    }
}

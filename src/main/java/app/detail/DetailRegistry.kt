/*
 * Both lookups scan the same fixed list of removers in its order, so if two removers share a tag,
 * the first one listed wins for both the data type and its remover.
 */
package app.detail

import app.facebook.FacebookSource
import app.sources.MessengerSource
import instagram.InstagramSource
import media.source.DataType
import media.source.Remover
import media.telegram.TelegramApp
import quadalia.MediaFileModule
import skype.SkypeSource
import snapchat.SnapchatSource
import viber.ViberModule
import whatsapp.WhatsAppSource

/**
 * Finds, from a stored result's type (a data type's tag such as "WhatsApp_IMAGES"), that data type
 * and the remover it belongs to.
 */
object DetailRegistry {
    private val removers: List<Remover> = listOf(
        MediaFileModule, FacebookSource, InstagramSource, MessengerSource, SkypeSource,
        SnapchatSource, TelegramApp, ViberModule, WhatsAppSource
    )

    /**
     * A linear search over every source on each call; null when no tag matches.
     */
    fun findByType(type: String): DataType? =
        removers.flatMap { it.sources }.firstOrNull { it.tag == type }

    fun removerFor(type: String): Remover? =
        removers.firstOrNull { remover -> remover.sources.any { it.tag == type } }
}

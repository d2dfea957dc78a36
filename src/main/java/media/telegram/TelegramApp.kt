/*
 * Telegram's Remover, with every TelegramMediaType as a source.
 */
package media.telegram

import app.featureinfo.FeatureType
import media.source.DataType
import media.source.Remover

object TelegramApp : Remover {
    private const val NAME = "Telegram"
    private const val packageName = "org.telegram.messenger"

    override val appId: String = FeatureType.TELEGRAM.id
    /**
     * values() keeps declaration order: IMAGES, VIDEOS, AUDIO, OTHERS.
     */
    override val sources: List<DataType> = TelegramMediaType.values().toList()

    override val name: String = NAME
    override val key: String = "telegram"
}

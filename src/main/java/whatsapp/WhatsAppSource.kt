/*
 * Registers WhatsApp as a Remover under the key "whatsapp", whose sources are all MediaCategory
 * constants in declaration order.
 */
package whatsapp

import app.featureinfo.FeatureType
import media.source.DataType
import media.source.Remover

object WhatsAppSource: Remover {

    override val name = "WhatsApp"

    private const val packageName = "com.whatsapp"

    override val appId = FeatureType.WHATSAPP.id

    /**
     * Copied into a list once, when the object is first initialized.
     */
    private val mediaTypes = MediaCategory.values().toList()

    override val key = "whatsapp"

    override val sources: List<DataType>
        get() = mediaTypes
}

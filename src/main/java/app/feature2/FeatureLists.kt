/*
 * Holds fixed lists of FeatureType ids that group features into sets, and one id may appear in
 * several lists. allAppIds has 18 ids, messagingAppIds has 10 and cleanerAppIds has 11. The last
 * two share nine ids, and every id in them also appears in allAppIds. homeIds holds a literal
 * string instead of a FeatureType id.
 */
package app.feature2

import app.featureinfo.FeatureType

object FeatureLists {
    /**
     * The order is kept exactly as listed, and nothing here removes duplicates.
     */
    val allAppIds: List<String> = listOf(
        FeatureType.SECURITYSCANNER.id,
        FeatureType.TELEGRAM.id,
        FeatureType.GAME_ACCELERATOR.id,
        FeatureType.MEDIA_REMOVER.id,
        FeatureType.DUPLICATE_REMOVER.id,
        FeatureType.WHATSAPP.id,
        FeatureType.WASTE_REMOVER.id,
        FeatureType.PROCESSOR_COOLER.id,
        FeatureType.VIBER.id,
        FeatureType.INSTAGRAM.id,
        FeatureType.FACEBOOK.id,
        FeatureType.SNAPCHAT.id,
        FeatureType.MESSENGER.id,
        FeatureType.POWER_SAVER.id,
        FeatureType.APP_MANAGER.id,
        FeatureType.SKYPE.id,
        FeatureType.APPLOCK.id,
        FeatureType.NOTIFICATION_MANAGER.id
    )
    val messagingAppIds: List<String> = listOf(
        FeatureType.SECURITYSCANNER.id,
        FeatureType.MEDIA_REMOVER.id,
        FeatureType.TELEGRAM.id,
        FeatureType.WHATSAPP.id,
        FeatureType.VIBER.id,
        FeatureType.INSTAGRAM.id,
        FeatureType.FACEBOOK.id,
        FeatureType.SNAPCHAT.id,
        FeatureType.MESSENGER.id,
        FeatureType.SKYPE.id
    )
    /**
     * This list adds WASTE_REMOVER and PROCESSOR_COOLER and leaves out SECURITYSCANNER, compared
     * with messagingAppIds.
     */
    val cleanerAppIds: List<String> = listOf(
        FeatureType.WASTE_REMOVER.id,
        FeatureType.PROCESSOR_COOLER.id,
        FeatureType.MEDIA_REMOVER.id,
        FeatureType.TELEGRAM.id,
        FeatureType.WHATSAPP.id,
        FeatureType.VIBER.id,
        FeatureType.INSTAGRAM.id,
        FeatureType.FACEBOOK.id,
        FeatureType.SNAPCHAT.id,
        FeatureType.MESSENGER.id,
        FeatureType.SKYPE.id
    )
    /**
     * This single entry is a plain literal, so it does not follow changes to FeatureType.
     */
    val homeIds: List<String> = listOf(
        "home"
    )
}

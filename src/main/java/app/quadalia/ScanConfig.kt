package app.quadalia

import app.social.SocialAppIds

/**
 * Declaration order sets ordinal(). MEDIA_FILES keeps its scan time through
 * PreferenceStore.updateLastScanTime, not setScanTime.
 */
enum class ScanConfig(val title: String, val resId: Int, val firstScanKey: String) {
    WHATSAPP("WhatsApp", SocialAppIds.WHATSAPP.resId, "whats_app_first_scan"),
    TELEGRAM("Telegram", SocialAppIds.TELEGRAM.resId, "telegram_first_scan"),
    INSTAGRAM("Instagram", SocialAppIds.INSTAGRAM.resId, "instagram_first_scan"),
    FACEBOOK("Facebook", SocialAppIds.FACEBOOK.resId, "facebook_first_scan"),
    SKYPE("Skype", SocialAppIds.SKYPE.resId, "skype_first_scan"),
    MESSENGER("Messenger", SocialAppIds.MESSENGER.resId, "messenger_first_scan"),
    VIBER("Viber", SocialAppIds.VIBER.resId, "viber_first_scan"),
    SNAPCHAT("Snapchat", SocialAppIds.SNAPCHAT.resId, "snap_chat_first_scan"),
    MEDIA_FILES("Media Files", SocialAppIds.MEDIA_REMOVER.resId, "media_files_last_scan_time")
}

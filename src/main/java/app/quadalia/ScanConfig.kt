/*
 * Lists the targets a scan can cover, each with a display title, a code from SocialAppIds and a
 * preference key. MEDIA_FILES is handled differently elsewhere. It skips the install check, and
 * its scan time goes to the shared last-scan record.
 */
package app.quadalia

import app.featureinfo.SocialAppIds

enum class ScanConfig(val title: String, val resId: Int, val firstScanKey: String) {
    WHATSAPP("WhatsApp", SocialAppIds.WHATSAPP.code, "whats_app_first_scan"),
    TELEGRAM("Telegram", SocialAppIds.TELEGRAM.code, "telegram_first_scan"),
    INSTAGRAM("Instagram", SocialAppIds.INSTAGRAM.code, "instagram_first_scan"),
    FACEBOOK("Facebook", SocialAppIds.FACEBOOK.code, "facebook_first_scan"),
    SKYPE("Skype", SocialAppIds.SKYPE.code, "skype_first_scan"),
    MESSENGER("Messenger", SocialAppIds.MESSENGER.code, "messenger_first_scan"),
    VIBER("Viber", SocialAppIds.VIBER.code, "viber_first_scan"),
    SNAPCHAT("Snapchat", SocialAppIds.SNAPCHAT.code, "snap_chat_first_scan"),
    MEDIA_FILES("Media Files", SocialAppIds.MEDIA_REMOVER.code, "media_files_last_scan_time")
}

/*
 * Gives each feature a hand-set, unique request code from 101 to 119. The constants mirror
 * FeatureType's names and order, but APPLOCK takes 119 out of sequence, so a code can't be derived
 * from ordinal().
 */
package app.featureinfo;

/**
 * Each feature's code: the request code of its permission requests, by which
 * FeatureManager.getFeatureByCode finds the feature again when the result arrives.
 */
public enum SocialAppIds {
    APP_MANAGER(101),
    SECURITYSCANNER(102),
    POWER_SAVER(103),
    PROCESSOR_COOLER(104),
    GAME_ACCELERATOR(105),
    WIFI_ACCELERATOR(106),
    APPLOCK(119),
    NOTIFICATION_MANAGER(107),
    WASTE_REMOVER(108),
    MEDIA_REMOVER(109),
    DUPLICATE_REMOVER(110),
    WHATSAPP(111),
    TELEGRAM(112),
    VIBER(113),
    INSTAGRAM(114),
    FACEBOOK(115),
    SNAPCHAT(116),
    MESSENGER(117),
    SKYPE(118);

    private final int code;

    SocialAppIds(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

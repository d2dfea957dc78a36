/*
 * Each constant carries five values fixed at construction: a string id plus title, description,
 * icon and group resource ids. The other getters return the same resource for every constant, so
 * only those five vary between features. The constants fall into three groups (popular tools,
 * removers, social media removers) and are declared group by group, so values() iterates in that
 * order.
 */
package app.featureinfo;

import com.talrolor.fox.R;

/**
 * Per-feature constants: the id FeatureManager and FeatureFlow key on, and the resources the
 * feature lists and tiles show for it (Feature's title, description, icon and the rest are read
 * from here).
 */
public enum FeatureType {
    /**
     * Ids are lowercase and mostly mirror the constant name, but APPLOCK's is app_lock, so
     * matching by id must use getId, not name().
     */
    APP_MANAGER("app_manager", R.string.app_manager, R.string.app_manager_description, R.drawable.ic_reskin_app_manager, R.string.popular),
    SECURITYSCANNER("securityscanner", R.string.securityscanner, R.string.securityscanner_description, R.drawable.ic_reskin_securityscanner, R.string.popular),
    POWER_SAVER("power_saver", R.string.power_saver, R.string.power_saver_description, R.drawable.common_ic_home_power_white, R.string.popular),
    PROCESSOR_COOLER("processor_cooler", R.string.processor_cooler, R.string.processor_cooler_description, R.drawable.ic_reskin_processor_cooler, R.string.popular),
    GAME_ACCELERATOR("game_accelerator", R.string.game_accelerator, R.string.game_accelerator_description, R.drawable.ic_reskin_game_accelerator, R.string.popular),
    /**
     * WIFI_ACCELERATOR, APPLOCK and NOTIFICATION_MANAGER read their titles from strings with a
     * _name or _title suffix.
     */
    WIFI_ACCELERATOR("wifi_accelerator", R.string.wifi_accelerator_name, R.string.wifi_accelerator_description, R.drawable.ic_reskin_wifi, R.string.popular),
    APPLOCK("app_lock", R.string.app_lock_title, R.string.app_lock_description, R.drawable.ic_reskin_app_lock, R.string.popular),
    NOTIFICATION_MANAGER("notification_manager", R.string.notification_manager_title, R.string.notification_manager_description, R.drawable.ic_reskin_notification_manager, R.string.popular),
    WASTE_REMOVER("waste_remover", R.string.waste_remover, R.string.waste_remover_description, R.drawable.ic_reskin_waste_remover, R.string.removers),
    MEDIA_REMOVER("media_remover", R.string.media_remover, R.string.media_remover_description, R.drawable.ic_reskin_media_remover, R.string.removers),
    DUPLICATE_REMOVER("duplicate_remover", R.string.duplicate_remover, R.string.duplicate_remover_description, R.drawable.ic_reskin_duplicate_remover, R.string.removers),
    /**
     * All social removers share one description string; only the id, title and icon tell them
     * apart.
     */
    WHATSAPP("whatsapp", R.string.whatsapp, R.string.social_remover_description, R.drawable.ic_reskin_whatsapp, R.string.social_media_removers),
    TELEGRAM("telegram", R.string.telegram, R.string.social_remover_description, R.drawable.ic_reskin_telegram, R.string.social_media_removers),
    VIBER("viber", R.string.viber, R.string.social_remover_description, R.drawable.ic_reskin_viber, R.string.social_media_removers),
    INSTAGRAM("instagram", R.string.instagram, R.string.social_remover_description, R.drawable.ic_reskin_instagram, R.string.social_media_removers),
    FACEBOOK("facebook", R.string.facebook, R.string.social_remover_description, R.drawable.ic_reskin_facebook, R.string.social_media_removers),
    SNAPCHAT("snapchat", R.string.snapchat, R.string.social_remover_description, R.drawable.ic_reskin_snapchat, R.string.social_media_removers),
    MESSENGER("messenger", R.string.messenger, R.string.social_remover_description, R.drawable.ic_reskin_messenger, R.string.social_media_removers),
    SKYPE("skype", R.string.skype, R.string.social_remover_description, R.drawable.ic_reskin_skype, R.string.social_media_removers);

    /**
     * The four int fields hold resource ids, not counts or indexes, even where a getter name such
     * as getPriority suggests otherwise.
     */
    private final String id;
    private final int title;
    private final int description;
    private final int icon;
    private final int group;

    FeatureType(String id, int title, int description, int icon, int group) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.group = group;
    }

    public String getId() {
        return id;
    }

    public int getTitle() {
        return title;
    }

    public int getDescription() {
        return description;
    }

    public int getIcon() {
        return icon;
    }

    /** The icon a tile shows (FeatureViewHolder reads Feature.priority as the icon). */
    public int getPriority() {
        // Same value as getIcon: the icon field returned under a second name.
        return icon;
    }

    /** The text of a tile's action button. */
    public int getOrder() {
        // The same for every constant; no feature gets its own button text here.
        return R.string.open;
    }

    /** A tile's divider background. */
    public int getRank() {
        // The same colour for every constant.
        return R.color.colorPrimary;
    }

    /** The flag a tile shows while the feature is still unused. */
    public int getLimit() {
        // The same marker for every constant; nothing here checks whether the feature is unused,
        // so that test is left to the caller.
        return R.drawable.ic_notification_marker;
    }

    /**
     * Always 0; no constant sets a flag.
     */
    public int getFlags() {
        return 0;
    }

    /** Title of the feature-list group the feature belongs to. */
    public int getGroup() {
        // One of popular, removers or social_media_removers, matching the block the constant is
        // declared in.
        return group;
    }
}

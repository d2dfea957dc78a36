package app.settings

/**
 * Marker with no members; SettingsProvider extends it.
 */
interface BaseSettings

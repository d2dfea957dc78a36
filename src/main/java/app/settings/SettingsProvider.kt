/*
 * Declares no members of its own; all come from BaseSettings.
 */
package app.settings

interface SettingsProvider : BaseSettings {
}

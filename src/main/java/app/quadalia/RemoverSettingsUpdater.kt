/*
 * Writes the enabled and disabled flags to the AppInfo store. Each call opens the store from the
 * Context passed to it and returns this, so calls can be chained.
 */
package app.quadalia

import android.content.Context

class RemoverSettingsUpdater(context: Context, private var enabled: Boolean) {

    fun setEnabled(context: Context, value: Boolean): RemoverSettingsUpdater {
        AppInfoFactory(context).store.setEnabled(value)
        return this
    }

    fun setDisabled(context: Context, value: Boolean): RemoverSettingsUpdater {
        AppInfoFactory(context).store.setDisabled(value)
        return this
    }
}

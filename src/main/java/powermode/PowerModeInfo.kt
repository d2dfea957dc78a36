/*
 * Describes one power mode for display as a serializable sealed hierarchy. The base class holds
 * the three string resource ids and the four on/off states that every mode shares, and each
 * subtype passes them up unchanged. Only two subtypes add fields: one adds a status text, the
 * other an alert title and description. A reader tells the variants apart by their type.
 */
package powermode

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * What a mode sets, as the mode detail card shows it: texts, the Wi-Fi/data, Bluetooth, auto-sync
 * and auto-rotation states, and per subtype a status row or an alert row.
 */
sealed class PowerModeInfo(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val subtitle: Int,
    val wifiDataOn: Boolean,
    val bluetoothOn: Boolean,
    val autoSyncOn: Boolean,
    val autoRotationOn: Boolean
) : Serializable {
    /**
     * Adds nothing to the base class and differs from ModeExtended only in its type.
     */
    class ModeBasic(
        title: Int, description: Int, subtitle: Int,
        wifiDataOn: Boolean, bluetoothOn: Boolean, autoSyncOn: Boolean, autoRotationOn: Boolean
    ) : PowerModeInfo(title, description, subtitle, wifiDataOn, bluetoothOn, autoSyncOn, autoRotationOn)

    class ModeExtended(
        title: Int, description: Int, subtitle: Int,
        wifiDataOn: Boolean, bluetoothOn: Boolean, autoSyncOn: Boolean, autoRotationOn: Boolean
    ) : PowerModeInfo(title, description, subtitle, wifiDataOn, bluetoothOn, autoSyncOn, autoRotationOn)

    /**
     * Adds one string resource id for the status row.
     */
    class ModeWithStatus(
        title: Int, description: Int, subtitle: Int,
        wifiDataOn: Boolean, bluetoothOn: Boolean, autoSyncOn: Boolean, autoRotationOn: Boolean,
        @StringRes val statusText: Int
    ) : PowerModeInfo(title, description, subtitle, wifiDataOn, bluetoothOn, autoSyncOn, autoRotationOn)

    /**
     * Adds two string resource ids, the alert row's title and its description.
     */
    class ModeWithAlert(
        title: Int, description: Int, subtitle: Int,
        wifiDataOn: Boolean, bluetoothOn: Boolean, autoSyncOn: Boolean, autoRotationOn: Boolean,
        @StringRes val alertTitle: Int,
        @StringRes val alertDescription: Int
    ) : PowerModeInfo(title, description, subtitle, wifiDataOn, bluetoothOn, autoSyncOn, autoRotationOn)
}

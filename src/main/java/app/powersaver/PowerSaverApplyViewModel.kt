/*
 * Switches device settings for a chosen power mode and keeps the prior values in
 * BatterySaverPrefs, so later "on" requests restore those values rather than force them. applyMode
 * first stores every state the prefs do not already hold. It then runs the per-setting helpers for
 * the mode in one fixed order and records the mode. Each helper catches and logs its own
 * exceptions, so a failing helper does not stop the later ones. startLoading is independent: it
 * drives progress from 0 to 100 over 60 ticks on a background coroutine, then sets loading, calls
 * FeatureManager.moveFeatureToEnd and marks the prefs used.
 */
package app.powersaver

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.ContentResolver
import android.content.Context
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.feature.FeatureManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import lifecycle.LifecycleFeature as PowerSaverFeature
import powermode.PowerMode
import power.prefs.BatterySaverPrefs as PowerSaverSettings

class PowerSaverApplyViewModel(application: Application): AndroidViewModel(application) {

    companion object {
        private const val LOG_TAG = "PowerSaverApply_VM"

        /**
         * Number of ticks; each tick adds 100/60 percent, so progress reaches exactly 100 on the
         * last one.
         */
        private const val MAX_PROGRESS = 60
        /**
         * Spacing between ticks; the first tick fires at once, so the 60 ticks span about 5.9
         * seconds.
         */
        private const val PROGRESS_INTERVAL_MS = 100L
    }

    /**
     * Holds the pre-mode device values alongside has* flags; this class writes a stored value only
     * while the matching has* flag reads false.
     */
    private val settings = PowerSaverSettings(getApplication())
    /**
     * Percent from 0 to 100, set on the main thread by startLoading.
     */
    val progress = MutableLiveData<Int>()
    /**
     * Turns true once the progress run has finished.
     */
    val loading = MutableLiveData<Boolean>()

    init {
        progress.value = 0
        loading.value = false
    }

    /**
     * Stores each setting's current value before any mode changes it. Each value sits in its own
     * try block, so a missing setting loses only that value. The same holds on a device with no
     * Bluetooth adapter, where getDefaultAdapter returns null and the property read throws.
     */
    private fun saveCurrentState() {
        if (!settings.hasBrightness) {
            try {
                val cr = getApplication<Application>().contentResolver

                // The mode is kept as a boolean (automatic or not) and the level as the raw 0–255
                // value; getInt throws SettingNotFoundException if either key is missing.
                settings.setBrightnessAuto(Settings.System.getInt(cr,
                        Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
                settings.setBrightness(Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS))
            } catch (e: Exception) {
                Log.d(LOG_TAG, "Can not store brightness state: " + e.message)
            }
        }

        if (!settings.hasAutoRotation) {
            try {
                val cr = getApplication<Application>().contentResolver
                // Stored as the raw int (1 on, 0 off), which setAutoRotation writes back later.
                settings.setAutoRotation(Settings.System.getInt(cr,
                        Settings.System.ACCELEROMETER_ROTATION))
            } catch (e: Exception) {
                Log.d(LOG_TAG, "Can not store autorotation state: " + e.message)
            }
        }

        if (!settings.hasSync) {
            try {
                @Suppress("DEPRECATION")
                settings.setSync(ContentResolver.getMasterSyncAutomatically())
            } catch (e: Exception) {
                Log.d(LOG_TAG, "Can not store sync state: " + e.message)
            }
        }

        if (!settings.hasBluetooth) {
            try {
                val btAdapter = BluetoothAdapter.getDefaultAdapter()
                settings.setBluetooth(btAdapter.isEnabled)
            } catch (e: Exception) {
                Log.d(LOG_TAG, "Can not store Bluetooth state: " + e.message)
            }
        }

        if (!settings.hasWifi) {
            try {
                @Suppress("DEPRECATION")
                val wifiManager = getApplication<Application>().getSystemService(Context.WIFI_SERVICE) as WifiManager
                settings.setWifi(wifiManager.isWifiEnabled)
            } catch (e: Exception) {
                Log.d(LOG_TAG, "Can not store WiFi state: " + e.message)
            }
        }

        if (!settings.hasAudio) {
            try {
                val audioManager = getApplication<Application>().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // The ringer mode is stored as the AudioManager RINGER_MODE_* int.
                settings.setAudio(audioManager.ringerMode)
            } catch (e: Exception) {
                Log.d(LOG_TAG, "Can not store Audio state: " + e.message)
            }
        }
    }

    /**
     * Only "normal", "silent" and "vibrate" map to a ringer mode; if the AudioManager call throws,
     * the catch logs it and the saved audio mode is not updated.
     */
    private fun setAudioMode(mode: String) {
        try {
            val audioManager = getApplication<Application>().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            when (mode) {
                "normal" -> audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
                "silent" -> audioManager.ringerMode = AudioManager.RINGER_MODE_SILENT
                "vibrate" -> audioManager.ringerMode = AudioManager.RINGER_MODE_VIBRATE
            }
            // Saves the ringer mode the system actually reports, which can differ from the
            // requested one, apart from the original mode kept under "audio". Unknown mode
            // strings change nothing.
            settings.setSavedAudioMode(audioManager.ringerMode)
        } catch (e: Exception) {
            Log.d(LOG_TAG, "Change Audio state error: " + e.message)
        }

    }

    /**
     * Turning off stores the current value if none is stored, then writes 0. Turning on writes
     * back the stored value only if it is nonzero: stored 1 restores rotation, while stored 0
     * writes nothing, so rotation that was off stays off.
     */
    private fun setAutoRotation(state: Boolean) {
        try {
            val cr = getApplication<Application>().contentResolver
            if (!state) {
                if (!settings.hasAutoRotation) settings.setAutoRotation(Settings.System.getInt(cr, Settings.System.ACCELEROMETER_ROTATION))
                Settings.System.putInt(cr,
                        Settings.System.ACCELEROMETER_ROTATION,
                        0)
            } else {
                val savedState = settings.autoRotation
                if (savedState != 0) {
                    Settings.System.putInt(cr,
                            Settings.System.ACCELEROMETER_ROTATION,
                            savedState)
                }
            }
        } catch (e: Exception) {
            Log.d(LOG_TAG, "Set auto orientation error: " + e.message)
        }

    }

    /**
     * Turning off stores the adapter state if none is stored and disables the adapter only if it
     * is on. Turning on enables it only when the stored state was on and the adapter is now off,
     * so a radio that was off is never switched on here.
     */
    private fun setBluetooth(state: Boolean) {
        try {
            val btAdapter = BluetoothAdapter.getDefaultAdapter()
            if (!state) {
                if (!settings.hasBluetooth) settings.setBluetooth(btAdapter.isEnabled)
                if (btAdapter.isEnabled) {
                    btAdapter.disable()
                }
            } else if (settings.bluetooth && !btAdapter.isEnabled) {
                btAdapter.enable()
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Change bluetooth state error: " + e.message)
        }

    }

    /**
     * 255 acts as a restore request, not a level: it returns to automatic mode if brightnessAuto
     * is set, otherwise it writes the stored level. Any other value stores mode and level when
     * none is held, then forces manual mode and writes the value on the 0–255 scale, so 30 is
     * about 12 percent.
     */
    private fun setBrightness(brightness: Int) {
        try {
            val cr = getApplication<Application>().contentResolver

            if (brightness == 255) {
                if (settings.brightnessAuto) {
                    Settings.System.putInt(cr,
                            Settings.System.SCREEN_BRIGHTNESS_MODE,
                            Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
                } else {
                    Settings.System.putInt(cr,
                            Settings.System.SCREEN_BRIGHTNESS,
                            settings.brightness)
                }
            } else {
                if (!settings.hasBrightness) {
                    settings.setBrightnessAuto(
                            Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
                    settings.setBrightness(Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS))
                }

                // Manual mode is set first so the level written next is the one in effect instead
                // of the automatic one.
                Settings.System.putInt(cr,
                        Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
                Settings.System.putInt(cr,
                        Settings.System.SCREEN_BRIGHTNESS,
                        brightness)
            }
        } catch (e: Exception) {
            Log.d(LOG_TAG, "Set brightness error: " + e.message)
        }

    }

    /**
     * The value is in milliseconds, so 60000 is one minute; the requested value is stored only
     * after the system write succeeds.
     */
    private fun setScreenTimeout(timeout: Int) {
        try {
            Settings.System.putInt(getApplication<Application>().contentResolver,
                    Settings.System.SCREEN_OFF_TIMEOUT,
                    timeout)
            settings.setScreenTimeout(timeout)
        } catch (e: Exception) {
            Log.d(LOG_TAG, "Set Screen Timeout error : " + e.message)
        }

    }

    /**
     * Follows the same pattern as Bluetooth: turning off stores master sync if none is stored and
     * disables it, while turning on re-enables it only if the stored state was on.
     */
    private fun setAutoSync(state: Boolean) {
        try {
            if (!state) {
                @Suppress("DEPRECATION")
                if (!settings.hasSync) settings.setSync(ContentResolver.getMasterSyncAutomatically())
                ContentResolver.setMasterSyncAutomatically(false)
            } else if (settings.sync) {
                ContentResolver.setMasterSyncAutomatically(true)
            }
        } catch (e: Exception) {
            Log.d(LOG_TAG, "Update sync state error: " + e.message)
        }

    }

    /**
     * Accepts 0 to 100 but uses volume as a fraction of the stream maximum: with a maximum of 15,
     * 0.3f gives 4.5, which toInt truncates to index 4.
     */
    private fun setVolume(volume: Float) {
        if (volume < 0 || volume > 100.0f) {
            return
        }
        try {
            val audioManager = getApplication<Application>().getSystemService(Context.AUDIO_SERVICE) as AudioManager

            val val_volume = (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * volume).toInt()
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    val_volume, 0)
            // Stores the computed stream index, not the fraction passed in.
            settings.setMediaVolume(val_volume)
        } catch (e: Exception) {
            Log.d(LOG_TAG, "Set volume error : " + e.message)
        }

    }

    /**
     * Follows the same pattern as Bluetooth through the deprecated isWifiEnabled setter: off
     * stores the state and disables Wi-Fi, while on re-enables it only if the stored state was on.
     */
    private fun setWifi(state: Boolean) {
        try {
            @Suppress("DEPRECATION")
            val wm = getApplication<Application>().getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (!state) {
                if (!settings.hasWifi) settings.setWifi(wm.isWifiEnabled)
                if (wm.isWifiEnabled) {
                    @Suppress("DEPRECATION")
                    wm.isWifiEnabled = false
                }
            } else if (settings.wifi && !wm.isWifiEnabled) {
                @Suppress("DEPRECATION")
                wm.isWifiEnabled = true
            }
        } catch (e: Exception) {
            Log.d(LOG_TAG, "Change WiFi state error: " + e.message)
        }

    }

    /**
     * Apply Power Mode
     * @param mode - new PowerMode for system
     */
    fun applyMode(mode: PowerMode) {
        // Runs first so the helpers below have stored values to restore from; their own storing
        // steps then only cover states this call failed to store.
        saveCurrentState()
        // Every branch runs the same helpers in the same order; only GAMING also sets media
        // volume.
        when (mode) {
            PowerMode.GENERAL -> {
                setAutoRotation(true)
                // Overwrites the automatic-brightness flag that saveCurrentState stored;
                // setBrightness(255) reads this flag to choose between automatic mode and the
                // stored level.
                settings.setBrightnessAuto(true)
                setBrightness(30)
                setAutoSync(false)
                setBluetooth(false)
                setWifi(true)
                setScreenTimeout(60000)
                setAudioMode("normal")
            }
            PowerMode.PROLONG -> {
                setAutoRotation(false)
                settings.setBrightnessAuto(false)
                setBrightness(20)
                setAutoSync(false)
                setBluetooth(false)
                setWifi(false)
                setScreenTimeout(15000)
                setAudioMode("normal")
            }
            PowerMode.SLEEP -> {
                setAutoRotation(false)
                settings.setBrightnessAuto(false)
                setBrightness(10)
                setAutoSync(false)
                setBluetooth(false)
                setWifi(false)
                setScreenTimeout(15000)
                setAudioMode("vibrate")
            }
            PowerMode.GAMING -> {
                setAutoRotation(false)
                settings.setBrightnessAuto(false)
                setBrightness(40)
                setAutoSync(false)
                setBluetooth(false)
                setWifi(true)
                setScreenTimeout(30000)
                setAudioMode("vibrate")
                setVolume(0.3f)
            }
        }
        // Recorded after all helpers have run, whether or not each one succeeded.
        settings.currentMode = mode

    }

    /**
     * Starting progress updating task
     */
    fun startLoading(context: Context) {
        // Runs on the IO dispatcher. progress is set through withContext(Main) because
        // LiveData.value must be set on the main thread, while loading uses postValue from this
        // background thread.
        viewModelScope.launch(Dispatchers.IO) {
            val task = async {
                var counter = 0

                // Fires at once and then every 100 ms; receive() suspends until the next tick,
                // which paces the loop.
                val tickerChannel = ticker(delayMillis = PROGRESS_INTERVAL_MS,
                        initialDelayMillis = 0)

                repeat(MAX_PROGRESS) {
                    tickerChannel.receive()
                    counter += 1

                    // Worked values: counter 1 gives 1.67, rounded to 2; counter 30 gives 50;
                    // counter 60 gives 100.
                    val value = (counter.toFloat() / MAX_PROGRESS * 100).roundToInt()

                    withContext(Dispatchers.Main) {
                        progress.value = value
                    }
                }
            }
            // Waiting here makes loading turn true only after progress has reached 100.
            task.await()
            loading.postValue(true)

            // Uses the context passed to startLoading, not the application one.
            FeatureManager.moveFeatureToEnd(context, PowerSaverFeature.id)

            settings.markUsed()
        }
    }
}

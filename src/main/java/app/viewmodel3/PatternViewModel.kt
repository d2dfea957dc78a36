/*
 * Compares an entered pattern with the stored password string and publishes the result as a
 * ScanState through LiveData, starting at INITIALIZE.
 */
package app.viewmodel3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.lock.LockSettings
import scan.ScanState

class PatternViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: LockSettings = LockSettings(application)
    val state: MutableLiveData<ScanState> = MutableLiveData()

    init {
        state.value = ScanState.INITIALIZE
    }

    /**
     * Uses exact string equality. A match sets SUCCESS and anything else sets ERROR. The result is
     * also returned to the caller, and setting value must happen on the main thread.
     */
    fun checkPattern(pattern: String): Boolean {
        val boolean = pattern == repository.getPasswordString()
        if (boolean) {
            state.value = ScanState.SUCCESS
        } else {
            state.value = ScanState.ERROR
        }
        return boolean
    }

}

/*
 * Keeps the lock screen's ScanState in LiveData, starting at INITIALIZE. It checks an entered
 * pattern against the one LockSettings has saved, sets SUCCESS or ERROR and returns whether they
 * matched.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import lock.LockSettings
import lockstate.ScanState

class ScanViewModel(application: Application) : AndroidViewModel(application) {
    private val state = MutableLiveData<ScanState>()
    private val repository = LockSettings(application)

    init {
        state.value = ScanState.INITIALIZE
    }

    fun getState() = state

    /**
     * Writes through setValue, which must run on the main thread. Each call overwrites the state,
     * so observers see only the latest result.
     */
    fun checkPattern(pattern: String): Boolean {
        val savedPattern = repository.getSavedPattern()
        if (pattern == savedPattern) {
            state.value = ScanState.SUCCESS
        } else {
            state.value = ScanState.ERROR
        }
        return pattern == savedPattern
    }
}

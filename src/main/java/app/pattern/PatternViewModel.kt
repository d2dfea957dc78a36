/*
 * Runs a two-step pattern setup: the first drawing is kept in memory, the second is compared with
 * it, and only a match is saved to LockSettings with the app lock enabled. Each step publishes a
 * PatternState, starting at INITIALIZE.
 */
package app.pattern

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.lock.LockSettings
import patternstate.PatternState

class PatternViewModel(application: Application) : AndroidViewModel(application) {
    private val store = LockSettings(application)
    private val stateLiveData = MutableLiveData<PatternState>().apply {
        value = PatternState.INITIALIZE
    }
    val state: MutableLiveData<PatternState> get() = stateLiveData
    private var firstPattern: String? = null
    private var secondPattern: String? = null

    private fun savePattern(pattern: String) {
        store.setPasswordString(pattern)
        store.setAppLockState(true)
    }

    fun isFirstPatternEmpty(): Boolean {
        return firstPattern.isNullOrBlank()
    }

    fun setFirstPattern(pattern: String) {
        firstPattern = pattern
        stateLiveData.value = PatternState.FIRST_DRAW_COMPLETE
    }

    fun confirmPattern(pattern: String) {
        secondPattern = pattern
        // A call before setFirstPattern lands in the else branch, since a non-null pattern never
        // equals null, so the !! below cannot fail.
        if (firstPattern == secondPattern) {
            savePattern(firstPattern!!)
            stateLiveData.value = PatternState.SECOND_DRAW_COMPLETE
        } else {
            firstPattern = null
            secondPattern = null
            stateLiveData.value = PatternState.NOT_MATCH
        }
    }

    fun getStore(): LockSettings {
        return store
    }

}

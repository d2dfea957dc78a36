package app.util2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Forwards the source's values but skips a value equal to the last one passed on, so repeated
 * setValue calls with equal data trigger no observers.
 */
fun <T : Any?> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    val result: MediatorLiveData<T> = MediatorLiveData()
    result.addSource(this, object : Observer<T> {

        private var hasValue = false
        private var lastValue: T? = null

        override fun onChanged(value: T) {
            // hasValue separates "nothing seen yet" from a stored null, so the very first value
            // passes through even when it is null.
            if (!hasValue) {
                hasValue = true
                lastValue = value
                result.value = value
            } else if ((value == null && lastValue != null) || value != lastValue) {
                lastValue = value
                result.value = value
            }
        }
    })
    return result
}

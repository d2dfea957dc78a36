/*
 * Gives afterTextChanged and beforeTextChanged empty bodies, so subclasses need to implement only
 * onTextChanged.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher

abstract class TextWatcherAdapter: TextWatcher {
    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
}

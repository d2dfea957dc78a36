/*
 * Callback contract that delivers each Event to an implementer through onEvent.
 */
package listener

import event.Event

interface EventListener {
    fun onEvent(event: Event)
}

package app.select

import kotlin.coroutines.CoroutineContext

/**
 * Internal representation of `select` instance.
 */
internal interface SelectInstance<in R> {
    /**
     * The coroutine context of this select instance.
     */
    public val context: CoroutineContext

    /**
     * Tries to select this instance.
     */
    public fun trySelect(idempotent: Any?, result: Any?): Boolean

    /**
     * Sets result of this `select` statement.
     */
    public fun setResult(result: Any?)
}

/*
 * Tracks one select operation through a single atomically updated state field. That field holds
 * Registration, lists of registered clause objects, Incomplete values, a chosen ClauseNode,
 * Selected or Cancelled. trySelectInternal drives the changes with compare-and-set retries and
 * returns an integer code. trySelect reduces that code to a Boolean, and trySelectDetailed maps it
 * to TrySelectResult. cancel disposes every clause node, and invoke passes a cancellation cause to
 * cancel.
 */
package app.select

import app.config3.AttributionAction
import app.coroutines.DisposableHandle
import app.coroutines.HandleHolder
import app.coroutines.Incomplete
import app.coroutines.LockFreeLinkedListHead
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

internal open class SelectBuilder<in R>(
    override val context: CoroutineContext
) : LockFreeLinkedListHead(), SelectInstance<R>, HandleHolder {
    private var parentHandle: Any? = null
    private var handleIndex: Int = 0
    private var clauses: List<ClauseNode>? = null
    private var result: Any? = null

    /**
     * Every change goes through stateUpdater's compareAndSet. The field is volatile so the retry
     * loops read the latest value.
     */
    @Volatile
    private var state: Any? = null

    companion object {
        // Looks up the field by name, so the property must stay named "state".
        private val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SelectBuilder::class.java, Any::class.java, "state"
        )
    }

    inner class ClauseNode {
        var clauseObject: Any? = null
        private var argument: Any? = null
        var onCancellation: ((SelectInstance<*>, Any?, Any?) -> (Throwable) -> Unit)? = null
        var registeredObject: Any? = null
        var index: Int = 0

        /**
         * Returns null when no onCancellation factory is set. Otherwise it binds this select, the
         * stored argument and the result into a handler.
         */
        fun createOnCancellation(select: SelectInstance<*>, internalResult: Any?): ((Throwable) -> Unit)? =
            onCancellation?.invoke(select, argument, internalResult)

        /**
         * Releases what the clause registered with: an AttributionAction slot, by index and
         * context, or a DisposableHandle. Any other object is left alone.
         */
        fun dispose() {
            val index = index
            val registeredObject = registeredObject
            when (registeredObject) {
                is AttributionAction<*> -> registeredObject.dispose(index, null, context)
                is DisposableHandle -> registeredObject.dispose()
            }
        }
    }

    /**
     * Returns null only while clauses is unset. When it is set but no node holds the identical
     * object, checkNotNull throws IllegalStateException.
     */
    private fun findClause(clauseObject: Any?): ClauseNode? {
        val clauses = clauses ?: return null
        val it = clauses.firstOrNull { it.clauseObject === clauseObject }

        return checkNotNull(it) { "Clause with object $clauseObject is not found" }
    }

    /**
     * Returns 0 when this call chose the clause and activated it, and 1 when the object was added
     * to the registration list. It returns 2 when the select is cancelled or activation failed,
     * and 3 when a clause was already chosen.
     */
    private fun trySelectInternal(clauseObject: Any?, result: Any?): Int {
        loop@ while (true) { // lock-free loop on state
            val state = this.state
            when {
                state is Incomplete -> {
                    val clause = findClause(clauseObject) ?: continue@loop
                    val onCancellation = clause.createOnCancellation(this, result)
                    // The clause is published before result is written. A lost compareAndSet means
                    // another thread changed state, so the loop reads it again.
                    if (stateUpdater.compareAndSet(this, state, clause)) {
                        this.result = result
                        if (activateClause(state, onCancellation)) return 0
                        // the waiting side could not be resumed
                        this.result = null
                        return 2
                    }
                }
                state == Selected || state is SelectBuilder<*>.ClauseNode -> return 3 // already selected
                state == Cancelled -> return 2
                state == Registration -> {
                    // The first registration replaces the Registration marker with a one-element
                    // list. For example, registering a gives [a], and registering b next gives [a,
                    // b] in the branch below.
                    if (stateUpdater.compareAndSet(this, state, listOf(clauseObject))) return 1 // registered
                }
                state is List<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val list = state as List<Any?>
                    val newList = list + clauseObject
                    if (stateUpdater.compareAndSet(this, state, newList)) return 1 // registered
                }
                else -> error("Unexpected state: $state")
            }
        }
    }

    override fun setResult(result: Any?) {
        this.result = result
    }

    /**
     * Stores the [handle] and the [index] within it at which this select waits.
     */
    override fun setParentHandle(handle: AttributionAction<*>, index: Int) {
        parentHandle = handle
        handleIndex = index
    }

    /**
     * Only code 0 counts as success. Re-registration, cancellation and already-selected all read
     * as false.
     */
    public override fun trySelect(clauseObject: Any?, result: Any?): Boolean =
        trySelectInternal(clauseObject, result) == 0

    /**
     * Keeps the raw code distinct, so callers can tell re-registration from cancellation.
     */
    public fun trySelectDetailed(clauseObject: Any?, result: Any?): TrySelectResult =
        trySelectInternal(clauseObject, result).let { idx -> toTrySelectResult(idx) }

    /**
     * Returns early once the state is Selected. Otherwise it forces Cancelled over any other
     * state, disposes each clause and drops the list. A second cancel then finds no clauses and
     * returns.
     */
    public override fun cancel(cause: Throwable?) {
        var state: Any?
        do { // lock-free loop on state
            state = stateUpdater.get(this)
            if (state === Selected) return
        } while (!stateUpdater.compareAndSet(this, state, Cancelled))
        val clauses = clauses ?: return
        for (clause in clauses) clause.dispose()
        result = SELECT_STARTED
        this.clauses = null
    }

    override fun invoke(cause: Throwable?) {
        cancel(cause)
    }
}

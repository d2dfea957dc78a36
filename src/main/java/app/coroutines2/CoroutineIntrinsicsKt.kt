/*
 * Reimplements coroutine start-up helpers on top of the standard library's internal continuation
 * classes, reached by suppressing their visibility checks. createCoroutineUnintercepted and
 * invokeSuspendBlock both wrap the caller's completion so that the block's result, or its failure,
 * ends up passed to that completion. intercepted then asks a ContinuationImpl for its
 * dispatcher-wrapped form. Every helper picks RestrictedContinuationImpl when the context is
 * exactly EmptyCoroutineContext and ContinuationImpl otherwise, because the restricted class
 * requires its completion's context to be EmptyCoroutineContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Builds one extra frame in front of completion: its invokeSuspend just returns the success value
 * or rethrows the failure, so resuming the frame passes the outcome through to completion
 * unchanged.
 */
private fun <T> wrapUnintercepted(completion: Continuation<T>): Continuation<T> {
    val context: CoroutineContext = completion.context

    // Identity comparison, so only the EmptyCoroutineContext singleton selects the restricted
    // frame; any other context, even an empty-looking one, uses ContinuationImpl carrying that
    // context.
    return if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            override fun invokeSuspend(result: Result<Any?>): Any? {
                return result.getOrThrow()
            }
        } as Continuation<T>
    } else {
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            override fun invokeSuspend(result: Result<Any?>): Any? {
                return result.getOrThrow()
            }
        } as Continuation<T>
    }
}

/**
 * Only a ContinuationImpl can supply an interceptor-wrapped continuation, which it caches; any
 * other continuation comes back as itself.
 */
public fun <T> Continuation<T>.intercepted(): Continuation<T> {
    val it = this
    // Is this a continuation from ContinuationImpl?
    return ((it as? ContinuationImpl)?.intercepted() ?: it) as Continuation<T>
}

public fun <R, T> (Function2<R, Continuation<T>, Any?>).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // Gives a debugging probe the chance to substitute the completion; everything below uses the
    // returned continuation.
    val probeCompletion = probeCoroutineCreated(completion)
    // Compiled suspend lambdas extend BaseContinuationImpl and override create to build a fresh
    // instance bound to receiver and completion.
    return if (this as? BaseContinuationImpl != null) {
        // a compiled suspend lambda creates its own continuation
        (this as BaseContinuationImpl).create(receiver, probeCompletion) as Continuation<Unit>
    } else {
        val context = probeCompletion.context
        // Otherwise, create either simple or restricted suspend lambda
        if (context === EmptyCoroutineContext)
            object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
                private var label = 0
                override fun invokeSuspend(result: Result<Any?>): Any? {
                    // Two-step state machine: label 0 runs the block with this frame as its
                    // continuation; if the block suspends, its later resume arrives with label 1
                    // and the result is handed to completion; any further resume fails.
                    return when (label) {
                        0 -> {
                            label = 1
                            // Rethrows a failure passed in at start instead of running the block.
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, *> as Function2<R, Continuation<*>, *>)(
                                receiver,
                                this
                            )
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
                }

            } as Continuation<Unit>
        else
            object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
                private var label = 0
                override fun invokeSuspend(result: Result<Any?>): Any? {
                    return when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, *> as Function2<R, Continuation<*>, *>)(
                                receiver,
                                this
                            )
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
                }

            } as Continuation<Unit>
    }
}

/**
 * Calls the block directly with a wrapped completion and returns its raw value, which can be the
 * suspension marker, so callers must handle that case.
 */
public fun <R, P, T> (Function3<R, P, Continuation<T>, Any?>).invokeSuspendBlock(
    receiver: R,
    param: P,
    completion: Continuation<T>
): Any? {
    val unintercepted = wrapUnintercepted(probeCoroutineCreated(completion))
    return this(receiver, param, unintercepted)
}

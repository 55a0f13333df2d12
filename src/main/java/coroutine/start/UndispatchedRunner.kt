/*
 * Starts a suspend block on the calling thread at once instead of dispatching it.
 * startUndispatched runs the block under the completion's thread context and forwards an immediate
 * value or a thrown error to the completion; if the block suspends, it resumes the completion
 * later by itself. startUndispatchedOrReturn does the same for a scope coroutine, but it completes
 * that coroutine with the result and hands the outcome back to its caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

public fun <R, T> (suspend R.() -> T).startUndispatched(
     receiver: R,
     completion: Continuation<T>
) {
    // The completion is wrapped by the debug probe, so the later resume and error paths both go
    // through that wrapper.
    val actualCompletion = probeCoroutineCreated(completion)

    val value = try {
        val context = completion.context
        val oldValue: Any? = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            // The thread context is restored even when the block throws, and before the error is
            // delivered.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWithException(e)
        return
    }
    
    // A suspended block resumes the completion itself later, so resuming here would complete it
    // twice.
    if (value === COROUTINE_SUSPENDED) return
    @Suppress("UNCHECKED_CAST")
    actualCompletion.resume(value as T)
}

/**
 * Runs [block] directly in this scope coroutine and returns its result, or
 * [COROUTINE_SUSPENDED] if the block or the completion of this coroutine has to wait.
 * A failed completion is rethrown.
 */
public fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(
            receiver, this
        )
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    return when {
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> {
            val state: Any? = makeCompletingOnce(result)
            if (state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED
            else {
                if (state is CompletedExceptionally) {
                    throw recoverStackTrace(state.cause, uCont)
                }
                state.unboxState()
            }
        }
    }
}

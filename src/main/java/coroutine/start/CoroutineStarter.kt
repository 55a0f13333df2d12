@file:OptIn(InternalCoroutinesApi::class)

package coroutine.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes this continuation with [e] as a failure and rethrows [e].
 */
private fun Continuation<*>.resumeWithException(e: Throwable) {
    // The failure is delivered to the continuation first, so completion is notified before the
    // caller sees the exception.
    resumeWith(Result.failure(e))
    throw e
}

/**
 * Resumes this continuation through its dispatcher. If that fails, [receiverCompletion]
 * is resumed with the failure and the failure is rethrown.
 */
internal fun Continuation<Unit>.startCancellable(
    receiverCompletion: Continuation<*>
) {
    try {
        val interceptedContinuation = intercepted()
        interceptedContinuation.resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        receiverCompletion.resumeWithException(e)
    }
}

/**
 * Creates the coroutine and starts it through its dispatcher. Any failure while creating or
 * dispatching resumes [completion] and is rethrown. [onCancellation] is passed on to the
 * cancellable resume.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        val continuation = createCoroutineUnintercepted(receiver, completion).intercepted()
        continuation.resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

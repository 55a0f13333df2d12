/*
 * Coroutine sink for values, plus a release call that takes a cause.
 */
package emitter

interface Emitter {
    suspend fun emit(value: Any?)

    fun release(cause: Any?)
}

package activity.contract

import android.content.Context
import android.content.Intent

/**
 * Describes how to launch an activity for input [I] and turn its result into [O]. A synchronous
 * result lets the launch be skipped.
 */
abstract class ActivityResultContract<I, O> {
    /**
     * Creates the intent to launch for [input].
     */
    abstract fun createIntent(context: Context, input: I): Intent
    
    /**
     * Returns a result that is available without launching anything, or `null`
     * if the intent has to be launched.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null
    /**
     * A result that is available right away.
     */
    class SynchronousResult<T>(@get:Suppress("unused") val value: T)
    /**
     * Converts the result code and the returned intent to [O].
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}

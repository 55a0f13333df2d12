/*
 * Declares a value source that can also be invoked directly as a function returning V.
 */
package app.provider

internal interface ValueProvider<out V> : ValueReference<V>, () -> V {
    fun get(): V
}

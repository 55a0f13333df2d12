package app.range

import java.util.NoSuchElementException

internal class IntProgressionIterator
/**
 * Creates an IntProgressionIterator for the range [first]..[last] with step [step].
 */
(first: Int, last: Int, private val step: Int) : IntIterator() {

    private val finalElement: Int = last
    // Empty when the step points away from last, e.g. 5..1 with step 1.
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    // When empty, next is set to finalElement so that nextInt throws rather than yielding a value.
    private var next: Int = if (hasNext) first else finalElement

    /**
     * Checks if the progression has next element.
     */
    override fun hasNext(): Boolean = hasNext

    /**
     * Returns next element in the progression.
     */
    override fun nextInt(): Int {
        val value = next
        // Stops on exact equality with last, so last must be reachable from first by whole steps.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}

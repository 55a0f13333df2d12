package app.range

/**
 * Returns a progression from this value down to the specified [to] value with the step -1.
 */
public infix fun Int.downTo(to: Int): IntProgression {
    // 5 downTo 1 yields 5,4,3,2,1; when to is greater than this value the progression is empty.
    return IntProgression.fromClosedRange(this, to, -1)
}

/**
 * Returns the greater of two values.
 */
public fun maxInt(a: Int, b: Int): Int {
    // Ties return the first argument.
    return if (a >= b) a else b
}

/**
 * Returns the greater of two values.
 */
public fun maxLong(a: Long, b: Long): Long {
    return if (a >= b) a else b
}

/**
 * Returns the smaller of two values.
 */
public fun minInt(a: Int, b: Int): Int {
    // Ties return the first argument.
    return if (a <= b) a else b
}

/**
 * Returns the smaller of two values.
 */
public fun minLong(a: Long, b: Long): Long {
    return if (a <= b) a else b
}

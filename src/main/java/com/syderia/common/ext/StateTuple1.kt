package com.syderia.common.ext

/**
 * Holds one value as a data class, so equality compares that value.
 */
data class StateTuple1<out A>(val a: A) {
    /** The value, as some screens read it. */
    val first: A
        get() = a
}

/*
 * Immutable six-value holder; as a data class it gives equality and copy.
 */
package com.syderia.common.ext

data class StateTuple6<out A, out B, out C, out D, out E, out F>(
    val a: A,
    val b: B,
    val c: C,
    val d: D,
    val e: E,
    val f: F
)

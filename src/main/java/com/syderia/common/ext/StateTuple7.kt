/*
 * Immutable seven-value holder; as a data class it gives equality and copy.
 */
package com.syderia.common.ext

data class StateTuple7<out A, out B, out C, out D, out E, out F, out G>(
    val a: A,
    val b: B,
    val c: C,
    val d: D,
    val e: E,
    val f: F,
    val g: G
)

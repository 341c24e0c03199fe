package com.syderia.common.ext

/**
 * Holds three values; equality and hashing cover all fields.
 */
data class StateTuple3<out A, out B, out C>(
    val a: A,
    val b: B,
    val c: C
)

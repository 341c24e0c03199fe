/*
 * Immutable pair; as a data class it gives equality and copy.
 */
package com.syderia.common.ext

data class StateTuple2<out A, out B>(val a: A, val b: B)

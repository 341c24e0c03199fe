/*
 * Immutable one-value holder, where first and value both return a.
 */
package com.syderia.common.ext

data class StateTuple1<out A>(val a: A) {
    val first: A get() = a
    val value: A get() = a
}

/*
 * Holds an optional failure cause, with a string form of Error(exception=...).
 */
package com.syderia.member

data class ErrorResult(val exception: Throwable?=null) {
    override fun toString(): String = "Error(exception=$exception)"
}

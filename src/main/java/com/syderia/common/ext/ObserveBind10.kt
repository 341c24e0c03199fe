/*
 * Lets a plain function be called as a suspend invoke operator; the call runs bindFunction
 * directly.
 */
package com.syderia.common.ext

internal class ObserveBind10(private val bindFunction: (value: Any?) -> Unit) {
    suspend operator fun invoke(value: Any?) {
        bindFunction(value)
    }
}

/*
 * Adapts a Kotlin function to a lifecycle Observer, passing each changed value straight through.
 */
package com.syderia.cam.ui.main.delegator

import androidx.lifecycle.Observer

/**
 * 函数式Observer
 */
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}

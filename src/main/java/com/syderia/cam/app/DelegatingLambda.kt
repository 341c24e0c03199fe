/*
 * Adapts a CancelConfirmCallback into a Kotlin () -> Unit, forwarding each call.
 */
package com.syderia.cam.app

import callback.CancelConfirmCallback

class DelegatingLambda(private val callback: CancelConfirmCallback) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}

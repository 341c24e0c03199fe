/*
 * Singleton no-argument action that does nothing, exposed to Java through instance.
 */
package com.syderia.cam.ui.main.delegator

/**
 * 无操作Action
 */
object NoOpAction : () -> Unit {
    @JvmStatic
    val instance: NoOpAction
        get() = this

    override fun invoke() {

    }
}

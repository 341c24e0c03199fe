package com.syderia.cam.ui.main.delegator

/**
 * 无操作Action
 */
object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}

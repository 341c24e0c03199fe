package com.syderia.cam.ui.main.delegator

/**
 * 始终返回true的Provider
 */
object AlwaysTrueProvider : () -> Boolean {
    override fun invoke() = true
}

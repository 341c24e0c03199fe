/*
 * Singleton no-argument function that returns true on every call, reachable from Java through
 * instance.
 */
package com.syderia.cam.ui.main.delegator

/**
 * 始终返回true的Provider
 */
object AlwaysTrueProvider : () -> Boolean {
    @JvmStatic
    val instance: AlwaysTrueProvider
        get() = this

    override fun invoke() = true
}

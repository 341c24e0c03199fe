/*
 * Removes the view group's foreground drawable; ForegroundFlashRunnable posts it 50 ms after the
 * white flash.
 */
package com.syderia.cam.ui.main.delegator

import android.view.ViewGroup

/**
 * 清空前景图的 Runnable
 */
class ClearForegroundRunnable(private val view: ViewGroup) : Runnable {
    override fun run() {
        view.foreground = null
    }
}

/*
 * Flashes the view group white by setting a white foreground, then schedules
 * ClearForegroundRunnable to remove it 50 ms later.
 */
package com.syderia.cam.ui.main.delegator

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup

/**
 * 设置预览图前景图的Runnable
 */
class ForegroundFlashRunnable(private val view: ViewGroup) : Runnable {
    override fun run() {
        view.foreground = ColorDrawable(Color.WHITE)
        view.postDelayed(ClearForegroundRunnable(view), 50L)
    }
}

/*
 * Recolors the top bar for an aspect mode: mode 0 gives a white flash icon on a black bar, and
 * every other mode gives a black icon on a white bar.
 */
package com.syderia.cam.ui.main.delegator

import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import com.xaldxs.timegps.camera.R
import kotlin.jvm.internal.Lambda

class CameraTintLambda(
    val cameraDelegator: CameraDelegator,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override operator fun invoke(value: Any?) {
        val mode = (value as Number).toInt()
        val view = cameraDelegator.provider.topView
        // 1:1 模式下图标为白色，其余为黑色
        val tint1 = mode == 0
        val iv = view.binding.ivFlashlightToggle
        val color = if (tint1) R.color.white else R.color.black
        // Colors are resolved through the application context from AppContextHolder rather than
        // through the view's own context.
        iv.imageTintList = ContextCompat.getColorStateList(AppContextHolder.getContext(), color)
        view.setBackgroundResource(if (tint1) R.color.black else R.color.white)
    }
}

/** The flash icon of the top bar. */
val app.binding.CameraTopViewBinding.ivFlashlightToggle: android.widget.ImageView
    get() = ivFlash

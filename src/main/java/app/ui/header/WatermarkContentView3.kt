/*
 * A watermark overlay view that inflates item_header_work_3 into itself and exposes
 * ActionButtonBinding. Each time it is attached to a window, it overrides its own width with the
 * value dkdwsyb returns for R.dimen.dp_172.
 */
package app.ui.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.ActionButtonBinding
import app.watermark.overlay.WatermarkOverlayView
import com.xaldxs.timegps.camera.R

class WatermarkContentView3 @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    WatermarkOverlayView(context, attr, defStyleAttr) {
    val binding: ActionButtonBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.item_header_work_3, this, true)
        binding = ActionButtonBinding.bind(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 挂到窗口后把宽度固定为 dp_172
        val params = layoutParams as ViewGroup.LayoutParams
        params.width = com.google.gson.internal.dkdwsya_2.dkdwsyb(R.dimen.dp_172)
        // Assigning layoutParams again, not just changing the field, makes the view request a new
        // layout so the width takes effect.
        layoutParams = params
    }
}

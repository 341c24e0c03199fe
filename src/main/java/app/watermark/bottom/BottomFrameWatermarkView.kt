/*
 * Shows a bottom watermark as a title and a security-code line inside the frame of an inflated
 * FrameTextBinding. Background calls switch contentFrame between the edit drawable and none, and
 * rootFrame is what callers put on screen.
 */
package app.watermark.bottom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.ui.binding2.FrameTextBinding
import com.syderia.common.ext.getFormattedString
import com.xaldxs.timegps.camera.R

class BottomFrameWatermarkView(context: Context) : BottomWatermarkView {

    private val binding = FrameTextBinding.inflate(LayoutInflater.from(context))

    override fun setContent(content: String) {
        binding.titleText.text = content
    }

    /**
     * Does nothing, so sub-content never shows in this frame layout.
     */
    override fun setSubContent(content: String) {
    }

    override fun clearBackground() {
        // Resource id 0 clears the edit drawable from contentFrame.
        binding.contentFrame.setBackgroundResource(0)
    }

    override fun setSecurityCodeVisible(visible: Boolean) {
        binding.subtitleText.isVisible = visible
    }

    override fun setEditBackground() {
        binding.contentFrame.setBackgroundResource(R.drawable.bg_bottom_wm_edit)
    }

    override fun setSecurityCode(code: String) {
        binding.subtitleText.text = getFormattedString(R.string.security_code, code)
    }

    override val view: View
        get() = binding.rootFrame
}

/*
 * Shows a bottom watermark as a title line plus a security-code line, writing each
 * BottomWatermarkView call into one view of an inflated LinearTextPairBinding. Callers put the
 * root layout on screen through view.
 */
package app.watermark.bottom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.ui.binding2.LinearTextPairBinding
import com.syderia.common.ext.getFormattedString
import com.xaldxs.timegps.camera.R

class BottomCompactWatermarkView(context: Context) : BottomWatermarkView {

    private val binding = LinearTextPairBinding.inflate(LayoutInflater.from(context))

    override fun setContent(content: String) {
        binding.titleText.text = content
    }

    /**
     * Does nothing, so sub-content passed here never appears in this layout.
     */
    override fun setSubContent(content: String) {
    }

    override fun clearBackground() {
        // Resource id 0 removes the background drawable, undoing setEditBackground.
        binding.contentLayout.setBackgroundResource(0)
    }

    override fun setSecurityCodeVisible(visible: Boolean) {
        binding.subtitleText.isVisible = visible
    }

    override fun setEditBackground() {
        binding.contentLayout.setBackgroundResource(R.drawable.bg_bottom_wm_edit)
    }

    override fun setSecurityCode(code: String) {
        binding.subtitleText.text = getFormattedString(R.string.security_code, code)
    }

    override val view: View
        get() = binding.rootLayout
}

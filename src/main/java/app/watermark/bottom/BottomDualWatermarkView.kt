/*
 * Shows a bottom watermark in three text rows: title, sub-content and a security-code footer, each
 * setter writing into one view of an inflated LinearTripleTextBinding. The background calls switch
 * contentLayout between the edit drawable and none. The footer's visibility is set apart from its
 * text.
 */
package app.watermark.bottom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.ui.binding2.LinearTripleTextBinding
import com.syderia.common.ext.getFormattedString
import com.xaldxs.timegps.camera.R

class BottomDualWatermarkView(context: Context) : BottomWatermarkView {
    private val binding = LinearTripleTextBinding.inflate(LayoutInflater.from(context))

    override fun setContent(content: String) {
        binding.titleText.text = content
    }

    override fun setSubContent(content: String) {
        binding.subtitleText.text = content
    }

    override fun clearBackground() {
        // Resource id 0 removes the drawable that setEditBackground put on contentLayout.
        binding.contentLayout.setBackgroundResource(0)
    }

    override fun setSecurityCodeVisible(visible: Boolean) {
        binding.footerText.isVisible = visible
    }

    override fun setEditBackground() {
        binding.contentLayout.setBackgroundResource(R.drawable.bg_bottom_wm_edit)
    }

    override fun setSecurityCode(code: String) {
        // The code fills the security_code format string, so the footer shows it inside that
        // string's surrounding text.
        binding.footerText.text = getFormattedString(R.string.security_code, code)
    }

    override val view: View
        get() = binding.rootLayout
}

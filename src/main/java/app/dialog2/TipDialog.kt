/*
 * Shows a tip dialog whose title, description and confirm label come from its arguments bundle.
 * The title or description view is hidden when its text is empty. The binding is inflated through
 * the base class and filled in onViewCreated, where the close icon gets a listener that dismisses
 * the dialog with quick repeat clicks ignored.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.watermark.BaseBindingDialog
import com.syderia.common.databinding.DialogTipBinding
import com.syderia.common.ext.getBundleString
import com.syderia.common.ext.setVisible

open class TipDialog : BaseBindingDialog<DialogTipBinding>() {
    /**
     * Each value is read lazily on first use, which here is onViewCreated, after the arguments are
     * attached.
     */
    private val title by lazy {
        getBundleString("param_title", "", arguments)
    }
    private val content by lazy {
        getBundleString("param_content", "", arguments)
    }
    private val confirm by lazy {
        getBundleString("param_confirm", "", arguments)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogTipBinding
        = DialogTipBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvTip.paint.setFakeBoldText(true)
            tvTip.setVisible(title.isNotEmpty())
            tvDesc.setVisible(content.isNotEmpty())
            tvTip.text = title
            tvDesc.text = content
            tvConfirm.text = confirm
            tvConfirm.setOnClickListener(DismissClickListener(tvConfirm, this@TipDialog))
            ivClose.setOnClickListener(ThrottledDismissListener(ivClose, this@TipDialog))
        }
    }
}

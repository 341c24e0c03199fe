/*
 * Shows a two-button confirm dialog whose texts all come from the fragment's argument bundle. The
 * nested factory fills that bundle with a title, content and the localized cancel and confirm
 * labels, and the view setup reads each string once through lazy properties. The left button gets
 * the cancel listener, which only dismisses, and the right button gets the confirm listener, which
 * runs onConfirm first.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.watermark.BaseBindingDialog
import com.syderia.common.databinding.DialogConfirmBinding
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.getBundleString
import com.syderia.common.ext.setVisible
import com.xaldxs.timegps.camera.R

class ConfirmDialogFragment : BaseBindingDialog<DialogConfirmBinding>() {
    /**
     * Each string is read on first access, which happens in onViewCreated, so arguments must be
     * set before the view is created.
     */
    private val titleText: String by lazy { getBundleString("param_title","", arguments) }
    private val contentText: String by lazy { getBundleString("param_content","", arguments) }
    private val confirmText: String by lazy { getBundleString("param_confirm","", arguments) }
    private val cancelText: String by lazy { getBundleString("param_cancel","", arguments) }

    open var onConfirm: (()-> Unit)? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmBinding {
        return DialogConfirmBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // An empty title or content hides its text view.
            tvTip.setVisible(titleText.isNotEmpty())
            tvDesc.setVisible(contentText.isNotEmpty())

            tvTip.text = titleText
            tvDesc.text = contentText
            tvLeft.text = confirmText
            tvRight.text = cancelText

            // Despite the key names, param_confirm holds the left (cancel) label and param_cancel
            // the right (confirm) label, which matches these listeners.
            binding.tvLeft.setOnClickListener(CancelClickListener(binding.tvLeft, this@ConfirmDialogFragment))
            binding.tvRight.setOnClickListener(ConfirmClickListener(binding.tvRight, this@ConfirmDialogFragment))
        }
    }

    companion object {
        /** The default confirm dialog (see [ConfirmDialogFactory]). */
        fun newInstance(title: String, content: String): ConfirmDialogFragment =
            ConfirmDialogFactory.newInstance(title, content)
    }

    object ConfirmDialogFactory {
        /**
         * 创建默认提示框
         */
        fun newInstance(title:String, content: String): ConfirmDialogFragment {
            val left = ToastUtils.getString2(R.string.cancel)
            val right = ToastUtils.getString2(R.string.confirm)
            return ConfirmDialogFragment().apply {
                // These bundle keys must match the ones the lazy properties above read.
                arguments = bundleOf("param_title" to title,
                    "param_content" to content,
                    "param_confirm" to left,
                    "param_cancel" to right,)
            }
        }
    }
}

/** The factory under the name some screens import. */
typealias ConfirmDialogFactory = ConfirmDialogFragment.ConfirmDialogFactory

/*
 * Shows a bottom-sheet form with two text fields prefilled from the fragment arguments and hands
 * their trimmed values back through onConfirm. The caller supplies the arguments and onConfirm
 * before showing it. onViewCreated sizes the form from the height argument and fills the fields.
 * It then wires the confirm and close views to ConfirmClickListener and CloseClickListener, which
 * reach back into binding and dismiss the dialog.
 */
package ui.input

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.EditFormBinding
import app.watermark.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syderia.common.ext.getBundleString
import com.xaldxs.timegps.camera.R

class AddCustomDialog : BaseDialogFragment<EditFormBinding>() {
    /**
     * Read once on first access; with no arguments it is 0, and that value becomes the form
     * layout's height.
     */
    private val height: Int by lazy { arguments?.getInt("height") ?: 0 }
    private val title: String by lazy { getBundleString("title", "", arguments) }
    private val content: String by lazy { getBundleString("content", "", arguments) }

    /**
     * Called with the trimmed valueInput text as title and the trimmed nameInput text as spec;
     * while null, confirming only dismisses.
     */
    var onConfirm: ((title: String, spec: String) -> Unit)? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EditFormBinding =
        { inflater, container, flag -> EditFormBinding.inflate(inflater, container, flag) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the keyboard bottom-sheet theme when a context is attached, otherwise falls back to
        // the base dialog.
        return context?.let {
            BottomSheetDialog(
                it,
                R.style.KeyboardBottomSheetDialogTheme
            )
        } ?: super.onCreateDialog(savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.formLayout.apply {
            val params = layoutParams as ViewGroup.LayoutParams
            params.height = this@AddCustomDialog.height
            layoutParams = params
        }
        binding.nameInput.setText(content)
        // The title argument goes into valueInput and content into nameInput, the same fields
        // ConfirmClickListener reads back for title and spec.
        binding.valueInput.setText(title)
        binding.titleView.setOnClickListener(ConfirmClickListener(binding.titleView, this))
        binding.iconView.setOnClickListener(CloseClickListener(binding.iconView, this))
    }

}

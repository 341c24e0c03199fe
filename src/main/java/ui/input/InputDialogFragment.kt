/*
 * Presents a bottom-sheet dialog with one text field whose title, hint, starting text and length
 * cap come from the fragment arguments. onViewCreated expands the sheet, fills the field, installs
 * a length filter and a text watcher, then draws the first counter. updateCounter renders
 * "count/max" into tvLimitText. Close and the two confirm views each get their own click listener
 * built from the view and this fragment, and onConfirm holds a String callback that callers may
 * assign.
 */
package ui.input

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.internal.dkdwsye
import com.syderia.common.ext.addClickScale
import com.syderia.common.ext.getBundleInt
import com.syderia.common.ext.getBundleString
import com.syderia.common.ext.initStatusBar
import com.syderia.common.ext.mHandler
import app.watermark.BaseDialogFragment
import app.ui.binding2.DialogWatermarkInputBinding
import com.xaldxs.timegps.camera.R
import appcontext.AppContextHolder

class InputDialogFragment : BaseDialogFragment<DialogWatermarkInputBinding>() {
    /**
     * Each argument is read lazily on first access, so the arguments bundle must already be set by
     * then; the key here is "max_input_length".
     */
    private val maxLength by lazy { getBundleInt(140, "max_input_length", arguments) }
    private val hint by lazy { getBundleString("input_hint", "", this.arguments) }
    private val defaultValue by lazy { getBundleString("default_input_value", "", this.arguments) }
    private val title by lazy { getBundleString("input_title", "", this.arguments) }


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogWatermarkInputBinding get() {
        return DialogWatermarkInputBinding::inflate
    }

    // Shows "count/max", with the count highlighted once the limit is reached
    fun updateCounter(length: Int) {
        SpannableStringBuilder().apply {
            // With a cap of 140, a length of 140 gives "140/140" with the count coloured, and a
            // length of 12 gives a plain "12/140".
            if (length >= maxLength) {
                mHandler.run {
                    ContextCompat.getColor(AppContextHolder.context, R.color.color_FF4A4A).let {
                        // The builder is still empty here, so startIndex is 0 and the span covers
                        // only the count digits, not "/max".
                        val startIndex = this@apply.length
                        this@apply.append(length.toString())
                        this@apply.setSpan(
                            ForegroundColorSpan(it),
                            startIndex,
                            this@apply.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            } else {
                append(length.toString())
            }
            append("/" + maxLength)
        }.let {
            // Copies the builder into an immutable SpannedString before showing it.
            binding.tvLimitText.text = SpannedString(it)
        }
    }

    /**
     * Null until a caller assigns it; nothing in this class invokes it.
     */
    var onConfirm: ((String) -> Unit)? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When there is no context, the base dialog is used instead of a BottomSheetDialog.
        return context?.let {
            BottomSheetDialog(it, R.style.KeyboardBottomSheetDialogTheme)
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStatusBar(true)
        (dialog as? BottomSheetDialog)?.apply {
            // Opens the sheet fully expanded, and skipCollapsed makes a downward drag skip the
            // collapsed state.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isSkipCollapsed = true
        }

        dialog?.window?.setDimAmount(0.1f)
        // Drops a trailing full-width colon, so "Name：" is shown as "Name".
        binding.tvTitle.text = title.removeSuffix("：")
        binding.etInput.apply {
            setText(defaultValue)
            // The filter is set after setText, so it limits only later edits. A longer default
            // value stays as it is, and the counter then shows it highlighted.
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
            hint = this@InputDialogFragment.hint
            requestFocus()
            dkdwsye()
            // The watcher is added after setText, so it does not see the default value being
            // inserted.
            addTextChangedListener(InputLengthWatcher(this@InputDialogFragment))
        }
        // Draws the counter for the default text, because the watcher has not fired for it.
        updateCounter(defaultValue.length)
        binding.ivClose.addClickScale()
        binding.ivConfirm.addClickScale()
        binding.tvConfirm.addClickScale()


        binding.ivClose.setOnClickListener(DismissClickListener(binding.ivClose, this))

        binding.ivConfirm.setOnClickListener(
            InputImageConfirmListener(
                binding.ivConfirm, this
            )
        )

        binding.tvConfirm.setOnClickListener(
            InputTextConfirmListener(binding.tvConfirm, this)
        )

    }

}

/** BottomSheetBehavior's skipCollapsed under the name this dialog sets. */
private var BottomSheetBehavior<*>.isSkipCollapsed: Boolean
    get() = skipCollapsed
    set(value) { skipCollapsed = value }

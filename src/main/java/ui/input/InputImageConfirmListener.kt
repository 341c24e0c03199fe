/*
 * Confirms an InputDialogFragment from an image view. After the 300 ms debounce it passes the
 * trimmed searchInput text to onConfirm and then dismisses.
 */
package ui.input

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.google.gson.internal.dkdwsyf_2
import com.syderia.common.ext.singleClickTime

class InputImageConfirmListener(private val view: View, private val dialog: InputDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within 300 ms; checkable views always pass
        if (currentTime - this.view.singleClickTime > 300 || this.view is Checkable) {
            this.view.singleClickTime = currentTime
            val imageView = this.view as ImageView
            dialog.run {
                // The text is trimmed before delivery, so input "  ab " reaches the callback as
                // "ab".
                onConfirm?.invoke(dkdwsyf_2.dkdwsyd(binding.searchInput).trim().toString())
                dismiss()
            }
        }
    }
}

/*
 * Confirms an InputDialogFragment from a text view. After the 300 ms debounce it sends the trimmed
 * searchInput text to onConfirm and then dismisses.
 */
package ui.input

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.google.gson.internal.dkdwsyf_2
import com.syderia.common.ext.singleClickTime

class InputTextConfirmListener(private val view: View, private val dialog: InputDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within 300 ms; checkable views always pass
        if ((currentTime - this.view.singleClickTime) > 300 || this.view is Checkable) {
            this.view.singleClickTime = currentTime
            val textView = this.view as TextView
            dialog.run {
                // A null onConfirm is skipped, but the dialog is still dismissed.
                onConfirm?.invoke(dkdwsyf_2.dkdwsyd(binding.searchInput).trim().toString())
                dismiss()
            }
        }
    }
}

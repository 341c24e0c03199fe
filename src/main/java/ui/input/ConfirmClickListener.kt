/*
 * Handles the confirm tap of an AddCustomDialog. After a 300 ms debounce it sends both trimmed
 * form values to onConfirm and then closes the dialog.
 */
package ui.input

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.google.gson.internal.dkdwsyf_2
import com.syderia.common.ext.singleClickTime

class ConfirmClickListener(private val view: View, private val dialog: AddCustomDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within 300 ms; checkable views always pass
        if ((currentTime - this.view.singleClickTime) > 300 || this.view is Checkable) {
            this.view.singleClickTime = currentTime
            val textView = this.view as TextView
            dialog.run {
                // valueInput fills the title parameter and nameInput fills spec, with leading and
                // trailing whitespace removed.
                onConfirm?.invoke(dkdwsyf_2.dkdwsyd(binding.valueInput).trim().toString(), dkdwsyf_2.dkdwsyd(binding.nameInput).trim().toString())
                // Dismissal follows the callback, so onConfirm runs while the dialog and its
                // binding are still live.
                dismiss()
            }
        }
    }
}

/*
 * Dismisses an AddCustomDialog when its close icon is tapped. Taps are debounced by 300 ms using
 * the singleClickTime stored on the constructor view, not on the view passed to onClick.
 */
package ui.input

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.syderia.common.ext.singleClickTime

class CloseClickListener(private val view: View, private val dialog: AddCustomDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within 300 ms; checkable views always pass
        if (currentTime - this.view.singleClickTime > 300 || this.view is Checkable) {
            // The timestamp is written before dismissing, so a second tap within 300 ms is
            // dropped.
            this.view.singleClickTime = currentTime
            val iconView = this.view as AppCompatImageView
            dialog.run {
                dismiss()
            }
        }
    }
}

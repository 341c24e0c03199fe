/*
 * Closes an InputDialogFragment on tap. It uses the same 300 ms debounce, kept in the constructor
 * view's singleClickTime, as the other listeners in this package.
 */
package ui.input

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.syderia.common.ext.singleClickTime

class DismissClickListener(private val view: View, private val dialog: InputDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within 300 ms; checkable views always pass
        if (currentTime - this.view.singleClickTime > 300 || this.view is Checkable) {
            // Stamping before dismiss keeps a quick double tap from calling dismiss twice.
            this.view.singleClickTime = currentTime
            val imageView = this.view as ImageView
            dialog.run {
                dismiss()
            }
        }
    }
}

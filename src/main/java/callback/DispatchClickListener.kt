/*
 * Click handler that branches on kind and casts the target to the type that branch expects.
 */
package callback

import android.view.KeyEvent
import android.view.View
import com.syderia.common.widget.HeadBar

class DispatchClickListener(
    private val target: KeyEvent.Callback,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (target as LoginDialog).apply {
                    onCancel?.invoke()
                    dismiss()
                } }
            
            else -> {
                // Any other kind needs a HeadBar target, or the cast throws ClassCastException.
                HeadBar.DEFAULT_FLAGS
                (target as HeadBar).apply {  }
            }
        }
    }
}

/*
 * Key listener for the loading dialog that returns false for every key, so back presses still
 * reach the dialog's default handling.
 */
package app.dialog2

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(private val fragment: LoadingDialogFragment) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP) {
            // 返回键抬起时不做额外处理，事件不被消费
        }
        return false
    }
}

/*
 * Handles a click by type. Type 0 treats the target as a ConfirmBottomSheetDialog, running its
 * cancel callback and then dismissing it. Any other type confirms a TimePickerPopup target. The
 * target must match the type, or the cast throws a ClassCastException.
 */
package callback

import android.view.View
import com.syderia.ui.time.TimePickerPopup

// 通用视图点击处理器
class ViewClickHandler(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val dialog = target as ConfirmBottomSheetDialog
                dialog.onCancelCallback?.invoke()
                dialog.dismiss()
            }

            else -> {
                val popup = target as TimePickerPopup
                popup.dateCallback
                popup.confirm()
            }
        }
    }
}

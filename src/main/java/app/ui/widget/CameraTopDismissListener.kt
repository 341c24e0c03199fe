/*
 * Resets the top view's popupShown flag when its popup window is dismissed.
 */
package app.ui.widget

import android.widget.PopupWindow
import com.syderia.cam.widget.CameraTopView

class CameraTopDismissListener(private val topView: CameraTopView) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        topView.popupShown = false
    }
}

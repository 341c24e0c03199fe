/*
 * A plain mutable holder. Until set, back press dismisses, focus is requested, dark theme is off,
 * corners round by 15, and maxWidth and offsetX are 0.
 */
package popup

import android.graphics.PointF
import android.view.View

/** Display options of a popup (back-press dismissal, anchor, size, offset, corner radius). */
class PopupOptions {
    var dismissOnBackPressed: Boolean = true
    var anchorView: View? = null
    var touchPoint: PointF? = null
    var popupCallback: Any? = null
    var maxWidth: Int = 0
    var isCenterHorizontal: Boolean = false
    var isRequestFocus: Boolean = true
    var isDarkTheme: Boolean = false
    var offsetX: Int = 0
    var borderRadius: Float = 15.0f
}

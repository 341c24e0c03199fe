/*
 * Removes the location tips view from its parent when the view is tapped, using the same 300 ms
 * repeat-tap guard as LocationPermissionClickListener.
 */
package app.ui.widget

import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import com.syderia.common.ext.singleClickTime
import com.syderia.common.widget.radiusview.RadiusTextView

class TipsDismissClickListener(
    private val view: View,
    private val tipsView: LocationPermissionTipsView
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if ((now - view.singleClickTime) <= 300L && view !is Checkable) {
            return
        }
        view.singleClickTime = now
        // The view must be a RadiusTextView or this cast throws; the safe cast skips removal when
        // tipsView has no ViewGroup parent.
        with(view as RadiusTextView) {
            (tipsView.parent as? ViewGroup)
                ?.removeView(tipsView)
        }
    }
}

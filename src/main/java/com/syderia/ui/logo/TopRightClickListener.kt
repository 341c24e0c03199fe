/*
 * Sets the logo position to top right on click, for the top-right option of
 * LogoPositionChangeDialog.
 */
package com.syderia.ui.logo

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.syderia.model.LogoPosition
import logo.state.LogoController

class TopRightClickListener(private val view: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        var lastClickTime = System.currentTimeMillis()
        if (lastClickTime - view.getSingleClickTime() > 300 || view is Checkable) {
            // Only accepted taps reset the timer, so tapping steadily every 200 ms fires about
            // every 400 ms.
            view.setSingleClickTime(lastClickTime)
            (view as ConstraintLayout).let {
                LogoController.setLogoPosition(LogoPosition.TopRight)
            }
        }
    }
}

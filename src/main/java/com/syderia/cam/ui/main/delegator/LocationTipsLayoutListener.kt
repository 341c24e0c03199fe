package com.syderia.cam.ui.main.delegator

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.widget.LocationPermissionTipsView

class LocationTipsLayoutListener(
    private val delegator: PermissionDelegator
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs on every layout pass, so the tip follows its anchor when the anchor moves.
     */
    override fun onGlobalLayout() {
        delegator.rootView.get()
            .findViewWithTag<LocationPermissionTipsView>("LocationTipsView")
            ?.let {
                val (anchor, marginTop) = delegator.getTipAnchorAndOffset()
                // Assumes the tips view sits inside a ConstraintLayout; any other parent throws
                // ClassCastException.
                it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.topToTop = anchor.id
                    this.topMargin = marginTop
                }
            }
    }
}

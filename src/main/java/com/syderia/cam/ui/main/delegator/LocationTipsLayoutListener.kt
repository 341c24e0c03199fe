/*
 * On each global layout, finds the view tagged LocationTipsView and pins its top to the anchor and
 * margin from getTipAnchorAndOffset.
 */
package com.syderia.cam.ui.main.delegator

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.widget.LocationPermissionTipsView

class LocationTipsLayoutListener(
    private val delegator: PermissionDelegator
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // If no view carries the tag, the layout pass leaves everything unchanged.
        delegator.rootView.get()
            .findViewWithTag<LocationPermissionTipsView>("LocationTipsView")
            ?.let {
                val (anchor, marginTop) = delegator.getTipAnchorAndOffset()
                // The cast assumes the tips view sits directly in a ConstraintLayout; other layout
                // params would throw ClassCastException.
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                // Set only on a change: setting them asks for another layout, which would run this again.
                if (params.topToTop != anchor.id || params.topMargin != marginTop) it.layoutParams = params.apply {
                    this.topToTop = anchor.id
                    this.topMargin = marginTop
                }
            }
    }
}

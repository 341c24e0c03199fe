// Replacement for XPopup (com.lxj.xpopup, not served): a popup placed right below the builder's
// atView, shifted by offsetX, popupWidth wide (at most maxWidth).
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

abstract class AttachPopupView(context: Context) : BasePopupView(context) {

    override fun placeContent(content: View, container: ViewGroup) {
        val lp = content.layoutParams as LayoutParams
        var width = if (popupInfo.popupWidth > 0) popupInfo.popupWidth else lp.width
        if (popupInfo.maxWidth > 0 && width > popupInfo.maxWidth) width = popupInfo.maxWidth
        lp.width = width
        lp.gravity = Gravity.TOP or Gravity.START
        val anchor = popupInfo.atView ?: return
        val anchorLoc = IntArray(2)
        val containerLoc = IntArray(2)
        anchor.getLocationInWindow(anchorLoc)
        container.getLocationInWindow(containerLoc)
        lp.leftMargin = anchorLoc[0] - containerLoc[0] + popupInfo.offsetX
        // Always below the anchor here; XPopup's AttachPopupView flips above it when room below
        // runs short.
        lp.topMargin = anchorLoc[1] - containerLoc[1] + anchor.height
    }
}

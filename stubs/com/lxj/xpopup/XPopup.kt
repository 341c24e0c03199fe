// Replacement for XPopup (com.lxj.xpopup, not served): the builder calls the app makes.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation

/**
 * Each builder call records one option in a single PopupInfo, and asCustom attaches that object to
 * the given popup and returns the same popup.
 */
object XPopup {
    class Builder(private val context: Context) {
        private val info = PopupInfo()

        fun atView(view: View): Builder = apply { info.atView = view }

        fun isDestroyOnDismiss(value: Boolean): Builder = apply { info.isDestroyOnDismiss = value }

        fun isViewMode(value: Boolean): Builder = apply { info.isViewMode = value }

        fun popupAnimation(animation: PopupAnimation): Builder = apply { info.popupAnimation = animation }

        fun maxWidth(width: Int): Builder = apply { info.maxWidth = width }

        fun popupWidth(width: Int): Builder = apply { info.popupWidth = width }

        fun offsetX(offset: Int): Builder = apply { info.offsetX = offset }

        fun hasShadowBg(value: Boolean): Builder = apply { info.hasShadowBg = value }

        fun isLightStatusBar(value: Boolean): Builder = apply { info.isLightStatusBar = value }

        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.popupInfo = info
            return popupView
        }
    }
}

// Replacement for XPopup (com.lxj.xpopup, not served): a popup is a full-size layer added over the
// activity's content; the subclass's layout is inflated into it and placed by placeContent().
// A touch outside the content or the back key dismisses it; dismiss removes the layer.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.enums.PopupAnimation

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    var popupInfo: PopupInfo = PopupInfo()

    protected var implView: View? = null
    private var created = false

    protected abstract fun getImplLayoutId(): Int

    protected open fun onCreate() {}

    protected open fun onDismiss() {}

    /** Places [content] inside the full-size layer [container]. */
    protected open fun placeContent(content: View, container: ViewGroup) {
        (content.layoutParams as LayoutParams).gravity = android.view.Gravity.CENTER
    }

    fun show(): BasePopupView {
        if (parent != null) return this
        val activity = findActivity(context) ?: return this
        val container = activity.findViewById<ViewGroup>(android.R.id.content) ?: return this
        if (!created) {
            val content = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
            // Touches inside the content stay there instead of dismissing the popup.
            content.isClickable = true
            addView(content)
            implView = content
            created = true
            onCreate()
        }
        setBackgroundColor(if (popupInfo.hasShadowBg) SHADOW_BG else Color.TRANSPARENT)
        setOnClickListener { dismiss() }
        isFocusableInTouchMode = true
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) dismiss()
            keyCode == KeyEvent.KEYCODE_BACK
        }
        implView?.let { placeContent(it, container) }
        container.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        requestFocus()
        implView?.let { animateIn(it) }
        return this
    }

    fun dismiss() {
        val p = parent as? ViewGroup ?: return
        implView?.animate()?.cancel()
        // Removed at once with no exit animation, whereas XPopup plays its dismiss animation
        // before removing the popup.
        p.removeView(this)
        onDismiss()
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews()
            implView = null
            created = false
        }
    }

    private fun animateIn(content: View) {
        // Any other or null animation shows the popup with no animation here, whereas XPopup picks
        // a default animator for the popup type.
        if (popupInfo.popupAnimation != PopupAnimation.ScrollAlphaFromLeftTop) return
        content.pivotX = 0f
        content.pivotY = 0f
        content.alpha = 0f
        content.scaleX = 0f
        content.scaleY = 0f
        content.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(ANIMATION_MS).start()
    }

    private fun findActivity(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    private companion object {
        const val SHADOW_BG = 0x7F000000
        const val ANIMATION_MS = 300L
    }
}

// Replacement for XPopup (com.lxj.xpopup, not served): the options set on XPopup.Builder.
package com.lxj.xpopup.core

import android.view.View
import com.lxj.xpopup.enums.PopupAnimation

class PopupInfo {
    var atView: View? = null
    var isDestroyOnDismiss = false
    // The replacement always shows the popup as a view over the activity's content.
    var isViewMode = false
    var popupAnimation: PopupAnimation? = null
    var maxWidth = 0
    var popupWidth = 0
    var offsetX = 0
    var hasShadowBg = true
    // Kept for the builder; a popup shown as a view leaves the status bar alone.
    var isLightStatusBar = false
}

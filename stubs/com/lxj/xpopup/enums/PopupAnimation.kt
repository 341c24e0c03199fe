// Replacement for XPopup (com.lxj.xpopup, not served): the popup animations the app asks for.
package com.lxj.xpopup.enums

/**
 * Holds only one of XPopup's many PopupAnimation values.
 */
enum class PopupAnimation {
    /** Fades and scales the popup in from its top-left corner. */
    ScrollAlphaFromLeftTop,
}

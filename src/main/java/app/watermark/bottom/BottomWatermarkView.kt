/*
 * Contract shared by the bottom watermark layouts: a root view plus setters for text, security
 * code and background state.
 */
package app.watermark.bottom

import android.view.View

interface BottomWatermarkView {
    val view : View
    fun setContent(content: String)

    fun setSubContent(content: String)

    fun clearBackground()

    fun setSecurityCodeVisible(visible : Boolean)

    fun setEditBackground()

    fun setSecurityCode(code: String)
}

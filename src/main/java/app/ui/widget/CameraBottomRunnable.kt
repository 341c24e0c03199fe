/*
 * Reads the bottom view's on-screen top edge, applies a theme chosen by mode, then passes that top
 * to the callback.
 */
package app.ui.widget

import com.syderia.cam.widget.CameraBottomView

class CameraBottomRunnable(
    private val bottomView: CameraBottomView,
    private val mode: Int,
    private val block: (src: Int) -> Unit
) : Runnable {
    override fun run() {
        // The Boolean result is discarded; top is read from positionRect, which
        // getGlobalVisibleRect fills.
        val top = bottomView.binding.root
            .getGlobalVisibleRect(bottomView.positionRect)
            .let { bottomView.positionRect.top }
        // Only mode 3 passes true; mode 2 and every other value pass false.
        when (mode) {
            2 -> {
                bottomView.applyTheme(false)
            }

            3 -> {
                bottomView.applyTheme(true)
            }

            else -> {
                bottomView.applyTheme(false)
            }
        }
        block(top)
    }
}

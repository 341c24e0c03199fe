/*
 * Defers either closing a surface or moving on from the splash screen. An [action] of 0 closes the
 * surface, and any other value runs the splash navigation, with [target] cast to match.
 */
package androidx.camera.core.processing

import androidx.camera.core.impl.DeferrableSurface
import com.syderia.cam.ui.splash.SplashActivity

/** Runs one of several deferred actions, selected by [action]. */
class dkdwsyt(@JvmField val action: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        when (action) {
            0 -> (target as DeferrableSurface).close()
            else -> {
                val flag = SplashActivity.DEFAULT_FLAG
                val activity = target as SplashActivity
                activity.navigateToNextScreen()
            }
        }
    }
}

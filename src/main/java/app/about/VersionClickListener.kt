/*
 * Counts rapid clicks, storing the counter and last click time on the AboutUsActivity so they
 * persist between clicks. Five clicks in a row, each within timeoutMillis of the previous one,
 * flip ScreenSnapshotConfig.isEnableScreenSnapshot2, with an app-name toast only when it turns on.
 */
package app.about

import android.view.View
import app.config.ScreenSnapshotConfig
import com.syderia.common.ext.ToastUtils
import com.syderia.setting.ui.about.AboutUsActivity
import com.xaldxs.timegps.camera.R

class VersionClickListener(private val activity: AboutUsActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        with(activity) {
            val currentTimeMillis = System.currentTimeMillis()
            // A click inside the window extends the current run, and a slower click starts a new
            // run at 1.
            if (currentTimeMillis - lastTime <= timeoutMillis) {
                ++counter
            } else {
                counter = 1
            }
            lastTime = currentTimeMillis
            // Five quick clicks toggle the screen snapshot setting
            if (counter >= 5) {
                ScreenSnapshotConfig.isEnableScreenSnapshot2= !ScreenSnapshotConfig.isEnableScreenSnapshot2
                if (ScreenSnapshotConfig.isEnableScreenSnapshot2) {
                    val str = getString(R.string.app_name)
                    ToastUtils.showToast(str)
                }
                // Resetting to 0 means the next toggle needs five fresh clicks.
                counter = 0
            }
        }

    }
}

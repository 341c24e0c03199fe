/*
 * When dkdwsya is called, tells the splash activity to go to its next screen and ignores the
 * argument.
 */
package app.splash

import com.didi.drouter.router.dkdwsyj_2
import com.didi.drouter.router.dkdwsyl_2
import com.syderia.cam.ui.splash.SplashActivity

class SplashNavigationListener(private val activity: SplashActivity) : dkdwsyl_2 {
    override fun dkdwsya(it: dkdwsyj_2) {
        activity.navigateToNextScreen()
    }
}

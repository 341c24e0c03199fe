/*
 * Startup action, found by DRouter as an ActionListener with priority 10, that registers activity
 * tracking callbacks on the Application and creates the DialogHost service.
 */
package app.init

import android.app.Application
import appcontext.AppContextHolder
import com.didi.drouter.annotation.Service
import com.syderia.common.ActivityTracker
import dialog.DialogHost
import listener.ActionListener
import service.ServiceFactory

@Service(function = [ActionListener::class], priority = 10)
class AppInitService: ActionListener {
    override fun onAction() {
        val context = AppContextHolder.context
        ActivityTracker.recentActivities
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            ActivityTracker.ActivityCallbacks())

        // The cast throws ClassCastException if the factory yields another type.
        ServiceFactory(DialogHost::class.java).create() as DialogHost

    }
}

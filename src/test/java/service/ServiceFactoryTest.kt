/*
 * Checks ServiceFactory and DRouter against what the app registers. A lookup for an interface
 * gives its registered implementation, and for weather and dialog host gives the same object again
 * through the static get and of forms. getServices gives every implementation registered for a
 * multi-service interface. A DRouter path starts the activity it maps to, which Robolectric
 * records as a started intent instead of launching.
 */
package service

import activity.ActivityHandler
import app.contact.ContactDialogLauncher
import app.init.AppInitService
import app.service.DefaultAppService
import com.didi.drouter.api.DRouter
import com.syderia.cam.ui.setting.CameraSettingActivity
import dialog.DialogHost
import listener.ActionListener
import locationweather.LocationWeatherService
import locationweather.SdkInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weather.WeatherProvider

@RunWith(RobolectricTestRunner::class)
class ServiceFactoryTest {
    @Test
    fun lookupReturnsTheRegisteredServiceCachedAsAnnotated() {
        val weather = ServiceFactory(WeatherProvider::class.java).getService()
        assertTrue(weather is LocationWeatherService)
        // assertSame passes only if the factory hands back one cached instance; a service built
        // fresh on each lookup would fail here.
        assertSame(weather, ServiceFactory.get(WeatherProvider::class.java).instance())
        assertTrue(ServiceFactory(ActivityHandler::class.java).get() is ContactDialogLauncher)
        val host = ServiceFactory(DialogHost::class.java).getService()
        assertTrue(host is DefaultAppService)
        assertSame(host, ServiceFactory.of(DialogHost::class.java).value)
        val listeners = ServiceFactory(ActionListener::class.java).getServices().map { it.javaClass }
        // The comparison is by set, so the order getServices returns and how often a class appears
        // are not checked.
        assertEquals(setOf(AppInitService::class.java, SdkInitializer::class.java), listeners.toSet())
    }

    @Test
    fun aRoutePathStartsItsActivity() {
        val app = RuntimeEnvironment.getApplication()
        DRouter.build("/activity/camera/setting").start(app)
        // nextStartedActivity is null when nothing was started, and the !! then throws.
        assertEquals(CameraSettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}

/*
 * Loads DRouter's generated route table into a map and keeps the class names of the activity
 * routes. It adds the activities the code starts by explicit class name, then asks the package
 * manager to resolve each one as an explicit intent. Every name that no manifest declares ends up
 * in the failure message. The fixed count of 17 pins the route table, so adding or removing an
 * activity route means changing that number.
 */
package screens

import android.content.Intent
import com.didi.drouter.loader.host.RouterLoader
import com.didi.drouter.store.RouterMeta
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every screen the code opens is declared: DRouter's activity routes and the explicit starts. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * These classes are started by name rather than through a route. They are checked the same way
     * as routed activities.
     */
    private val explicit = listOf(
        "com.syderia.cam.ui.main.MainActivity",
        "com.syderia.cam.ui.guide.GuideActivity",
        "com.syderia.member.page.MemberActivity",
        "com.syderia.common.ui.webview.WebViewActivity",
        "com.tools.pay.SubInfoActivity",
        "com.luck.picture.lib.PictureSelectorActivity",
        "com.luck.picture.lib.PicturePreviewActivity",
    )

    @Test
    fun everyRouteAndStartedActivityResolves() {
        val app = RuntimeEnvironment.getApplication()
        val table = HashMap<String, RouterMeta>()
        RouterLoader().load(table)
        val routed = table.values.filter { it.routerType == RouterMeta.ACTIVITY }.map { it.activityClassName }
        assertEquals(17, routed.size)
        // setClassName with the application context uses the app's own package, so a library
        // activity resolves only if its declaration was merged into the app's manifest.
        val missing = (routed + explicit).filter { app.packageManager.resolveActivity(Intent().setClassName(app, it), 0) == null }
        assertTrue("not declared: $missing", missing.isEmpty())
    }
}

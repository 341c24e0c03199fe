package launch

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: Robolectric starts the app as Android would (the manifest's
 * Application, then its launcher activity), prints which activity is showing and writes a PNG of
 * its window to target/launch.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLaunch {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Location granted and one fix (WGS84, a place of the place file `baidu.places`) so the watermark shows an address.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.location.LocationManager::class.java))
            .simulateLocation(android.location.Location("gps").apply { latitude = 39.9031; longitude = 116.3914; altitude = 44.0; time = System.currentTimeMillis() })
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val name = launch.component!!.className
        val cls = try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            println("LAUNCHER MISSING: $name is not in the build yet (application: ${app.javaClass.name})")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(cls as Class<Activity>, launch).setup()
        val shown = org.robolectric.Shadows.shadowOf(app).nextStartedActivity?.component?.className
        val activity = controller.get()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/launch.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SHOWING: ${activity.javaClass.name}" + (shown?.let { " (started next: $it)" } ?: ""))
        println("PNG: target/launch.png")
    }
}

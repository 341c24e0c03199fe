/*
 * Both tests start the launcher activity named by the package's launch intent through Robolectric.
 * They then let the main looper run one simulated second so posted work settles, and write PNGs
 * with png. start clears the consent flag and draws the splash with any showing DialogFragment
 * window laid over it. startWithConsent sets the flag, runs the init route, grants location and
 * feeds one fix before the splash starts. It then collects every activity the splash started and
 * builds the MainActivity among them itself, because Robolectric only records started activities
 * and does not create them.
 */
package launch

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.settings.AppSettings
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: Robolectric starts the app as Android would (the manifest's
 * Application, then its launcher activity) and shows what the user sees. First run: the splash
 * with its privacy dialog drawn over it (target/launch.png; the dialog's window alone in
 * target/launch-privacy.png).
 * Consent already given (the stored setting): the splash moves on and the main screen shows
 * (target/launch-main.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class AppLaunch {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The !! throws a NullPointerException when the manifest declares no launcher activity. The
     * intent's component gives the splash class both tests start, and the intent itself is handed
     * to that activity as Android would.
     */
    private val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Draws [view], with [over] (a dialog's window) dimmed and centred on it as the user sees it. */
    private fun png(view: View, name: String, over: View? = null) {
        // coerceAtLeast(1) is needed because createBitmap throws for a zero width or height, which
        // a view that was never laid out would have.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        if (over != null) {
            // This dims the whole picture with black at alpha 0x99 (153 of 255). toInt is needed
            // because the literal is a Long above Int.MAX_VALUE, and it keeps the same bits. The
            // dim comes before the translate and draw, so the dialog itself stays undimmed.
            canvas.drawColor(0x99000000.toInt())
            // This centres the overlay: a 360-wide view under a 300-wide window shifts it by (360
            // - 300) / 2 = 30; dividing by 2f keeps half pixels.
            canvas.translate((view.width - over.width) / 2f, (view.height - over.height) / 2f)
            over.draw(canvas)
        }
        // The path is relative to the working directory, and the target folder must already exist,
        // since the stream does not create it. PNG is lossless, so the quality of 100 has no
        // effect.
        File("target/$name").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: target/$name")
    }

    /**
     * setup runs create, start, postCreate, resume and visible, so the activity is on screen
     * before the looper is idled. The unchecked cast lets a class known only by name reach
     * buildActivity.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(name: String) = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, launch).setup().get()

    @Test
    fun start() {
        // The flag is shared between tests, so each test sets it before the splash starts.
        AppSettings.confirmConceal = false
        val splash = start(launch.component!!.className)
        // This advances the looper clock by one second and runs every task due in it, including
        // delayed posts, before the fragments are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The cast throws if the splash is not a FragmentActivity. With no DialogFragment added,
        // dialog is null and only the splash is drawn.
        val dialog = (splash as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
        println("SHOWING: ${splash.javaClass.name}" + (dialog?.let { " with ${it.javaClass.name}" } ?: ""))
        // requireDialog throws if the fragment has no dialog. The decor view is the dialog's whole
        // window, which png centres over the splash.
        val window = dialog?.requireDialog()?.window?.decorView
        png(splash.window.decorView, "launch.png", window)
        if (window != null) png(window, "launch-privacy.png")
    }

    @Test
    fun startWithConsent() {
        AppSettings.confirmConceal = true
        // With consent stored, the Application runs the init route as it starts.
        com.didi.drouter.router.Request.build("/task/app/init").start(app, null)
        // Location granted and one fix (WGS84, a place of the place file `baidu.places`) so the watermark shows an address.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java))
            .simulateLocation(android.location.Location("gps").apply { latitude = 39.9031; longitude = 116.3914; altitude = 44.0; time = System.currentTimeMillis() })
        // The fix and permissions are already in place here, so the app finds them as soon as it
        // asks.
        val splash = start(launch.component!!.className)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Each nextStartedActivity call removes one recorded intent. The sequence stops at the
        // first null, so this drains every start in order and can be read only once.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
        println("STARTED: $started (the splash finished: ${splash.isFinishing})")
        // first throws NoSuchElementException when no started class ends in .MainActivity. The
        // activity is built without the intent the splash sent.
        val main = Robolectric.buildActivity(Class.forName(started.first { it.endsWith(".MainActivity") }) as Class<Activity>).setup().get()
        // This lets work the main screen posts within one second run before it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        png(main.window.decorView, "launch-main.png")
    }
}

/*
 * Helpers for the job tests. Main-looper time moves only when idle is called, while waitFor and
 * started also sleep in real time so work on background threads can finish. click sleeps first to
 * get past the tap throttle. freshStart, freshAlbum and startApp reset shared static state and
 * perform an app start before a test opens its own activities.
 */
package jobs

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.core.content.FileProvider
import app.settings.AppSettings
import callback.AuthListener
import callback.FeatureGate
import com.didi.drouter.router.Request
import com.huawei.hms.iap.StubBilling
import com.huawei.hms.support.account.StubAccount
import com.syderia.cam.ui.splash.SplashActivity
import com.tools.pay.Pay
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

// What the job tests share: the main looper, waits for other threads, the app's start, the
// activities it starts, taps and PNGs of what the user sees.

internal fun idle(ms: Long = 500) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

/**
 * Runs the main looper (its clock [stepMs] on a round) while other threads (IO, OkHttp) answer in
 * real time, until [done].
 */
internal fun waitFor(stepMs: Long = 0, done: () -> Boolean) {
    // At most 250 rounds, which with the 20 ms sleep is over five seconds of real time. After that
    // it returns without failing, so callers assert afterwards.
    repeat(250) {
        // With the default stepMs of 0, only tasks already due run and the looper clock does not
        // move.
        idle(stepMs)
        if (done()) return
        Thread.sleep(20)
    }
}

/** A fresh start behind the gates: static state an earlier test of this JVM left is put back. */
internal fun freshStart() {
    // These objects live as long as the JVM and Robolectric does not reset them between tests, so
    // each value is put back by hand.
    Pay.userState.value = null
    FeatureGate.huaweiHmsCached = null
    FeatureGate.blackArea = null
    AuthListener.pending = null
    StubBilling.clearForTest()
    StubAccount.signInForTest(null)
    // A device has an Android id (the pay SDK's device id hashes it); Robolectric's has none.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f3c2a9e1b7d4c60")
}

/**
 * A later start of the app: consent stored, the Application's init route (as WmCamApplication runs
 * it with stored consent), then the splash, which starts MainActivity (and the member page for a
 * non-VIP under the gate). Returns the intents the splash started.
 */
internal fun startApp(): List<Intent> {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION)
    AppSettings.confirmConceal = true
    AppSettings.guidePageShowed = true
    // The init route runs before the splash is built, as it would at process start. The looper is
    // then moved 600 ms before the recorded starts are read.
    Request.build("/task/app/init").start(app, null)
    Robolectric.buildActivity(SplashActivity::class.java).setup()
    idle(600)
    // generateSequence stops at the first null, so this drains every start recorded so far and
    // leaves none for later started() calls.
    return generateSequence { shadowOf(app).nextStartedActivity }.toList()
}

/**
 * The activity is created, started and resumed, then the looper is moved 500 ms so posted work
 * runs.
 */
internal fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
    Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

internal fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** A tap; the listeners drop a second tap on a view within 300 ms of real time. */
internal fun click(view: View) {
    // 310 ms clears the 300 ms window even when the previous tap was on the same view.
    Thread.sleep(310)
    view.performClick()
    idle()
}

/** The next started activity of class [cls]; those started before it are skipped. */
internal fun started(cls: Class<*>): Intent = started(cls.simpleName) { it.component?.className == cls.name }

/** The next started activity with [action]. */
internal fun started(action: String): Intent = started(action) { it.action == action }

/** The next started activity that [matches], waiting up to 15 s for work on IO threads; others are skipped. */
private fun started(what: String, matches: (Intent) -> Boolean): Intent {
    // 150 rounds of a 100 ms sleep plus a 100 ms idle give the 15 s. A non-matching intent uses up
    // a round without sleeping and is discarded.
    repeat(150) {
        val intent = started()
        if (intent == null) { Thread.sleep(100); idle(100) } else if (matches(intent)) return intent
    }
    throw AssertionError("$what not started")
}

/** Writes what [activity]'s window shows to target/[name].png. */
internal fun png(activity: Activity, name: String) {
    val view = activity.window.decorView
    // coerceAtLeast(1) keeps createBitmap from throwing when a window was never laid out and has
    // zero size.
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    // The path is relative to the working directory; if target does not exist, opening the stream
    // throws.
    File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** The album as MediaStore would hold it: each insert gets a file of its own. */
class AlbumProvider : ContentProvider() {
    /**
     * Shared by every test in the JVM, hence freshAlbum clears it; an insert's row id is its index
     * in this list.
     */
    companion object { val files = mutableListOf<File>() }
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The name is the list size before the add, so the third insert writes album/2 and returns
        // id 2.
        val file = File(context!!.cacheDir, "album/${files.size}").apply { parentFile!!.mkdirs(); createNewFile() }
        files += file
        return ContentUris.withAppendedId(uri, files.size - 1L)
    }
    /**
     * The uri's id indexes files, so only uris returned by insert can be opened.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt()], ParcelFileDescriptor.parseMode(mode))
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 1
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 1
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    override fun getType(uri: Uri) = "image/jpeg"
}

/** An empty album, and FileProvider's roots forgotten: it keeps them for the JVM, while each test has a data dir of its own. */
internal fun freshAlbum() {
    AlbumProvider.files.clear()
    // Registered under MediaStore's authority, resolver calls against MediaStore URIs reach
    // AlbumProvider.
    Robolectric.setupContentProvider(AlbumProvider::class.java, MediaStore.AUTHORITY)
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/*
 * Tests first launch and the main shell under Robolectric: privacy consent on the splash, the
 * guide pager, main tabs with back-to-exit, and the camera, location, storage and audio permission
 * paths. freshInstall wipes the app_config MMKV store and the recording seam around every test.
 * consent() replays first-run consent, so later tests start as a returning user whose init has
 * run. answer() returns a permission result through the activity's result dispatch, so the app's
 * own permission callbacks run as on a device. Assertions read started intents, toasts, fragment
 * state and stored settings.
 */
package jobs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialog.PermissionForwardDialog
import com.syderia.common.ActivityTracker
import app.settings.AppSettings
import app.ui.widget.LocationPermissionTipsView
import com.syderia.cam.helper.TimeHelper
import com.syderia.cam.ui.guide.GuideActivity
import com.syderia.cam.ui.main.MainActivity
import com.syderia.cam.ui.main.fragment.CameraPermissionFragment
import com.syderia.cam.ui.main.fragment.PhotoFragment
import com.syderia.cam.ui.puzzle.PuzzleFragment
import com.syderia.cam.ui.splash.SplashActivity
import com.syderia.cam.ui.video.RecordingSeam
import com.syderia.cam.ui.video.VideoRecordFragment
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.member.page.MemberActivity
import com.luck.picture.lib.PictureSelectorActivity
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.controls.Audio
import com.tools.pay.Pay
import com.xaldxs.timegps.camera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import com.tencent.mmkv.MMKV
import privacy.dialog.PrivacyDialog
import java.io.File
import java.time.Duration

/** J1-J4: app start, guide, main shell and permissions, each from where the user starts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartJobsTest {
    /**
     * The Robolectric application, used for shadows, the package manager and system services.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Each test starts as a fresh install (the settings' store outlives a test in this JVM). */
    @Before
    @After
    fun freshInstall() {
        // Runs both before and after each test, so a test that fails midway leaves nothing behind
        // for the next one.
        MMKV.mmkvWithID("app_config").clearAll()
        freshStart()
        VideoRecordFragment.recordingSeam = null
    }

    private fun launch(): SplashActivity {
        // The package's launcher intent, as the home screen would send it. `!!` fails if the
        // manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /**
     * Builds and sets up any activity with a default intent, then idles 300 ms so posted start-up
     * work runs.
     */
    private fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get().also { idle(300) }

    /** Consent given through the privacy dialog, as on the first run: the init task has run. */
    private fun consent() {
        // Mirrors j1's opening steps, but checks nothing.
        val splash = launch()
        idle(100)
        privacyDialog(splash).binding.firstLabel.performClick()
        waitFor(50) { splash.isFinishing }
        // Calls started() until it returns null, emptying what the consent run started before the
        // caller's own checks.
        while (started() != null) Unit
    }

    /**
     * Fails unless the splash holds exactly one privacy dialog.
     */
    private fun privacyDialog(splash: FragmentActivity) =
        splash.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().single()

    /**
     * Answers the activity's last system permission request, granting or denying all of it, as the
     * system's permission page does: through the activity's result dispatch, which also closes the
     * request (Android refuses a new request while one is open).
     */
    private fun answer(activity: Activity, grant: Boolean) {
        // `!!` fails if the activity never asked for a permission.
        val request = shadowOf(activity).lastRequestedPermission!!
        val perms = request.requestedPermissions
        // Granting or denying at the application level makes later permission checks agree with
        // the answer given.
        if (grant) shadowOf(app).grantPermissions(*perms) else shadowOf(app).denyPermissions(*perms)
        // One result per requested permission, all the same. For example, two granted permissions
        // give [GRANTED, GRANTED].
        val result = IntArray(perms.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
            Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", perms)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", result))
        // Lets the callbacks' posted follow-up work, such as a next request or a UI swap, run.
        idle(300)
    }

    /**
     * The cast throws if the content frame holds another tab's fragment.
     */
    private fun photoFragment(main: FragmentActivity) = main.supportFragmentManager.findFragmentById(R.id.content_frame) as PhotoFragment

    /**
     * Reads the Application's private lifecycle-callback list by reflection and counts only the
     * tracker's callbacks.
     */
    private fun trackerCallbacks() = ReflectionHelpers.getField<ArrayList<*>>(app, "mActivityLifecycleCallbacks")
        .count { it is ActivityTracker.ActivityCallbacks }

    @Test
    fun j1FirstRunConsentRunsInitAndOpensMainWithGuide() {
        // Consent is false until the dialog's first label is clicked, and true once the splash
        // finishes.
        val splash = launch()
        idle(100)
        assertFalse(AppSettings.confirmConceal)
        privacyDialog(splash).binding.firstLabel.performClick()
        waitFor(50) { splash.isFinishing }
        assertTrue(AppSettings.confirmConceal)
        // started in one stack: the guide on top of the main screen (the latest comes first here)
        assertEquals(GuideActivity::class.java.name, started().component!!.className)
        // The main screen's intent is read after the guide's.
        assertEquals(MainActivity::class.java.name, started().component!!.className)
        // time sync without an NTP answer falls back to device time; plans come from assets/skus.json
        assertNotNull(TimeHelper.trueTime)
        // Device time and the helper's time must agree within 5,000 ms.
        assertTrue(Math.abs(TimeHelper.currentTime() - System.currentTimeMillis()) < 5_000)
        // The plans for "page1" load asynchronously.
        waitFor(50) { Pay.getSkuList("page1").isNotEmpty() }
        // Init also logs an attribution event.
        assertTrue(analytics.EventTracker.events.any { it.name == "csj_attribution" })
    }

    @Test
    fun privacyChoiceOnlyByItsButtonsAndDeclineFinishes() {
        val splash = launch()
        idle(100)
        val dialog = privacyDialog(splash)
        dialog.dialog!!.onBackPressed()
        splash.onBackPressed()
        idle(100)
        assertTrue(dialog.dialog!!.isShowing)
        assertFalse(splash.isFinishing)
        dialog.binding.primaryButton.performClick()
        idle(100)
        assertTrue(splash.isFinishing)
        assertFalse(AppSettings.confirmConceal)
        assertNull(started())
    }

    @Test
    fun laterRunSkipsDialogAndShowsMemberPageOverMainForNonVip() {
        consent()
        val splash = launch()
        idle(600)
        assertTrue(splash.isFinishing)
        val member = started()
        assertEquals(MemberActivity::class.java.name, member.component!!.className)
        assertEquals("start", member.getStringExtra("page_from"))
        assertEquals(MainActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun initRunsOnceWhenTheMemberPageResetsIt() {
        consent()
        val registered = trackerCallbacks()
        assertTrue(registered > 0)
        start(MemberActivity::class.java)
        start(MemberActivity::class.java)
        assertEquals(registered, trackerCallbacks())
    }

    @Test
    fun j2GuidePagesToTheMemberPage() {
        consent()
        val guide = start(GuideActivity::class.java)
        png(guide, "guide")
        val next = guide.findViewById<TextView>(R.id.title_text)
        guide.onBackPressed()
        assertFalse(guide.isFinishing)
        next.performClick()
        idle(1000)
        assertEquals(1, guide.binding.contentPager.currentItem)
        Thread.sleep(350) // the button drops taps within 300 ms of the last
        next.performClick()
        idle(1000)
        assertEquals(2, guide.binding.contentPager.currentItem)
        assertFalse(guide.isFinishing)
        Thread.sleep(350)
        next.performClick()
        idle(100)
        assertTrue(guide.isFinishing)
        val member = started()
        assertEquals(MemberActivity::class.java.name, member.component!!.className)
        assertTrue(member.getBooleanExtra("is_trail_subscription", false))
    }

    @Test
    fun j3TabsSwapFragmentsAndBackTwiceExits() {
        consent()
        val main = start(MainActivity::class.java)
        val tabs = listOf(R.id.second_tab to PuzzleFragment::class.java, R.id.third_tab to VideoRecordFragment::class.java,
            R.id.first_tab to PhotoFragment::class.java)
        for ((tab, fragment) in tabs) {
            main.findViewById<View>(tab).performClick()
            idle(300)
            assertEquals(fragment, main.supportFragmentManager.findFragmentById(R.id.content_frame)!!.javaClass)
            assertTrue(main.findViewById<View>(tab).findViewById<TextView>(R.id.tv_tab_name).isSelected)
        }
        png(main, "main")
        main.onBackPressedDispatcher.onBackPressed()
        // The first back only shows the press-again toast; the second finishes Main.
        assertEquals(main.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** The camera-permission screen in the photo fragment, shown after the first denial at start, and its button. */
    private fun deniedAtStart(main: MainActivity): Pair<Fragment, View> {
        // Main asks for the camera at start. Denying it here is what brings up the permission
        // screen.
        answer(main, grant = false)
        // the joined grant callback records the refusal
        assertTrue(AppSettings.hasRejectCameraPermission)
        // The screen is looked up by its class-name tag in the photo fragment's child manager,
        // with its action button.
        val screen = photoFragment(main).childFragmentManager.findFragmentByTag(CameraPermissionFragment::class.java.name)!!
        return screen to screen.requireView().findViewById(R.id.label_text)
    }

    @Test
    fun j4CameraScreenButtonGrantsCameraThenLocationReachesTheWatermark() {
        consent()
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val main = start(MainActivity::class.java)
        val (_, button) = deniedAtStart(main)
        // After the denial the permission screen's button is visible, and a screenshot is taken of
        // that state.
        assertTrue(button.isShown)
        png(main, "camera_permission")
        // The button asks again. Granting swaps the permission screen for the camera preview.
        button.performClick()
        answer(main, grant = true)
        // the camera fragment's preview in place of the permission screen
        assertFalse(button.isShown)
        assertTrue(photoFragment(main).requireView().findViewById<View>(R.id.camera_preview).isShown)
        // then location is asked; granted, the event reaches the watermark, which locates again
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(main).lastRequestedPermission!!.requestedPermissions)
        // The location is simulated before granting, and the display address is checked not to
        // match yet. The change seen after the grant therefore comes from the grant.
        shadowOf(lm).simulateLocation(Location("gps").apply { latitude = 39.9031; longitude = 116.3914 })
        val watermark = main.findViewById<BaseWatermarkView<*>>(R.id.placeholder_watermark_content)
        assertFalse(watermark.getWatermarkInfo().location.data.displayAddr == "天安门广场")
        answer(main, grant = true)
        waitFor(50) { watermark.getWatermarkInfo().location.data.displayAddr == "天安门广场" }
        // The view model's permission state also records the location grant.
        assertTrue(main.viewModel.permissionUiState.value.isLocationPermissionGranted)
    }

    @Test
    fun cameraDeniedAgainFromItsScreenShowsTheForwardToSettingsDialog() {
        consent()
        val main = start(MainActivity::class.java)
        val (screen, button) = deniedAtStart(main)
        button.performClick()
        answer(main, grant = false)
        val dialog = screen.childFragmentManager.findFragmentByTag("PermissionForwardDialog") as PermissionForwardDialog
        assertEquals(main.getString(R.string.cannot_open_camera), dialog.binding!!.thirdLabel.text.toString())
        dialog.confirmButton.performClick()
        idle(100)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started().action)
    }

    @Test
    fun locationTipShowsWhileLocationPermissionIsMissing() {
        consent()
        // Camera is granted but location is not. The tip view must then be attached to the
        // window's decor, found by its tag.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val main = start(MainActivity::class.java)
        assertNotNull(main.window.decorView.findViewWithTag<View>(LocationPermissionTipsView.TAG))
    }

    @Test
    fun storageBeforeTheAlbumAndAudioBeforeRecordAreAskedThenGoOn() {
        consent()
        // Camera is pre-granted, so Main's first request answered here is location.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = start(MainActivity::class.java)
        answer(main, grant = false) // location, asked after the camera
        // The album panel asks for storage first. The picker starts only after that is granted.
        photoFragment(main).mBinding.cameraBottom.findViewById<View>(R.id.first_panel).performClick()
        idle(100)
        answer(main, grant = true)
        assertEquals(PictureSelectorActivity::class.java.name, started().component!!.className)
        // A fake recorder: starting a snapshot sets the flag, and the recording state reports that
        // flag.
        var recording = false
        VideoRecordFragment.recordingSeam = object : RecordingSeam {
            override fun takeVideoSnapshot(file: File, listener: CameraListener) { recording = true }
            override fun isTakingVideo() = recording
            override fun stopVideo() = Unit
        }
        main.findViewById<View>(R.id.third_tab).performClick()
        idle(100)
        answer(main, grant = false) // CameraView's own request as it opens for video with sound
        val video = main.supportFragmentManager.findFragmentById(R.id.content_frame) as VideoRecordFragment
        // The record button must not start recording while audio is still ungranted. The recording
        // starts once audio is granted, with the camera's audio on.
        video.requireView().findViewById<View>(R.id.avatar_image).performClick()
        assertFalse(recording)
        answer(main, grant = true)
        waitFor(50) { recording }
        assertEquals(Audio.ON, video.mBinding.cameraView.audio)
    }
}

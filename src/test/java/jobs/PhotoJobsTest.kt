/*
 * Exercises the photo camera's flows on MainActivity under Robolectric, with the camera device
 * replaced through CameraDelegator.seam. The replacement's bind returns reflection proxies, and
 * its takePicture writes a prepared JPEG and reports success. start sets consent, installs the
 * seam and grants camera permission before it builds MainActivity, so setup already binds to the
 * fake; tearDown clears the seam afterwards. defaults resets the stored settings before each test
 * because they persist within the JVM. Tests click or touch views, drain the looper with idle, and
 * read the outcome from started intents, the saved file, view state or AppSettings.
 */
package jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.ImageCapture
import androidx.camera.core.ZoomState
import androidx.camera.core.impl.utils.futures.Futures
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.MutableLiveData
import app.settings.AppSettings
import app.watermark.settings.WatermarkSettings
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.otaliastudios.cameraview.controls.Flash
import com.syderia.cam.ui.main.MainActivity
import com.syderia.cam.ui.main.delegator.CameraDelegator
import com.syderia.cam.ui.main.fragment.PhotoFragment
import com.syderia.cam.ui.picture.PictureResultActivity
import com.syderia.cam.ui.setting.BottomWatermarkSettingActivity
import com.syderia.cam.ui.setting.CameraSettingActivity
import com.syderia.cam.ui.setting.DelayTakePhotoSettingActivity
import com.syderia.cam.ui.setting.PhotoRatioSettingActivity
import com.syderia.common.ext.DebugFlags
import com.syderia.setting.dialog.SettingDialog
import com.xaldxs.timegps.camera.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/** The photo camera's jobs J5..J16, each from the main screen (or the page whose button opens it). */
@RunWith(RobolectricTestRunner::class)
class PhotoJobsTest {
    /**
     * A getter, so every access returns the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Counts takePicture calls on the seam. JUnit creates a new instance for each test, so the
     * count starts at 0 every time.
     */
    private var shots = 0
    /**
     * The bytes each shot writes. They carry a 90° rotation by default, and
     * frontLensShotIsMirrored swaps in an unrotated JPEG before start.
     */
    private var jpeg = jpeg(ExifInterface.ORIENTATION_ROTATE_90)

    /** A 40x20 JPEG, left half red and right half blue, with the given EXIF orientation. */
    private fun jpeg(orientation: Int): ByteArray {
        // Blue first fills all 40x20 pixels, then the clip to x 0..20 paints the left half red.
        // Rotation and mirroring can then be read from pixel colours.
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.BLUE); clipRect(0, 0, 20, 20); drawColor(Color.RED) }
        // Written to a file because ExifInterface saves tags into a file; the bytes read back
        // carry the orientation tag.
        val file = File.createTempFile("shot", ".jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation"); saveAttributes() }
        return file.readBytes()
    }

    /**
     * Builds a dynamic proxy for interface T that answers each call by method name. A null answer
     * falls back to false, 0, 0f or 0L for primitive return types, because a null returned there
     * would fail on unboxing; other return types get null.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answer(m.name) ?: when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Float.TYPE -> 0f
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        } as T

    /** The device behind the camera seam: a camera with zoom 1x..5x, and shots that write [jpeg]. */
    private val seam = object : CameraDelegator.CameraSeam {
        // Zoom ratio starts at 1 within a range of 1 to 5. The map answers by getter name, and
        // every other getter falls back to its default.
        val zoom = fake<ZoomState> { mapOf("getZoomRatio" to 1f, "getMaxZoomRatio" to 5f, "getMinZoomRatio" to 1f)[it] }
        override fun bind(): Camera {
            // Every CameraControl call except hashCode gets an already completed future, so camera
            // requests finish at once; hashCode gets a fixed 1.
            val control = fake<CameraControl> { if (it == "hashCode") 1 else Futures.immediateFuture<Void>(null) }
            // getZoomState returns LiveData that already holds the fixed zoom state.
            val info = fake<CameraInfo> { if (it == "getZoomState") MutableLiveData(zoom) else null }
            // The Camera proxy hands out the control and info proxies; its type is inferred from
            // bind's return type.
            return fake { mapOf("getCameraControl" to control, "getCameraInfo" to info)[it] }
        }

        // Runs synchronously. It writes the JPEG into the caller's output stream and reports
        // success at once. The !! throws if the options were built without a stream.
        override fun takePicture(options: ImageCapture.OutputFileOptions, callback: ImageCapture.OnImageSavedCallback) {
            shots++
            options.outputStream!!.write(jpeg)
            callback.onImageSaved(ImageCapture.OutputFileResults(null))
        }
    }

    /**
     * Set by start; tests use it to pause, resume or destroy the main screen.
     */
    private lateinit var main: ActivityController<MainActivity>

    /** MainActivity as the splash starts it, consent given and camera permission granted. */
    private fun start(): PhotoFragment {
        // Consent and the seam are set before the activity is built, so setup already sees them.
        AppSettings.confirmConceal = true
        CameraDelegator.seam = seam
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        idle()
        return photo()
    }

    /**
     * Looked up again on each call, so it returns the fragment attached at that moment.
     */
    private fun photo() = main.get().supportFragmentManager.fragments.filterIsInstance<PhotoFragment>().first()

    /** The stored settings outlive a test in this JVM (MMKV is an object): each test starts from the defaults. */
    @Before
    fun defaults() {
        // Countdown off, tap-to-shoot off, lens facing 1, ratio type 1 and grid off. j14 reads
        // these back as 3:4 and delay_0, and j10 and the front-lens test use 0 as the other lens.
        AppSettings.cameraCountdownType = 0
        AppSettings.cameraPressToTakePhoto = false
        AppSettings.lenFacingType = 1
        AppSettings.cameraAspectRatioType = 1
        AppSettings.cameraGridType = false
    }

    @After
    fun tearDown() {
        // Clearing the static seam keeps the fake from leaking into later tests.
        CameraDelegator.seam = null
    }

    /**
     * The picture path passed to PictureResultActivity under picture_url.
     */
    private fun resultUrl() = started(PictureResultActivity::class.java).getStringExtra("picture_url")

    private fun shutter(f: PhotoFragment) = f.mBinding.cameraBottom.findViewById<View>(R.id.avatar_image)

    /**
     * A down and an up 50 ms apart at (50, 60) in the view's own coordinates, so it is a short tap
     * and not a long press.
     */
    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 60f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50f, 60f, 0))
    }

    /**
     * NATIVE graphics mode makes decoding and getPixel work on real pixels, which the colour
     * checks need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun j5_shutterSavesRotatedPhotoAndOpensResult() {
        val f = start()
        shutter(f).performClick()
        idle()
        val url = resultUrl()!!
        val saved = File(url).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The saved file must sit in the photo directory DebugFlags gives for this activity.
        assertEquals(File(url).parentFile, DebugFlags.photoDir(main.get()))
        // EXIF 90: the 40x20 frame stands upright, its left (red) half on top.
        assertEquals(20 to 40, saved.width to saved.height)
        // After the 90° turn, (10, 5) lies in the top half and must be red, and (10, 35) lies in
        // the bottom half and must be blue.
        assertTrue(Color.red(saved.getPixel(10, 5)) > 200 && Color.blue(saved.getPixel(10, 35)) > 200)
        // A shot also stores the watermark info as non-empty JSON.
        assertTrue(AppSettings.photoWatermarkJsonInfo.isNotEmpty())
    }

    @Test
    fun j6_delayCountsDownHidesControlsThenShoots() {
        // Countdown type 1 ticks in seconds. After 1200 ms the label reads 4, the controls are
        // invisible and no shot has run. After 5700 ms in all, exactly one shot has run and the
        // label is gone.
        AppSettings.cameraCountdownType = 1
        val f = start()
        shutter(f).performClick()
        idle(1200)
        assertEquals("4", f.mBinding.tvCountDown.text.toString())
        assertEquals(View.VISIBLE, f.mBinding.tvCountDown.visibility)
        assertEquals(View.INVISIBLE, f.mBinding.operationGroup.visibility)
        assertEquals(0, shots)
        idle(4500)
        assertEquals(1, shots)
        assertNotNull(resultUrl())
        assertEquals(View.GONE, f.mBinding.tvCountDown.visibility)
    }

    @Test
    fun j7_tapShootsWhenOnElseFocusRing() {
        // With tap-to-shoot on, one tap on the preview shoots once and opens the result page.
        AppSettings.cameraPressToTakePhoto = true
        val f = start()
        tap(f.mBinding.cameraPreview)
        idle()
        assertEquals(1, shots)
        assertNotNull(resultUrl())
        // The setting is read again on resume, so the second tap must take no shot and show the
        // focus ring instead.
        AppSettings.cameraPressToTakePhoto = false
        main.pause().resume()
        idle()
        tap(f.mBinding.cameraPreview)
        idle(50)
        assertEquals(1, shots)
        assertEquals(View.VISIBLE, f.mBinding.focusPoint.visibility)
        assertNotNull(f.mBinding.focusPoint.background)
        // the ring centred on the tap (50, 60) in the preview
        val ring = f.mBinding.focusPoint
        // The ring's centre is its x and y plus half its size, and it must be within 1 px of the
        // preview origin plus the tap point.
        assertEquals(f.mBinding.cameraPreview.left + 50f, ring.x + ring.width / 2f, 1f)
        assertEquals(f.mBinding.cameraPreview.top + 60f, ring.y + ring.height / 2f, 1f)
    }

    @Test
    fun j8_pinchShowsZoomLabelThenHides() {
        val f = start()
        // After 3500 ms the zoom label is gone, so its visibility after the pinch comes from the
        // pinch itself.
        idle(3500)
        assertEquals(View.GONE, f.mBinding.flScaleFactor.visibility)
        assertEquals(View.VISIBLE, f.mBinding.cameraBottom.visibility)
        val preview = f.mBinding.cameraPreview
        val t = SystemClock.uptimeMillis()
        // Two finger pointers with ids 0 and 1. event builds a MotionEvent with one pointer per x
        // value given, and each pointer's y equals its x.
        val props = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        fun event(action: Int, dt: Long, vararg xs: Float) = MotionEvent.obtain(t, t + dt, action, xs.size, props.sliceArray(0 until xs.size),
            Array(xs.size) { i -> MotionEvent.PointerCoords().apply { x = xs[i]; y = xs[i] } }, 0, 0, 1f, 1f, 0, 0, 0, 0)
        // The first finger stays at 100. The second goes down at 200 and moves to 400, then 600,
        // so the spread grows from 100 to 500, a pinch outward.
        preview.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 100f))
        preview.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 100f, 200f))
        preview.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 30, 100f, 400f))
        preview.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 100f, 600f))
        idle(100)
        assertEquals(View.VISIBLE, f.mBinding.flScaleFactor.visibility)
        // The label must read one digit, a dot, a digit and x.
        assertTrue(f.mBinding.tvCameraScaleFactor.text.matches(Regex("\\d\\.\\dx")))
        // 3100 ms more and the label is hidden again.
        idle(3100)
        assertEquals(View.GONE, f.mBinding.flScaleFactor.visibility)
    }

    @Test
    fun j9_flashModesAndTorchWithIcon() {
        val f = start()
        val flashIcon = f.mBinding.cameraTop.findViewById<android.widget.ImageView>(R.id.iv_flash)
        // For each row: open the menu from the flash icon, tap the row in the newest popup and
        // check which resource the icon was made from. The loop ends on close, which leaves the
        // flash OFF.
        for ((row, icon) in listOf(R.id.ll_open_flash to R.drawable.ic_flash_on, R.id.ll_auto_flash to R.drawable.ic_flash_auto,
            R.id.ll_flashlight to R.drawable.ic_flashlight, R.id.ll_close_flash to R.drawable.ic_flash_off)) {
            flashIcon.performClick()
            idle()
            // latestPopupWindow is the menu the icon click just opened.
            val rowView = shadowOf(app).latestPopupWindow.contentView.findViewById<View>(row)
            assertTrue(rowView.width > 0 && rowView.height > 0) // a row to see and tap
            rowView.performClick()
            idle()
            assertEquals(icon, shadowOf(flashIcon.drawable).createdFromResId)
        }
        assertEquals(Flash.OFF, f.settingViewModel.flash)
    }

    @Test
    fun j10_lensSwitchKeptAcrossRestart() {
        val f = start()
        // third_panel switches the lens from the default 1 to 0. A destroy and a fresh start must
        // read 0 back from the stored settings.
        f.mBinding.cameraBottom.findViewById<View>(R.id.third_panel).performClick()
        idle()
        assertEquals(0, f.settingViewModel.state.value.lensFacing)
        main.pause().stop().destroy()
        assertEquals(0, start().settingViewModel.state.value.lensFacing)
    }

    /** Main → settings button → settings panel → camera settings row: the camera settings page. */
    private fun openCameraSettings(): CameraSettingActivity {
        val f = start()
        f.mBinding.cameraTop.findViewById<View>(R.id.iv_setting).performClick()
        idle()
        val dialog = f.childFragmentManager.fragments.filterIsInstance<SettingDialog>().single()
        // The panel opened from the camera must carry style 1.
        assertEquals(1, dialog.requireArguments().getInt("param:setting_style"))
        dialog.binding.itemSetting.performClick()
        idle()
        val intent = started(CameraSettingActivity::class.java)
        // The read defaults to true, so a missing extra fails just as a true one would.
        assertFalse(intent.getBooleanExtra("param:is_puzzle_mode", true))
        return open(CameraSettingActivity::class.java, intent)
    }

    @Test
    fun j11_gridLinesToggleWithToastKept() {
        val page = openCameraSettings()
        // firstIcon turns grid lines on with a tip toast, and after a resume the main screen shows
        // the grid.
        page.mBinding.firstIcon.performClick()
        idle()
        assertEquals(app.getString(R.string.open_grid_line_tips), ShadowToast.getTextOfLatestToast())
        assertTrue(page.mBinding.ivGridLine.isSelected)
        main.pause().resume()
        idle()
        assertEquals(View.VISIBLE, photo().mBinding.gridLine.visibility)
    }

    @Test
    fun j12_ratioPageAndCameraRelayout() {
        val settings = openCameraSettings()
        settings.mBinding.secondRow.performClick()
        idle()
        val page = open(PhotoRatioSettingActivity::class.java, started(PhotoRatioSettingActivity::class.java))
        val preview = photo().mBinding.cameraPreview
        // Each option sets the preview's dimensionRatio on the next resume: option one gives 1:1,
        // three gives 9:16 and two gives 3:4. The watermark must then match the preview's top and
        // width, with its height within 1 px.
        for ((option, ratio) in listOf(R.id.option_one to "1:1", R.id.option_three to "9:16", R.id.option_two to "3:4")) {
            page.findViewById<View>(option).performClick()
            idle()
            main.pause().resume()
            idle()
            val params = preview.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            assertEquals(ratio, params.dimensionRatio)
            // The watermark is laid out again inside the new preview rectangle.
            val wm = photo().mBinding.wmTemplate
            idle()
            assertEquals(listOf(preview.top, preview.width), listOf(wm.top, wm.width))
            assertEquals(preview.height.toFloat(), wm.height.toFloat(), 1f) // the solver rounds
        }
        // option_four stores type 3 and clears dimensionRatio, so after it the preview is not held
        // to any ratio.
        page.findViewById<View>(R.id.option_four).performClick()
        main.pause().resume()
        idle()
        assertEquals(3, AppSettings.cameraAspectRatioType)
        assertEquals(null, (preview.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).dimensionRatio)
    }

    @Test
    fun j13_delayPage() {
        val settings = openCameraSettings()
        settings.mBinding.firstRow.performClick()
        idle()
        val page = open(DelayTakePhotoSettingActivity::class.java, started(DelayTakePhotoSettingActivity::class.java))
        // option_three stores countdown type 3, and a new settings page built from the same intent
        // must show it as delay_15.
        page.findViewById<View>(R.id.option_three).performClick()
        idle()
        assertEquals(3, AppSettings.cameraCountdownType)
        settings.let { Robolectric.buildActivity(CameraSettingActivity::class.java, it.intent).setup().get() }
            .also { idle() }.let { assertEquals(app.getString(R.string.delay_15), it.mBinding.tvDelayTime.text.toString()) }
    }

    @Test
    fun j14_cameraSettingsPageRowsAndTouchToggle() {
        val page = openCameraSettings()
        // These are the values from defaults: ratio type 1 shows 3:4, countdown 0 shows delay_0,
        // and tap-to-shoot is off. thirdIcon must turn it on in both the view and AppSettings.
        assertEquals(app.getString(R.string.ratio_3_4), page.mBinding.tvRatio.text.toString())
        assertEquals(app.getString(R.string.delay_0), page.mBinding.tvDelayTime.text.toString())
        assertFalse(page.mBinding.ivPressToTakePhoto.isSelected)
        page.mBinding.thirdIcon.performClick()
        idle()
        assertTrue(page.mBinding.ivPressToTakePhoto.isSelected)
        assertTrue(AppSettings.cameraPressToTakePhoto)
    }

    @Test
    fun j15_bottomWatermarkPageConfirmShownOnCamera() {
        val settings = openCameraSettings()
        settings.mBinding.thirdRow.performClick()
        idle()
        val page = open(BottomWatermarkSettingActivity::class.java, started(BottomWatermarkSettingActivity::class.java))
        val b = page.mBinding
        // All three panels must have been laid out with a height before they are clicked.
        assertTrue(listOf(b.leftPanel, b.rightPanel, b.footerLayout).all { it.height > 0 }) // the types show
        // The three clicks come within 300 ms of each other. After them, neither icon is selected
        // and the second input is hidden.
        b.leftPanel.performClick()
        b.rightIcon.performClick()
        b.leftIcon.performClick()
        idle()
        assertFalse(b.leftIcon.isSelected || b.rightIcon.isSelected || b.etInput2.isShown)
        Thread.sleep(350) // the page's listeners drop a second click within 300 ms
        // After the pause, rightPanel then leftIcon select both and show the second input; saved
        // below, this is type 2.
        b.rightPanel.performClick()
        b.leftIcon.performClick()
        idle()
        assertTrue(b.leftIcon.isSelected && b.rightPanel.isSelected && b.etInput2.isShown)
        b.etInput1.setText("Site 7")
        b.etInput2.setText("Inspector Li")
        // statusText confirms: the page finishes and WatermarkSettings holds both texts, type 2,
        // the bottom watermark on and security off.
        b.statusText.performClick()
        idle()
        assertTrue(page.isFinishing)
        val kept = WatermarkSettings.bottomWmInfo
        assertEquals("Site 7" to "Inspector Li", kept.content1 to kept.content2)
        assertEquals(2, kept.type)
        assertTrue(kept.isShowBottomWm && !kept.isShowSecurity)
        main.pause().resume()
        idle()
        val texts = mutableListOf<String>()
        // Walks the watermark template recursively and collects the text of every shown TextView;
        // the assertion prints the collected list if it fails.
        fun collect(v: View) {
            if (v is TextView && v.isShown) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(photo().mBinding.wmTemplate)
        assertTrue(texts.toString(), texts.contains("Site 7") && texts.contains("Inspector Li"))
    }

    @Test
    fun j16_albumPickOpensResult() {
        val f = start()
        // The media read permissions let the album button open the picker, which is recognised by
        // its package prefix.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        f.mBinding.cameraBottom.findViewById<View>(R.id.first_panel).performClick()
        idle()
        assertTrue(started()!!.component!!.className.startsWith("com.luck.picture.lib"))
        val picked = File(app.filesDir, "picked.jpg").apply { writeBytes(jpeg) }
        // The picker's static result listener is called directly with one LocalMedia, as a pick
        // would call it. Its path must reach the result page unchanged.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = picked.path; realPath = picked.path }))
        idle()
        assertEquals(picked.path, resultUrl())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun frontLensShotIsMirrored() {
        // Front lens 0 with an unrotated JPEG: the size stays 40x20 but the halves swap. Blue at x
        // 5 and red at x 35 show that the saved photo is mirrored.
        AppSettings.lenFacingType = 0
        jpeg = jpeg(ExifInterface.ORIENTATION_NORMAL)
        val f = start()
        shutter(f).performClick()
        idle()
        val saved = File(resultUrl()!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(40 to 20, saved.width to saved.height)
        assertTrue(Color.blue(saved.getPixel(5, 10)) > 200 && Color.red(saved.getPixel(35, 10)) > 200)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun screens() {
        val f = start()
        // Draws each window's decor view into a bitmap and writes it as a PNG under target; the
        // only assertion is the camera bar's visibility.
        for ((name, activity) in listOf("photo" to main.get(), "camera_setting" to openCameraSettings())) {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/i8-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        assertEquals(View.VISIBLE, f.mBinding.cameraBottom.visibility)
    }
}

/*
 * Drives the camera, puzzle and result screens end to end under Robolectric, with native graphics,
 * and checks what they save to the album, what they share and how many free trials they use.
 * Shared global state is reset around each test: the settings, the picture selector listener, the
 * album and the EXIF and camera seams. Helpers build solid-colour JPEGs, walk the first run from
 * the splash's privacy dialog into MainActivity, and feed a fixed JPEG to each capture through the
 * camera seam. Each test then follows one screen's save, share and back-confirm flow.
 */
package jobs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper.getMainLooper
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.dialog2.ConfirmDialogFragment
import app.settings.AppSettings
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.cam.ui.main.MainActivity
import com.syderia.cam.ui.main.delegator.CameraDelegator
import com.syderia.cam.ui.main.fragment.PhotoFragment
import com.syderia.cam.ui.picture.PictureResultActivity
import com.syderia.cam.ui.puzzle.PuzzleFragment
import com.syderia.cam.ui.puzzle.PuzzleGuideDialog
import com.syderia.cam.ui.splash.SplashActivity
import com.syderia.cam.widget.watermark.WatermarkTemplateView
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import privacy.dialog.PrivacyDialog
import com.syderia.cam.ui.puzzle.PuzzleEditActivity
import com.syderia.cam.ui.puzzle.PuzzleEditDialog
import com.syderia.cam.ui.puzzle.PuzzlePreviewActivity
import com.syderia.common.ext.DebugFlags
import com.syderia.common.util.AlbumSaver
import com.syderia.location.LocationManager
import com.xaldxs.timegps.camera.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultJobsTest {
    /**
     * Robolectric's application for this test; every shadow, started-activity check and file path
     * goes through it.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A fresh install: no consent yet, the full free trial.
        AppSettings.confirmConceal = false
        // Five is the starting budget; the tests compare against a snapshot taken later, so each
        // save or share shows up as a drop of one.
        AppSettings.leftFreeTrialCount = 5
        // Cleared so the selector listener left by j23 cannot reach the next test.
        PictureSelectionConfig.listener = null
        freshAlbum()
        // AlbumSaver receives a content URI; its last path segment, parsed as a number, is used as
        // an index into AlbumProvider.files, so the EXIF is written to the file behind that row.
        // This holds only while the ids match the list positions.
        AlbumSaver.exifSeam = { ExifInterface(AlbumProvider.files[ContentUris.parseId(it).toInt()]) }
        // Granted up front so that no screen stops at a runtime permission prompt.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    @After
    fun tearDown() {
        CameraDelegator.seam = null
        AlbumSaver.exifSeam = null
    }

    /** The GPS EXIF of the album's first file, once written. */
    private fun albumGps() = AlbumProvider.files.firstOrNull()?.let { ExifInterface(it).latLong }

    /**
     * Creates the parent directories, fills a w by h bitmap with one colour, and writes it as a
     * JPEG at quality 90, so each input is a real image of known size.
     */
    private fun jpeg(file: File, w: Int, h: Int, color: Int): File {
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /**
     * Finds the view by id and passes it to the View overload of click.
     */
    private fun click(activity: Activity, id: Int) = click(activity.findViewById<View>(id))

    /** The first run: the splash's privacy dialog confirmed, the init task, then Main on its puzzle tab. */
    private fun startMain(): MainActivity {
        // setup() takes the splash through create, start and resume, so its privacy dialog is
        // already attached.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val privacy = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().single()
        click(privacy.requireView().findViewById(R.id.first_label))
        // Waits until some activity has been started, which shows that confirming the dialog let
        // the init task move on.
        waitFor(100) { shadowOf(app).peekNextStartedActivity() != null }
        // Drains the started activities in order until MainActivity; generateSequence stops at the
        // first null, so if Main was never started, first() throws.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == MainActivity::class.java.name }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun startPuzzleTab(): Pair<MainActivity, PuzzleFragment> {
        // Clicking second_tab makes the single PuzzleFragment present; single() fails if there is
        // none or more than one.
        val main = startMain()
        click(main, R.id.second_tab)
        return main to main.supportFragmentManager.fragments.filterIsInstance<PuzzleFragment>().single()
    }

    /** The camera seam: [jpeg] goes into the capture's stream, then the real callback runs. */
    private fun cameraGives(jpeg: ByteArray) {
        // Each takePicture call writes the same bytes into the OutputFileOptions stream and then
        // reports success with a null saved URI. Options built without an OutputStream would make
        // the !! throw.
        CameraDelegator.seam = object : CameraDelegator.CameraSeam {
            override fun takePicture(options: ImageCapture.OutputFileOptions, callback: ImageCapture.OnImageSavedCallback) {
                options.outputStream!!.write(jpeg)
                callback.onImageSaved(ImageCapture.OutputFileResults(null))
            }
        }
    }

    /**
     * Builds the same kind of solid-colour JPEG as jpeg(), but in memory, for the camera seam.
     */
    private fun jpegBytes(w: Int, h: Int, color: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /** The chooser's inner intent: ACTION_SEND with a FileProvider URI. */
    private fun sharedUri(): Uri {
        // Takes the next started activity, so it must be called just once per share, after the
        // wait sees the chooser.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI must come from the app's FileProvider authority, the package name plus
        // ".provider".
        assertEquals(app.packageName + ".provider", uri.authority)
        return uri
    }

    /**
     * Lists the top-level fragments and their direct children, one level deep, because a dialog
     * may be attached to either manager.
     */
    private fun dialogs(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }

    @Test
    fun j21_pictureResult_backConfirm_saveWithGps_share() {
        cameraGives(jpegBytes(300, 400, Color.BLUE))
        val main = startMain()
        // This is PhotoFragment's shutter; the seam supplies the image.
        click(main.supportFragmentManager.fragments.filterIsInstance<PhotoFragment>().single().mBinding.cameraBottom.binding.avatarImage)
        waitFor(100) { shadowOf(app).peekNextStartedActivity()?.component?.className == PictureResultActivity::class.java.name }
        val intent = shadowOf(app).nextStartedActivity
        // The captured file must sit directly in the debug photo directory.
        assertTrue(File(intent.getStringExtra("picture_url")!!).parentFile == DebugFlags.photoDir(app))
        // The fix as the location receiver publishes it.
        LocationManager.locationInfoFlow.value = WatermarkLocationInfo(latitude = 48.8584, longitude = 2.2945)
        // The fix is published before the activity is built, so the screen sees it as soon as it
        // starts.
        val activity = Robolectric.buildActivity(PictureResultActivity::class.java, intent).setup().get()
        // Waits until the watermark template has been laid out; before that its size is zero and
        // the size checks would be meaningless.
        waitFor(100) { activity.findViewById<View>(R.id.wm_template).width > 0 }
        png(activity, "j21-result")
        val picture = activity.findViewById<View>(R.id.iv_picture)
        val template = activity.findViewById<View>(R.id.wm_template)
        assertEquals(picture.width, template.width)
        assertEquals(picture.height, template.height)
        // The picture and its watermark end above the bottom bar.
        assertTrue(picture.bottom <= activity.findViewById<View>(R.id.cl_bottom).top)

        // A back press on unsaved work must show the confirm dialog. Dismissing it leaves the
        // screen open for the save.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(getMainLooper()).idle()
        assertTrue(dialogs(activity).any { it is ConfirmDialogFragment })
        (dialogs(activity).first { it is ConfirmDialogFragment } as DialogFragment).dismiss()

        val before = AppSettings.leftFreeTrialCount
        click(activity, R.id.tv_save)
        waitFor(100) { albumGps() != null }
        // The tolerance of 1e-4 degrees allows for the rounding of EXIF's rational encoding, so
        // 48.8584 still matches after a round trip.
        assertArrayEquals(doubleArrayOf(48.8584, 2.2945), albumGps(), 1e-4)
        assertEquals(before - 1, AppSettings.leftFreeTrialCount)

        click(activity, R.id.tv_share)
        waitFor(100) { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(sharedUri().path!!.contains("/share/"))
        // Save and share each cost one trial: with before at 5, the count is 4 after the save and
        // 3 after the share.
        assertEquals(before - 2, AppSettings.leftFreeTrialCount)
    }

    @Test
    fun j22_puzzleCamera_settings_shots_confirm_preview() {
        cameraGives(jpegBytes(80, 60, Color.CYAN))
        // The finally block clears the seam even when an assertion fails midway, on top of
        // tearDown.
        try {
            val (main, puzzle) = startPuzzleTab()
            png(main, "j22-puzzle")
            // The first visit's guide shows its tips.
            assertTrue(puzzle.childFragmentManager.fragments.filterIsInstance<PuzzleGuideDialog>().single().binding.tvDesc.width > 0)
            puzzle.mBinding.tvPuzzleSetting.performClick()
            // Idling for 400 ms lets delayed main-looper posts run before the dialog is looked up.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400))
            val dialog = puzzle.childFragmentManager.fragments.filterIsInstance<PuzzleEditDialog>().single()
            dialog.binding.iconSix.performClick()
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400))
            assertTrue(dialog.binding.iconSix.isSelected)
            // After iconSix the title reads 12.
            assertEquals("12", dialog.binding.titleText.text.toString())
            // Eleven iconOne clicks would bring 12 to 1, but the title stops at 2 and the
            // count_minus toast appears, so 2 is the floor.
            repeat(11) { dialog.binding.iconOne.performClick(); shadowOf(getMainLooper()).idle() }
            assertEquals("2", dialog.binding.titleText.text.toString())
            assertEquals(app.getString(R.string.str_count_minus_desc), ShadowToast.getTextOfLatestToast())
            dialog.binding.iconTwo.performClick()
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400))
            // One iconTwo click from 2 gives 3, the count the shots below work against.
            assertEquals("3", dialog.binding.titleText.text.toString())
            dialog.dismiss()

            val shutter = puzzle.mBinding.cameraBottom.binding.avatarImage
            val confirm = puzzle.mBinding.cameraBottom.binding.fourthPanel
            click(shutter)
            waitFor(100) { puzzle.puzzleBitmaps.size == 1 }
            // The toast is reset so the next assertion can only pass on a toast raised by this
            // confirm.
            ShadowToast.reset()
            click(confirm)
            // With one shot taken, confirm shows the same floor toast instead of going on.
            assertEquals(app.getString(R.string.str_count_minus_desc), ShadowToast.getTextOfLatestToast())
            click(shutter)
            waitFor(100) { puzzle.puzzleBitmaps.size == 2 }
            assertEquals(2, puzzle.puzzleData.currentCount)
            // With two shots, the minimum, confirm starts the preview, even though the setting was
            // 3.
            click(confirm)
            waitFor(100) { shadowOf(app).peekNextStartedActivity() != null }
            val started = shadowOf(app).nextStartedActivity
            assertEquals(PuzzlePreviewActivity::class.java.name, started.component!!.className)
            // The preview gets a path to a non-empty stitched file.
            assertTrue(File(started.getStringExtra("param_image_path")!!).length() > 0)
        } finally {
            CameraDelegator.seam = null
        }
    }

    @Test
    fun j24_puzzlePreview_backConfirm_saveWithoutGps_share() {
        val puzzle = jpeg(File(DebugFlags.cacheDir(app), "puzzle.jpg"), 200, 600, Color.GREEN)
        LocationManager.locationInfoFlow.value = WatermarkLocationInfo(latitude = 48.8584, longitude = 2.2945)
        val intent = Intent(app, PuzzlePreviewActivity::class.java).putExtra("param_image_path", puzzle.path)
        val controller = Robolectric.buildActivity(PuzzlePreviewActivity::class.java, intent).setup()
        val activity = controller.get()
        png(activity, "j24-preview")

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(getMainLooper()).idle()
        assertTrue(dialogs(activity).any { it is ConfirmDialogFragment })
        // The back press only raises the dialog; the activity stays open.
        assertTrue(!activity.isFinishing)
        (dialogs(activity).first { it is ConfirmDialogFragment } as DialogFragment).dismiss()

        click(activity, R.id.title_text)
        waitFor(100) { activity.hasSaved }
        // The save adds exactly one album file, and its EXIF has no coordinates.
        assertEquals(1, AlbumProvider.files.size)
        assertNull(ExifInterface(AlbumProvider.files[0]).latLong)

        // The snapshot is taken after the save, so only the share's cost of one trial is measured
        // here.
        val before = AppSettings.leftFreeTrialCount
        click(activity, R.id.description_text)
        waitFor(100) { shadowOf(app).peekNextStartedActivity() != null }
        // The file shared is the puzzle file itself, not a copy under /share/ as on the other
        // screens.
        assertTrue(sharedUri().path!!.endsWith("/puzzle.jpg"))
        assertEquals(before - 1, AppSettings.leftFreeTrialCount)
    }

    @Test
    fun j23_puzzleEdit_fromAlbum_columns_saveWithGps_share() {
        val paths = arrayListOf(
            jpeg(File(app.cacheDir, "pick/a.jpg"), 120, 160, Color.RED).path,
            jpeg(File(app.cacheDir, "pick/b.jpg"), 120, 160, Color.YELLOW).path
        )
        val (_, puzzle) = startPuzzleTab()
        click(puzzle.mBinding.cameraBottom.binding.firstPanel)
        // This condition takes a started activity on each poll, so it skips past any that were
        // started before the selector.
        waitFor(100) { shadowOf(app).nextStartedActivity?.component?.className == PictureSelectorWeChatStyleActivity::class.java.name }
        // Calls the selector's listener directly with two entries, each with path and realPath set
        // to the same file.
        PictureSelectionConfig.listener.onResult(paths.map { LocalMedia().apply { path = it; realPath = it } })
        waitFor(100) { shadowOf(app).peekNextStartedActivity()?.component?.className == PuzzleEditActivity::class.java.name }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(paths, intent.getStringArrayListExtra("img_path_list"))
        // Two picked images lead to colum_count 2.
        assertEquals(2, intent.getIntExtra("colum_count", 0))
        LocationManager.locationInfoFlow.value = WatermarkLocationInfo(latitude = 48.8584, longitude = 2.2945)
        val activity = Robolectric.buildActivity(PuzzleEditActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.template_list)
        // Waits until the grid shows both items across two spans.
        waitFor(100) { list.adapter?.itemCount == 2 && (list.layoutManager as? GridLayoutManager)?.spanCount == 2 }
        png(activity, "j23-edit")
        val template = activity.findViewById<WatermarkTemplateView>(R.id.template_view)
        assertTrue(AppSettings.puzzleWatermarkJsonInfo.isNotEmpty())
        val digits = Regex("\\d")
        // Digits are removed before comparing, so the template's watermark JSON must match the
        // saved one in structure and text, while numbers such as times or coordinates may differ.
        assertEquals(AppSettings.puzzleWatermarkJsonInfo.replace(digits, ""), template.getWatermarkJsonInfo()!!.replace(digits, ""))

        click(activity, R.id.footer_text)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PuzzleEditDialog>().single()
        // iconFour is selected for the two-column start; iconThree switches the grid to one span.
        assertTrue(dialog.binding.iconFour.isSelected)
        dialog.binding.iconThree.performClick()
        waitFor(100) { (list.layoutManager as GridLayoutManager).spanCount == 1 }
        assertTrue(dialog.binding.iconThree.isSelected)
        dialog.dismiss()

        click(activity, R.id.hint_text)
        waitFor(100) { albumGps() != null }
        assertArrayEquals(doubleArrayOf(48.8584, 2.2945), albumGps(), 1e-4)

        click(activity, R.id.subtitle_text)
        waitFor(100) { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(sharedUri().path!!.contains("/share/"))
    }

    @Test
    fun puzzleEdit_longerThanTheScreen_savesTheWholeListOnce() {
        // Runs the first-run flow before the editor is opened directly by intent.
        startMain()
        // Each colour steps red up and blue down by 40, so i = 5 gives rgb(200, 0, 55), and no two
        // rows are alike.
        val paths = (0 until 6).map { jpeg(File(app.cacheDir, "pick/long$it.jpg"), 120, 240, Color.rgb(40 * it, 0, 255 - 40 * it)).path }
        val intent = Intent(app, PuzzleEditActivity::class.java)
            .putStringArrayListExtra("img_path_list", ArrayList(paths)).putExtra("colum_count", 1)
        val activity = Robolectric.buildActivity(PuzzleEditActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.template_list)
        // Waits for all six items and for a scroll range greater than twice the list height, which
        // ensures the content spans several screens.
        waitFor(100) { list.adapter?.itemCount == 6 && list.computeVerticalScrollRange() > 2 * list.height }
        // Six rows with a gap below each but the last.
        val row = list.layoutManager!!.getDecoratedMeasuredHeight(list.getChildAt(0))
        // The decorated height includes the gap below each row, and the last row has none. With
        // rows of 250 and children of 240, for example, this gives 6 * 250 - 10 = 1490.
        val contentHeight = 6 * row - (row - list.getChildAt(0).height)

        click(activity, R.id.hint_text)
        // Waits for the success toast, which is only shown once the save has finished.
        waitFor(100) { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.save_to_album_success) }
        // The pages are cut where the list has scrolled to, so the stitched puzzle is the list's content, no strip twice.
        assertEquals(contentHeight, BitmapFactory.decodeFile(AlbumProvider.files[0].path).height)
    }

    @Test
    fun puzzleEdit_unsavedBack_asksToConfirm() {
        val intent = Intent(app, PuzzleEditActivity::class.java)
            .putStringArrayListExtra("img_path_list", arrayListOf(jpeg(File(app.cacheDir, "pick/c.jpg"), 60, 80, Color.RED).path))
        val activity = Robolectric.buildActivity(PuzzleEditActivity::class.java, intent).setup().get()
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(getMainLooper()).idle()
        assertTrue(!activity.isFinishing)
        assertTrue(activity.supportFragmentManager.fragments.any { it is ConfirmDialogFragment })
    }
}

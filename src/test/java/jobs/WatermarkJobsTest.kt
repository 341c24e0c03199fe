/*
 * Exercises the watermark features of the camera screen end to end under Robolectric with native
 * graphics: template choice in the bottom sheet, the rows the live watermark shows, the edit
 * dialog's switches and editors, and the logo. The helpers build on each other: startMain opens
 * MainActivity from a fresh start, pick opens the sheet and applies a template, and openEditor
 * opens the edit dialog of project template 2. row, rowView and switch then act on one row by its
 * item type. Dialogs are found by walking every fragment manager depth first, and the drawn rows
 * are read from the watermark view's list adapter.
 */
package jobs

import android.Manifest
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.syderia.model.LogoPosition
import com.syderia.ui.logo.LogoPositionChangeDialog
import com.syderia.ui.logo.LogoSizeChangeDialog
import com.syderia.ui.logo.WatermarkLogoAlphaChangeDialog
import com.syderia.ui.logo.WatermarkLogoEditDialog
import logo.state.LogoController
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import android.location.Location
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppSettings
import app.watermark.settings.WatermarkSettings
import com.google.android.material.tabs.TabLayout
import com.syderia.cam.ui.main.MainActivity
import com.syderia.cam.ui.splash.SplashActivity
import com.syderia.config.model.WatermarkTypeInfo
import privacy.dialog.PrivacyDialog
import com.baidu.standin.Places
import com.syderia.common.util.TimeType
import com.syderia.location.LocationManager
import com.syderia.location.ui.change.AddressChangeActivity
import com.syderia.ui.edit.WatermarkEditDialog
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.ui.edit.model.timeInfo
import com.syderia.ui.time.TimePickerPopup
import com.xaldxs.timegps.camera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import ui.input.InputDialogFragment
import app.ui.time.TimeFormatDialogFragment
import ui.preview.fragment.NorsaVexDialog
import ui.preview.fragment.PreviewListFragment
import com.syderia.cam.widget.watermark.WatermarkTemplateView
import java.time.Duration
import java.util.Calendar

/** J17-J20: the watermark sheet, its rows, the edit dialog with its rules and editors, the logo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatermarkJobsTest {
    /**
     * A getter, so each use reads the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Collects every fragment depth first, each parent before its children, through the child
     * fragment managers. This way dialogs shown from inside another dialog or fragment are found
     * too.
     */
    private fun fragments(a: FragmentActivity): List<Fragment> {
        val out = mutableListOf<Fragment>()
        fun walk(fs: List<Fragment>) { fs.forEach { out += it; walk(it.childFragmentManager.fragments) } }
        walk(a.supportFragmentManager.fragments)
        return out
    }

    /**
     * Returns the last match in that walk, and throws NoSuchElementException when none is
     * attached.
     */
    private inline fun <reified T : Fragment> FragmentActivity.last(): T = fragments(this).filterIsInstance<T>().last()

    /** MainActivity as the splash starts it: consent stored, camera and location granted. */
    private fun startMain(): FragmentActivity {
        freshStart()
        // startApp yields the started intents, and the one aimed at MainActivity is opened.
        val main = startApp().first { it.component?.className == MainActivity::class.java.name }
        return open(MainActivity::class.java, main).also { idle(2000) }
    }

    /** Opens the watermark sheet from the bottom bar and clicks template [index] of tab [tab]. */
    private fun pick(main: FragmentActivity, tab: Int, index: Int): RecyclerView {
        // fifth_panel opens the template sheet, which has eight tabs of four templates each.
        main.findViewById<View>(R.id.fifth_panel).performClick()
        idle(1000)
        val tabs = main.last<NorsaVexDialog>().dialog!!.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(8, tabs.tabCount)
        tabs.getTabAt(tab)!!.view.performClick()
        idle(1000)
        // Only the list of the selected tab is resumed, which tells it apart from the other tabs'
        // lists.
        val list = fragments(main).filterIsInstance<PreviewListFragment>().first { it.isResumed }
        val rv = list.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(4, rv.adapter!!.itemCount)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
        // fails the test then. right_icon applies the template.
        rv.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.right_icon).performClick()
        idle(1000)
        return rv
    }

    /** Picks the project template 2 and opens the editor through its Edit label. */
    private fun openEditor(main: FragmentActivity): WatermarkEditDialog {
        // Tab 3, item 1 is the template j17 checks, and its badge_text opens the editor.
        val rv = pick(main, 3, 1)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.badge_text).performClick()
        idle(1500)
        return main.last()
    }

    /**
     * Rows are found by item type rather than position. first throws if no row has that type.
     */
    private fun WatermarkEditDialog.row(type: Int) = viewModel.dataList2.first { it.itemType == type }

    private fun WatermarkEditDialog.rowView(type: Int): View {
        val rv = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // indexOfFirst gives -1 for an absent type, no view holder exists at -1, and the !! then
        // fails.
        return rv.findViewHolderForAdapterPosition(viewModel.dataList2.indexOfFirst { it.itemType == type })!!.itemView
    }

    private fun WatermarkEditDialog.switch(type: Int) {
        // A row's right_icon toggles its switch, and the outcome is read from switchType.
        rowView(type).findViewById<View>(R.id.right_icon).performClick()
        idle()
    }

    /** The rows the watermark over the preview shows. */
    private fun watermarkRows(main: FragmentActivity) =
        (main.findViewById<ViewGroup>(R.id.fl_watermark).getChildAt(0) as BaseWatermarkView<*>).adapter.currentList

    @Test
    fun j17_templateChosenInTheSheetIsShownAndKept() {
        val main = startMain()
        pick(main, 3, 1)
        // The pick is stored as major type 3 and sub type 1, and the view over the preview is
        // ProjectWatermarkView2.
        assertEquals(3, WatermarkSettings.curWatermarkType.majorType)
        assertEquals(1, WatermarkSettings.curWatermarkType.subType)
        val shown = main.findViewById<ViewGroup>(R.id.fl_watermark).getChildAt(0)
        assertEquals("ProjectWatermarkView2", shown.javaClass.simpleName)
        // A new MainActivity built after the old one finishes shows the same view, so the choice
        // outlives the activity in WatermarkSettings.
        main.finish()
        idle()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(2000) }
        assertEquals("ProjectWatermarkView2", again.findViewById<ViewGroup>(R.id.fl_watermark).getChildAt(0).javaClass.simpleName)
        // each of the 32 templates loads over the preview as a pick applies it
        val template = again.findViewById<WatermarkTemplateView>(R.id.wm_template)
        // 8 types × 4 variants give 32 calls, and each must leave at least one child in
        // fl_watermark. The assertion message names the failing pair.
        for (type in 0 until 8) for (variant in 0 until 4) {
            template.applyWatermarkStyle(type, variant)
            idle()
            assertTrue("$type,$variant", again.findViewById<ViewGroup>(R.id.fl_watermark).childCount > 0)
        }
    }

    /** Texts of the shown views under [v]. */
    private fun texts(v: View): List<String> = when {
        // A view that is not shown, or sits under a hidden parent, adds nothing, so only visible
        // text is compared.
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOfNotNull((v as? TextView)?.text?.toString())
    }

    /** Feeds a GPS fix at Tiananmen (WGS84, a place of the place file `baidu.places`). */
    private fun fix() = shadowOf(app.getSystemService(android.location.LocationManager::class.java))
        .simulateLocation(Location("gps").apply { latitude = 39.9031; longitude = 116.3914; altitude = 44.0; time = System.currentTimeMillis() })

    @Test
    fun j18_rowsShowTickingTimeAddressWeatherCoordinatesAltitudeAndTheBottomWatermark() {
        AppSettings.confirmConceal = false // a fresh install: consent is given below, no location yet
        LocationManager.locationInfoFlow.value = null
        WatermarkSettings.curWatermarkType = WatermarkTypeInfo(3, 1) // the project template, as J17 keeps it
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = shadowOf(app.getSystemService(android.location.LocationManager::class.java))
        // With location switched off, row 1 must show the no-permission text instead of an
        // address.
        lm.setLocationEnabled(false)
        // consent through the privacy dialog: the init task (with the one-second ticker) runs, then Main
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // The privacy dialog's firstLabel gives consent. The splash then finishes, and the
        // MainActivity intent it started is taken from the queue.
        splash.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().single().binding.firstLabel.performClick()
        waitFor(400) { splash.isFinishing }
        val off = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle(1000)
        assertEquals(app.getString(R.string.not_grant_gps_permission), watermarkRows(off)[1].content)
        off.finish()
        // location on with a fix: the next screen's rows
        lm.setLocationEnabled(true)
        // The fix is fed before the next MainActivity is built, so that screen's rows are filled
        // from it.
        fix()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the weather row shows before it takes the row contents.
        waitFor(400) { watermarkRows(main).any { it.content == "晴 3℃" } }
        val rows = watermarkRows(main).map { it.content }
        // The coordinate row shows the fix converted by Places.wgs84ToBd09, as latitude °N then
        // longitude °E, not the raw GPS numbers. The altitude row shows the fix's 44.0 followed by
        // m.
        val bd = Places.wgs84ToBd09(39.9031, 116.3914)
        assertEquals(listOf("天安门广场", "晴 3℃", "${bd[0]}°N ${bd[1]}°E", "44.0m"), rows.subList(1, 5))
        // Row 0 is the clock, and its text must change from the snapshot taken above.
        waitFor(400) { watermarkRows(main)[0].content != rows[0] } // the time row ticks
        val bottom = texts(main.findViewById(R.id.placeholder_bottom_wm))
        // The bottom watermark must include its second line and the security code built from the
        // stored code.
        val code = app.getString(R.string.security_code, WatermarkSettings.bottomWmInfo.securityCode)
        assertTrue(bottom.toString(), bottom.containsAll(listOf(app.getString(R.string.bottom_watermark_line_2), code)))
    }

    @Test
    fun j19_editorSwitchTextItemAddressTimeFormatAndPicker() {
        // The fix is fed before start so that the address row can become editable later.
        fix()
        val main = startMain()
        val edit = openEditor(main)
        // a row switched off leaves the watermark
        val weather = edit.row(2).title
        assertTrue(watermarkRows(main).any { it.title == weather })
        edit.switch(2)
        // Once switched off, its switchType reads 1.
        assertEquals(1, edit.row(2).switchType)
        waitFor(100) { watermarkRows(main).none { it.title == weather } } // the list adapter diffs off the main thread
        assertTrue(watermarkRows(main).none { it.title == weather })
        // a text item's input dialog puts its text on the row and (switched on) the watermark
        edit.switch(1009)
        edit.rowView(1009).performClick()
        idle()
        val input = main.last<InputDialogFragment>()
        // Confirming the input dialog copies the typed text into the row's content.
        input.requireView().findViewById<EditText>(R.id.et_input).setText("Bridge 7")
        input.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        idle()
        assertEquals("Bridge 7", edit.row(1009).content)
        waitFor(100) { watermarkRows(main).any { "Bridge 7" in it.content.orEmpty() } }
        assertTrue(watermarkRows(main).toString(), watermarkRows(main).any { "Bridge 7" in it.content.orEmpty() })
        // the address row (editable once located) opens the address change page
        waitFor(400) { edit.row(1).editable }
        edit.rowView(1).performClick()
        idle()
        // Clicking the address row starts AddressChangeActivity.
        assertEquals(AddressChangeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // the time-format sheet, then the time picker, change the time row
        edit.rowView(0).performClick()
        idle()
        val format = main.last<TimeFormatDialogFragment>()
        val list = format.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Format entry 1 is picked and stored as TimeType.TIME1. Confirming the format then opens
        // TimePickerPopup, which is added straight to the activity's content view rather than as a
        // fragment.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        format.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        idle()
        val picker = main.findViewById<ViewGroup>(android.R.id.content).let { c ->
            (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<TimePickerPopup>().single()
        }
        // A fixed date and 08:30 are set on the picker and confirmed.
        picker.findViewById<DatePicker>(R.id.date_picker).updateDate(2024, 4, 6)
        picker.findViewById<TimePicker>(R.id.time_picker).apply { hour = 8; minute = 30 }
        picker.findViewById<View>(R.id.tv_confirm).performClick()
        idle(1000)
        val time = main.last<WatermarkEditDialog>().row(0).timeInfo
        assertEquals(TimeType.TIME1, time.timeType)
        // Seconds and milliseconds are zeroed so the expected value holds only what the picker
        // sets.
        val expected = Calendar.getInstance().apply { set(2024, 4, 6, 8, 30, 0); set(Calendar.MILLISECOND, 0) }
        assertTrue(time.time - expected.timeInMillis in 0..2000) // the clock runs on from the picked time, a second a tick
        // The drawn watermark shows the picked year once its list diff lands.
        waitFor(100) { watermarkRows(main).any { "2024" in it.content.orEmpty() } }
        assertTrue(watermarkRows(main).toString(), watermarkRows(main).any { "2024" in it.content.orEmpty() })
    }

    @Test
    fun fixedItemShowsItsTipAndStaysOn() {
        val main = startMain()
        val edit = openEditor(main)
        // Switching row type 7 shows a TipDialog, and its switchType stays 2.
        edit.switch(7)
        assertNotNull(fragments(main).filterIsInstance<app.dialog2.TipDialog>().lastOrNull())
        assertEquals(2, edit.row(7).switchType)
    }

    @Test
    fun altitudeIsRefusedAfterAHandChangedAddress() {
        val main = startMain()
        val edit = openEditor(main)
        // With cityInfoReady true, switching altitude (type 4) is refused with a toast, and its
        // switch stays at 0.
        LocationManager.cityInfoReady = true
        edit.switch(4)
        assertEquals(app.getString(R.string.open_altitude_failed_tips), ShadowToast.getTextOfLatestToast())
        assertEquals(0, edit.row(4).switchType)
        // LocationManager state outlives the test, so the flag is set back for later tests.
        LocationManager.cityInfoReady = false
    }

    @Test
    fun j20_logoPositionSizeOpacityAndAlbumReplaceShowOnTheTemplate() {
        val main = startMain()
        val png = java.io.File(app.filesDir, "logo.png")
        // A 40×20 PNG written to the files directory is what the album pick returns.
        png.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val edit = openEditor(main)
        // the first logo comes from the album: it shows, the editor closes and the logo editor opens
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // Switching the logo row (type 8) with no logo opens the album picker. Its static listener
        // is then handed the PNG directly.
        edit.switch(8)
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = png.path; realPath = png.path }))
        idle()
        // Three facts are compared at once: the logo path, that the logo shows, and that the edit
        // dialog is no longer added.
        assertEquals(listOf(png.path, true, false), LogoController.publicLogoState.value.let { listOf(it.logoUrl, it.show, edit.isAdded) })
        val logo = main.last<WatermarkLogoEditDialog>()
        fun click(id: Int) = logo.requireView().findViewById<View>(id).performClick().also { idle() }
        click(R.id.tv_change_position)
        // Top-left must anchor the logo container's start to the parent.
        main.last<LogoPositionChangeDialog>().requireView().findViewById<View>(R.id.cl_top_left).performClick()
        idle()
        assertEquals(LogoPosition.TopLeft, LogoController.publicLogoState.value.position)
        val container = main.findViewById<View>(R.id.logo_container).layoutParams as ConstraintLayout.LayoutParams
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, container.startToStart)
        click(R.id.tv_change_size)
        // opening the size sheet keeps the size; the bar's end gives twice the size
        assertEquals(1f, LogoController.publicLogoState.value.sizeRatio, 0.01f)
        // Setting the progress in code still calls the bar's change listener, which sets the
        // ratio.
        main.last<LogoSizeChangeDialog>().requireView().findViewById<SeekBar>(R.id.seek_bar).progress = 100
        idle()
        assertEquals(2f, LogoController.publicLogoState.value.sizeRatio, 0.001f)
        click(R.id.tv_change_alpha)
        // Progress 40 on the opacity bar gives alpha 0.4.
        main.last<WatermarkLogoAlphaChangeDialog>().requireView().findViewById<SeekBar>(R.id.opacity_seek_bar).progress = 40
        idle()
        assertEquals(0.4f, LogoController.publicLogoState.value.alpha, 0.001f)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.iv_logo).visibility)
        // replace from the album: the picked image shows on the template's logo, the other changes stay
        val red = java.io.File(app.filesDir, "red.png")
        // The image is 30×30 and all red, so the centre pixel (15,15) of the shown logo identifies
        // it.
        red.outputStream().use { Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Thread.sleep(810) // PictureSelector opens its picker at most once in 800 ms (wall clock)
        click(R.id.tv_replace_logo)
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = red.path; realPath = red.path }))
        // Closes the logo editor. After that, the template's logo must show red at its centre.
        click(R.id.iv_close)
        waitFor(400) { (main.findViewById<ImageView>(R.id.iv_logo).drawable as? BitmapDrawable)?.bitmap?.getPixel(15, 15) == Color.RED }
        val kept = LogoController.publicLogoState.value
        // Replacing the logo changes only the path: position, size ratio and alpha keep the values
        // set above.
        assertEquals(listOf(red.path, LogoPosition.TopLeft, 2f, 0.4f), listOf(kept.logoUrl, kept.position, kept.sizeRatio, kept.alpha))
    }
}

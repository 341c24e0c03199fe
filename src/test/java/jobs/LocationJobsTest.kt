/*
 * Robolectric tests for the location pages and the camera watermark. A GPS fix is fed through the
 * shadow of the platform LocationManager. Each wait moves the main looper in 400 ms steps while IO
 * threads work in real time. setUp clears the published location and the weather service's last
 * location so each test locates again. Helpers collect the visible texts of a view tree, the
 * attached rows of a RecyclerView and the location the watermark holds. main, changePage and
 * poiPage bring up the pages most tests start from.
 */
package jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location.config.LocationLevelPref
import app.location.text.LocationMessages
import app.settings.AppSettings
import com.baidu.mapapi.favorite.FavoriteManager
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import com.baidu.standin.Places
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.cam.ui.main.MainActivity
import com.syderia.location.LocationManager
import com.syderia.location.ui.change.AddressChangeActivity
import com.syderia.location.ui.level.AddressLevelActivity
import com.syderia.location.ui.location.LocationActivity
import com.syderia.widget.base.BaseWatermarkView
import com.didi.drouter.api.DRouter
import locationweather.LocationWeatherService
import weather.WeatherProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** J28-J32: the location jobs on the place file (`baidu.places`) with fixes fed through Robolectric. */
@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppSettings.confirmConceal = true
        // Cleared so that a location published by an earlier test cannot satisfy this test's
        // waits.
        LocationManager.locationInfoFlow.value = null
        // Each test locates anew, as a new start of the app does.
        (DRouter.build(WeatherProvider::class.java).getService() as LocationWeatherService).lastLocation = null
    }

    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Feeds a GPS fix (WGS84). */
    private fun fix(lat: Double, lng: Double, alt: Double = 44.0) {
        // This is the platform LocationManager's shadow, not the app's LocationManager imported
        // above. The default altitude of 44.0 is what j28 expects back as "44.0".
        val lm = app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(lm).simulateLocation(Location("gps").apply {
            latitude = lat; longitude = lng; altitude = alt; time = System.currentTimeMillis()
        })
    }

    /** Idles the main looper until [done] (IO work runs on its own threads). */
    private fun idle(done: () -> Boolean = { false }) {
        // Up to 40 rounds of 400 ms looper time and a 25 ms sleep, about 16 s of looper time. It
        // returns quietly if done never holds, and the default done runs all 40 rounds.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * Views whose visibility is not VISIBLE drop out with their whole subtree. Other text is
     * collected depth-first in child order.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOfNotNull((v as? TextView)?.text?.toString())
    }

    /**
     * Only rows currently attached are returned, not the adapter's full list.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }

    /** The row at [i], scrolled into view. */
    private fun row(rv: RecyclerView, i: Int): View {
        // An off-screen position has no view holder until a layout pass after the scroll, hence
        // the wait.
        rv.scrollToPosition(i)
        idle { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** What the watermark over the camera holds. */
    private fun watermark(main: Activity) = main.findViewById<BaseWatermarkView<*>>(com.xaldxs.timegps.camera.R.id.placeholder_watermark_content)
        .getWatermarkInfo().location.data

    /**
     * Opens the camera after the Beijing fix and waits until the watermark holds the expected
     * place name and some visible text carries a ℃ sign, so the weather has arrived.
     */
    private fun main(): Activity {
        grant()
        fix(39.9031, 116.3914)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { watermark(main).displayAddr == "天安门广场" && texts(main.window.decorView).any { "℃" in it } }
        return main
    }

    @Test
    fun j28_fixFeedsPoiCoordinatesAltitudeAndWeatherToTheWatermark() {
        val main = main()
        val info = watermark(main)
        assertEquals("天安门广场", info.displayAddr)
        assertEquals("44.0", info.altitude)
        // The watermark stores converted coordinates, so the check compares with the BD-09
        // latitude of the WGS-84 fix, within 1e-9.
        assertEquals(Places.wgs84ToBd09(39.9031, 116.3914)[0], info.latitude, 1e-9)
        // The weather text is searched among all visible texts of the window, and the address
        // among the watermark's rows.
        assertTrue(texts(main.window.decorView).contains("晴 3℃"))
        val rows = main.findViewById<BaseWatermarkView<*>>(com.xaldxs.timegps.camera.R.id.placeholder_watermark_content).getWatermarkInfo().dataList
        assertTrue(rows.toString(), rows.any { it.content == "天安门广场" })
    }

    @Test
    fun j28_aFixUnderThreeMinutesIsReused() {
        grant()
        fix(39.9031, 116.3914)
        val service = LocationWeatherService()
        val got = arrayListOf<WatermarkLocationInfo>()
        // The first callback receives the located place before any weather arrives; the second
        // callback is unused here.
        service.fetchWeather({ got.add(it) }, {})
        idle { got.isNotEmpty() }
        // The new fix is a different place, yet the second fetch still reports the first address
        // because the earlier result is reused.
        fix(31.2397, 121.4998) // Shanghai, not asked for
        service.fetchWeather({ got.add(it) }, {})
        // A plain idle runs all 40 rounds, giving the second fetch time to report.
        idle()
        assertEquals("天安门广场", got.last().displayAddr)
    }

    @Test
    fun j28_locationOffShowsTheStatusTextAndNoPermissionItsOwn() {
        grant()
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val rows = main.findViewById<BaseWatermarkView<*>>(com.xaldxs.timegps.camera.R.id.placeholder_watermark_content).getWatermarkInfo().dataList
        // With location turned off, a watermark row shows the not_grant_gps_permission text.
        assertTrue(rows.toString(), rows.any { it.content == app.getString(com.xaldxs.timegps.camera.R.string.not_grant_gps_permission) })
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        // With location back on but permission denied, the status text becomes a different string,
        // not_grant_location_permission.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals(app.getString(com.xaldxs.timegps.camera.R.string.not_grant_location_permission), LocationMessages.locationStatusText())
    }

    private fun changePage(): AddressChangeActivity {
        grant()
        // The page starts from a published location instead of a fix: BD-09 coordinates with
        // province, city, district and name filled in. The helper then waits for the nearby list
        // to load.
        LocationManager.locationInfoFlow.value = WatermarkLocationInfo(
            latitude = Places.wgs84ToBd09(39.9031, 116.3914)[0], longitude = Places.wgs84ToBd09(39.9031, 116.3914)[1],
            province = "北京市", city = "北京市", district = "东城区", displayAddr = "天安门广场"
        )
        val page = Robolectric.buildActivity(AddressChangeActivity::class.java).setup().get()
        idle { page.nearbyList.isNotEmpty() }
        return page
    }

    @Test
    fun j29_changeAddress_searchMapMoveConfirmHistoryFavourite() {
        val page = changePage()
        // keyword suggestion in the city
        page.binding.etSearch.setText("故宫")
        idle { page.nearbyList.any { it.address == "故宫博物院" } }
        assertEquals("故宫博物院", page.nearbyList.first().address)
        // a map move: reverse geocode, nearby list by distance, labels
        val bd = Places.wgs84ToBd09(31.2397, 121.4998)
        // The map takes BD-09 points, so the Shanghai WGS-84 coordinates go through the same
        // conversion the app uses.
        page.baiduMap!!.setMapStatus(MapStatusUpdateFactory.newLatLng(LatLng(bd[0], bd[1])))
        idle { page.nearbyList.firstOrNull()?.address == "东方明珠" }
        // The whole list is compared, so both its contents and the distance order matter.
        assertEquals(listOf("东方明珠", "上海中心大厦"), page.nearbyList.map { it.address })
        assertEquals("上海市", page.binding.tvProvince.text.toString())
        // favourite on and off
        val star = row(page.binding.rvAddress, 0).findViewById<View>(com.xaldxs.timegps.camera.R.id.iv_collection)
        star.performClick()
        assertEquals(listOf("东方明珠"), FavoriteManager.getInstance().allFavPois.map { it.poiName })
        Thread.sleep(350) // the click throttle
        star.performClick()
        assertTrue(FavoriteManager.getInstance().allFavPois.isNullOrEmpty())
        // pick, confirm: history, watermark address, finish
        row(page.binding.rvAddress, 0).performClick()
        page.binding.tvSave.performClick()
        idle { File(app.filesDir, "location/history/history_location.json").exists() }
        assertEquals("东方明珠", LocationManager.locationInfoState.value!!.displayAddr)
        assertTrue(page.isFinishing)
        assertTrue(File(app.filesDir, "location/history/history_location.json").readText().contains("东方明珠"))
    }

    @Test
    fun j29_historyHasNoDuplicatesAndAKeywordWithoutMatchEmptiesTheList() {
        val page = changePage()
        row(page.binding.rvAddress, 0).performClick()
        page.binding.tvSave.performClick()
        idle { File(app.filesDir, "location/history/history_location.json").exists() }
        // Each changePage builds a new activity over the same files directory, so its history is
        // read back from the file the first save wrote.
        val again = changePage()
        assertEquals(1, again.historyList.size)
        row(again.binding.rvAddress, 0).performClick()
        again.binding.tvSave.performClick()
        // Saving the same place a second time must not add another entry, so the size stays 1.
        idle()
        assertEquals(1, again.historyList.size)
        val third = changePage()
        // A keyword with no match must empty both the data list and the attached rows.
        third.binding.etSearch.setText("没有这个地方")
        idle { third.nearbyList.isEmpty() && rows(third.binding.rvAddress).isEmpty() }
        assertEquals(0, third.addressAdapter.itemCount)
    }

    @Test
    fun j29_searchStillWorksAfterThePagePauses() {
        // Unlike changePage, this neither grants permission nor publishes a location before
        // opening the page.
        val controller = Robolectric.buildActivity(AddressChangeActivity::class.java).setup()
        controller.pause().resume()
        val page = controller.get()
        page.binding.etSearch.setText("灵隐")
        idle { page.nearbyList.isNotEmpty() }
        assertEquals("灵隐寺", page.nearbyList.first().address)
    }

    @Test
    fun j30_provinceCityPopupListsAndReloads() {
        val page = changePage()
        // The popup opens inside the page's window, so its two lists are found from the decor
        // view.
        page.binding.llProvince.performClick()
        idle()
        val root = page.window.decorView
        val provinces = root.findViewById<RecyclerView>(com.xaldxs.timegps.camera.R.id.rv_province)
        val cities = root.findViewById<RecyclerView>(com.xaldxs.timegps.camera.R.id.rv_city)
        // Rows are compared by their flattened visible texts. The second list starts with the
        // entries of the current province.
        assertEquals(listOf("北京市", "上海市", "广东省", "浙江省"), rows(provinces).flatMap { texts(it) })
        assertEquals(listOf("东城区", "朝阳区"), rows(cities).flatMap { texts(it) })
        // Index 3 is the fourth province. Choosing it reloads the second list, and choosing that
        // list's first entry reloads the nearby list for that city.
        rows(provinces)[3].performClick()
        idle { rows(cities).flatMap { texts(it) } == listOf("杭州市", "宁波市") }
        rows(cities)[0].performClick()
        idle { page.nearbyList.firstOrNull()?.city == "杭州市" }
        assertEquals("杭州市", page.binding.tvCity.text.toString())
        // Once a city is chosen the popup closes, so rv_city no longer exists in the window.
        assertEquals(null, page.window.decorView.findViewById<View>(com.xaldxs.timegps.camera.R.id.rv_city))
    }

    private fun poiPage(main: Activity): LocationActivity {
        // Tapping second_panel records a start of LocationActivity. The test checks its class and
        // builds the page from that intent.
        main.findViewById<View>(com.xaldxs.timegps.camera.R.id.second_panel).performClick()
        idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LocationActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(LocationActivity::class.java, started).setup().get()
        idle { page.adapter.currentList.isNotEmpty() }
        return page
    }

    @Test
    fun j31_levelRowsStoreTheLevelAndTheWatermarkFollows() {
        val main = main()
        // Here LocationActivity is built without an intent. Its hint text opens the level page,
        // whose intent is taken from the recorded starts.
        val lp = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        idle { lp.adapter.currentList.isNotEmpty() }
        lp.binding.hintText.performClick()
        val level = Robolectric.buildActivity(AddressLevelActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        val list = level.mBinding.list
        assertEquals(listOf("北京市", "东城区", "北京市北京市", "北京市东城区", "北京市东城区东华门街道", "北京市北京市东城区东华门街道"),
            level.adapter.currentList.map { it.title })
        // Picking the row at index 4 stores 4 as the address level, and the watermark address
        // becomes that row's title.
        row(list, 4).performClick()
        idle { watermark(main).displayAddr == "北京市东城区东华门街道" }
        assertEquals(4, LocationLevelPref.addressLevel)
        assertEquals("北京市东城区东华门街道", watermark(main).displayAddr)
    }

    @Test
    fun j32_poiChooser_nearbyFirstTaggedSearchAndResult() {
        val main = main()
        val page = poiPage(main)
        assertTrue(texts(row(page.binding.list, 0)).contains("天安门广场"))
        // Of the first two rows, only the first carries a label.
        assertTrue(page.adapter.currentList[0].hasLabel && !page.adapter.currentList[1].hasLabel)
        page.binding.etSearch.setText("国贸")
        // Unlike the address page, this search runs on the IME search action after the text is
        // set.
        page.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle { page.adapter.currentList.map { it.name } == listOf("国贸大厦") }
        val target = row(page.binding.list, 0).findViewById<View>(com.xaldxs.timegps.camera.R.id.content_layout)
        assertTrue(target.height > 0) // the row's tap target has a size
        target.performClick()
        idle { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The picked place comes back as a Parcelable extra under location_result.
        val info = shadowOf(page).resultIntent.getParcelableExtra("location_result", WatermarkLocationInfo::class.java)!!
        assertEquals("国贸大厦", info.displayAddr)
        // The camera's result callback hands the pick on: the watermark shows it, at the fix's coordinates.
        // (Its window shown as the system shows it; Robolectric leaves it GONE, so the watermark's flows wait.)
        (main.window.decorView.parent as android.view.ViewRootImpl).dispatchAppVisibility(true)
        // receiveResult hands the camera activity the page's result, with the page's own intent as
        // the request.
        shadowOf(main).receiveResult(page.intent, Activity.RESULT_OK, shadowOf(page).resultIntent)
        idle { watermark(main).displayAddr == "国贸大厦" }
        assertEquals("国贸大厦", watermark(main).displayAddr)
        assertEquals(Places.wgs84ToBd09(39.9031, 116.3914)[0], watermark(main).latitude, 1e-9)
    }

    @Test
    fun j32_aSearchWithoutMatchShowsTheEmptyText() {
        grant()
        fix(39.9031, 116.3914)
        // Opened on its own after a fix, without the camera page. The empty state appears only
        // after the search action.
        val page = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        idle { page.adapter.currentList.isNotEmpty() }
        page.binding.etSearch.setText("没有这个地方")
        page.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle { page.binding.stateView.isShown }
        // texts skips hidden children, so the state view shows exactly one visible text.
        assertEquals(listOf("暂无数据"), texts(page.binding.stateView))
    }
}

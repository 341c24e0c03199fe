/*
 * Tests the settings dialog opened from the camera screen and each page it leads to under
 * Robolectric: about, feedback, web page, contact mail and log-off. Every test begins from
 * freshStart(). Those needing the camera screen go through startApp() and open Main from the
 * intent it produced. Each check reads what the UI leaves behind: the started intent's component
 * or extras, the latest toast or dialog, a logged analytics event, or stored VIP and trial state.
 */
package jobs

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.webkit.WebView
import app.config.ScreenSnapshotConfig
import app.settings.AppSettings
import callback.AuthListener
import callback.FeatureGate
import callback.VipFallback
import com.didi.drouter.router.Request
import com.huawei.hms.iap.StubBilling
import com.huawei.hms.support.account.StubAccount
import com.syderia.cam.ui.main.MainActivity
import com.syderia.cam.ui.setting.CameraSettingActivity
import com.syderia.cam.ui.splash.SplashActivity
import com.syderia.common.ui.webview.WebViewActivity
import com.syderia.member.page.MemberActivity
import com.syderia.setting.ui.about.AboutUsActivity
import com.syderia.setting.ui.feedback.UserFeedbackActivity
import com.tools.pay.Pay
import com.xaldxs.timegps.camera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * Runs before every test, so none depends on state another left.
     */
    @Before
    fun setUp() = freshStart()

    private fun mainScreen(): MainActivity {
        // Picks Main's intent from those the start produced. first() throws if Main was never
        // started.
        val main = startApp().first { it.component?.className == MainActivity::class.java.name }
        return open(MainActivity::class.java, main).also { idle(1000) }
    }

    /** The settings dialog as the camera screen's settings button opens it. */
    private fun settingsDialog(main: MainActivity): Dialog {
        // The settings button shows a plain Dialog, not a fragment. It is read back as the latest
        // dialog, so nothing else may open between the click and the read.
        click(main.findViewById(R.id.iv_setting))
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun j33_settingsDialogFromCameraScreen() {
        val main = mainScreen()
        val dialog = settingsDialog(main)
        // The account row's text begins with an ID label.
        assertTrue(dialog.findViewById<TextView>(R.id.name).text.startsWith("ID:"))
        // A fresh start has no VIP, so only the non-VIP banner shows.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.fl_banner_no_vip).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.fl_banner_vip).visibility)
        // Each row mapped to the activity its click must start. The loop checks them one by one,
        // reading each started intent in turn.
        val rows = mapOf(
            R.id.item_about_us to AboutUsActivity::class.java,
            R.id.item_user_feedback to UserFeedbackActivity::class.java,
            R.id.item_setting to CameraSettingActivity::class.java,
            R.id.tv_open_vip to MemberActivity::class.java,
        )
        for ((id, cls) in rows) {
            click(dialog.findViewById(id))
            assertEquals(cls.name, started()!!.component!!.className)
        }
        // The contact row opens another dialog instead of an activity, so the latest dialog
        // changes.
        click(dialog.findViewById(R.id.item_contract_service))
        assertTrue(ShadowDialog.getLatestDialog() != dialog)
    }

    @Test
    fun j34_aboutUs() {
        val about = open(AboutUsActivity::class.java, Intent())
        assertTrue(about.findViewById<TextView>(R.id.tv_version).text.contains("1.0.0"))
        click(about.findViewById(R.id.container_privacy))
        val page = started()!!
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        // Both legal pages open the web page activity, with the URL taken from string resources.
        assertEquals(about.getString(R.string.privacy_url), page.getStringExtra("url_tag"))
        click(about.findViewById(R.id.container_user_agreement))
        assertEquals(about.getString(R.string.tos_url), started()!!.getStringExtra("url_tag"))
        // Read first so the check works whichever way the flag starts.
        val before = ScreenSnapshotConfig.isEnableScreenSnapshot2()
        // Five taps on the app icon, with only idle(100) between them, flip the screenshot flag.
        repeat(5) { about.findViewById<View>(R.id.iv_app).performClick(); idle(100) }
        assertNotEquals(before, ScreenSnapshotConfig.isEnableScreenSnapshot2())
    }

    @Test
    fun aboutUs_slowTapsDoNotToggle() {
        val about = open(AboutUsActivity::class.java, Intent())
        val before = ScreenSnapshotConfig.isEnableScreenSnapshot2()
        // The same five taps spaced 510 ms apart in real time must leave the flag unchanged.
        repeat(5) { about.findViewById<View>(R.id.iv_app).performClick(); Thread.sleep(510) }
        assertEquals(before, ScreenSnapshotConfig.isEnableScreenSnapshot2())
    }

    @Test
    fun j35_feedback() {
        val page = open(UserFeedbackActivity::class.java, Intent())
        val submit = page.findViewById<View>(R.id.tv_submit)
        // Submitting with nothing typed gives the empty-feedback toast.
        click(submit)
        assertEquals(page.getString(R.string.empty_feedback_tips), ShadowToast.getTextOfLatestToast())
        page.findViewById<EditText>(R.id.et_feedback_content).setText("The map is slow")
        page.findViewById<EditText>(R.id.et_contract_content).setText("me@example.org")
        // The second submit, with both fields filled, succeeds.
        click(submit)
        assertEquals(page.getString(R.string.feedback_success_tips), ShadowToast.getTextOfLatestToast())
        // The latest "feedback" event carries the typed text under the keys "question" and
        // "contract".
        val event = analytics.EventTracker.events.last { it.name == "feedback" }
        assertEquals(mapOf("question" to "The map is slow", "contract" to "me@example.org"), event.params)
        // A third submit after success shows the repeat tip and closes the page.
        click(submit)
        assertEquals(page.getString(R.string.feedback_repeat_tips), ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
    }

    @Test
    fun j36_webPageLoadsItsUrlAndBackCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("url_tag", "http://127.0.0.1:9/page").putExtra("url_title", "Terms")
        val page = open(WebViewActivity::class.java, intent)
        // Robolectric's WebView shadow records the URL it was asked to load, so no network is
        // touched.
        assertEquals("http://127.0.0.1:9/page", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("Terms", page.findViewById<TextView>(R.id.title_text).text)
        // The back button finishes the page.
        click(page.findViewById(R.id.back_btn))
        assertTrue(page.isFinishing)
    }

    @Test
    fun j37_contactDialogSendsMail() {
        val main = mainScreen()
        click(settingsDialog(main).findViewById(R.id.item_contract_service))
        val contact = ShadowDialog.getLatestDialog()
        val email = main.getString(R.string.email)
        // The contact dialog's text names the address from the string resource.
        assertTrue(contact.findViewById<TextView>(R.id.tv_desc).text.contains(email))
        // The right button starts a SENDTO intent whose data is that address as a mailto URI.
        click(contact.findViewById(R.id.tv_right))
        val mail = started()!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:$email", mail.data.toString())
    }

    @Test
    fun j38_logOffClearsStoresAndPurchase() {
        val main = mainScreen()
        // Sets up state that log-off must undo: two trials left, and a valid VIP fallback expiring
        // one day ahead (86,400,000 ms = 24 × 60 × 60 × 1000). The precondition assertion makes
        // sure the later false comes from log-off.
        AppSettings.leftFreeTrialCount = 2
        VipFallback.setLastSubValid(true)
        VipFallback.lastExpireAt = System.currentTimeMillis() + 86_400_000L
        assertTrue(VipFallback.fallbackVip())
        // The log-off row opens a confirmation, and its right button confirms.
        click(settingsDialog(main).findViewById(R.id.item_logoff))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right))
        // Stops here: one second later the code restarts the process, which a test cannot follow.
        assertEquals(main.getString(R.string.unregister_tip), ShadowToast.getTextOfLatestToast())
        // After log-off, the fallback no longer grants VIP, the trial count is back to five and
        // the open id is cleared.
        assertFalse(VipFallback.fallbackVip())
        assertEquals(5, AppSettings.leftFreeTrialCount)
        assertEquals(null, VipFallback.openId)
    }
}

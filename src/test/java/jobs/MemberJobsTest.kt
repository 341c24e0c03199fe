/*
 * Drives the membership flows under Robolectric: the member page with its plan list, pay button
 * and quit dialog, the sign-in dialog before a purchase, the subscription info page, the purchase
 * sync on resume, and the free share trial that ends on the member page. Each test starts from
 * freshStart in setUp. It then reaches its screen either through the intents startApp returns or
 * by building the activity directly. Billing and account answers come from StubBilling and
 * StubAccount, which a test fills before the code reads them. Tests that need the paying path set
 * the manufacturer to HUAWEI through ShadowBuild; without it the purchase answers with the
 * not-supported message.
 */
package jobs

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.ScreenSnapshotConfig
import callback.LoginDialog
import callback.VipFallback
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.StubBilling
import com.huawei.hms.support.account.StubAccount
import com.huawei.hms.support.account.result.AuthAccount
import com.syderia.cam.ui.main.MainActivity
import com.syderia.cam.ui.puzzle.PuzzlePreviewActivity
import com.syderia.common.ui.webview.WebViewActivity
import com.syderia.member.page.MemberActivity
import com.tools.pay.SubInfoActivity
import com.xaldxs.timegps.camera.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MemberJobsTest {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), used to backdate purchaseTime and to put
     * expirationDate a day before or 30 days after now.
     */
    private val day = 86_400_000L

    /**
     * freshStart runs before every test, and each test sets its own manufacturer, stubs or flags
     * before it opens a screen.
     */
    @Before
    fun setUp() = freshStart()

    /** The member page as the splash opens it for a non-VIP under the gate, once its plans are shown. */
    private fun memberPage(): MemberActivity {
        // startApp returns the intents the app started, and the member one is picked by component
        // class; first throws if the splash never opened the member page.
        val intent = startApp().first { it.component?.className == MemberActivity::class.java.name }
        val page = open(MemberActivity::class.java, intent)
        // The plan list fills later, so the page is returned only once its adapter holds at least
        // one item; idle then drains whatever that fill posted.
        waitFor { plans(page).adapter!!.itemCount > 0 }
        idle()
        return page
    }

    private fun plans(page: MemberActivity) = page.findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * Builds the purchase JSON that StubBilling hands back. purchaseTime is a day ago, and expires
     * becomes expirationDate, so now + 30 days gives a live subscription and now − day an expired
     * one. renewPrice 1800 shows in j41 as 18元 once ".00" is removed.
     */
    private fun purchase(kind: Int, expires: Long) = JSONObject().put("productId", "vip_month_sub")
        .put("kind", kind).put("purchaseTime", System.currentTimeMillis() - day).put("expirationDate", expires)
        .put("purchaseState", 0).put("purchaseToken", "t1").put("renewPrice", 1800).put("autoRenewing", true)
        .toString()

    @Test
    fun j39_memberPage() {
        val page = memberPage()
        // FLAG_SECURE is set by default; memberPage_snapshotSettingLiftsFlagSecure checks the
        // opposite case.
        assertTrue(page.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        val fragment = page.memberFragment!!
        // There are three plans and vip_month_sub is preselected. Clicking the row at position 1
        // must switch the selection to vip_year and change the pay button's text.
        assertEquals(3, plans(page).adapter!!.itemCount)
        assertEquals("vip_month_sub", fragment.selectedSku!!.productId)
        val payBtn = page.findViewById<TextView>(R.id.pay_btn)
        val firstText = payBtn.text.toString()
        click(plans(page).findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals("vip_year", fragment.selectedSku!!.productId)
        assertTrue(payBtn.text.toString() != firstText)
        // With the agreement box unchecked, the pay click first shows a confirm dialog, and its ok
        // button carries the purchase on.
        page.findViewById<CheckBox>(R.id.checkbox).isChecked = false
        click(payBtn)
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm.isShowing)
        click(confirm.findViewById(R.id.ok))
        // Not a Huawei device: the purchase answers with the code's own message.
        val tip = page.supportFragmentManager.fragments.last { it is app.dialog2.TipDialog } as app.dialog2.TipDialog
        // last picks the newest TipDialog if several were added; its tv_desc holds the
        // not-supported text.
        assertEquals(page.getString(R.string.device_not_support_huawei_pay),
            tip.dialog!!.findViewById<TextView>(R.id.tv_desc).text.toString())
    }

    @Test
    fun memberPage_firstBackWithRenewalPlanShowsQuitDialog() {
        val page = memberPage()
        // The first back press is caught. The quit dialog shows as a child fragment tagged
        // MemberQuitDialog, openVipTime2 is recorded as a positive value, and the page does not
        // finish.
        page.onBackPressed()
        idle()
        val quit = page.memberFragment!!.childFragmentManager.findFragmentByTag("MemberQuitDialog") as vip.quit.VipQuitDialog
        assertTrue(quit.shown)
        assertTrue(com.syderia.member.VipTimeStore.openVipTime2 > 0)
        assertFalse(page.isFinishing)
    }

    @Test
    fun memberPage_snapshotSettingLiftsFlagSecure() {
        // Set before the page opens, because the window flag is read right after memberPage
        // returns.
        ScreenSnapshotConfig.isEnableScreenSnapshot2 = true
        val page = memberPage()
        assertEquals(0, page.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }

    @Test
    fun j40_loginDialog() {
        // With a HUAWEI manufacturer and the box checked, the pay click opens LoginDialog instead
        // of the not-supported tip.
        ShadowBuild.setManufacturer("HUAWEI")
        val page = memberPage()
        page.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        click(page.findViewById(R.id.pay_btn))
        val login = ShadowDialog.getLatestDialog() as LoginDialog
        val box = login.findViewById<CheckBox>(R.id.checkbox)!!
        (box.text as Spanned).getSpans(0, box.text.length, ClickableSpan::class.java).first().onClick(box)
        idle()
        assertEquals(WebViewActivity::class.java.name, started()!!.component!!.className)
        // With the box unchecked, the login button shows a different dialog on top of LoginDialog.
        // That dialog is dismissed so the next steps work on LoginDialog again.
        box.isChecked = false
        click(login.findViewById(R.id.btn)!!)
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(ask !== login && ask.isShowing)
        ask.dismiss()
        // Checked, no account: the silent sign-in fails, the HMS sign-in page opens and answers no.
        box.isChecked = true
        click(login.findViewById(R.id.btn)!!)
        // The sign-in page is started for a result, and answering RESULT_CANCELED must leave a
        // toast.
        val signIn = shadowOf(page).nextStartedActivityForResult
        assertEquals("com.huawei.hms.account.signIn", signIn.intent.action)
        shadowOf(page).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertNotNull(ShadowToast.getTextOfLatestToast())
        // With a test's account it goes on: signed in, the dialog closes and the purchase starts.
        StubAccount.signInForTest(AuthAccount("u1", "o1", "Tester", null))
        click(login.findViewById(R.id.btn)!!)
        assertFalse(login.isShowing)
        assertEquals("o1", VipFallback.openId)
        assertTrue(page.supportFragmentManager.fragments.any { it is app.dialog2.TipDialog })
    }

    @Test
    fun j41_subscriptionInfo() {
        ShadowBuild.setManufacturer("HUAWEI")
        startApp()
        // Built directly rather than through startApp's intents; with no purchase granted yet, the
        // empty view shows.
        val controller = Robolectric.buildActivity(SubInfoActivity::class.java).setup()
        val page = controller.get()
        idle()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.empty).visibility)
        StubBilling.grantForTest(IapClient.PriceType.IN_APP_SUBSCRIPTION, purchase(2, System.currentTimeMillis() + 30 * day))
        // The page picks up the grant only after a pause and resume, and then the content view
        // shows the 30-day subscription.
        controller.pause().resume()
        idle()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.content).visibility)
        assertEquals("18元", page.findViewById<TextView>(R.id.next_pay_amount).text.toString().replace(".00", ""))
        assertEquals(page.getString(R.string.pay_sdk_huawei_channel), page.findViewById<TextView>(R.id.pay_channel).text)
        // The next pay date must start with yyyy-MM-dd followed by a space and more text.
        assertTrue(page.findViewById<TextView>(R.id.next_pay_date).text.matches(Regex("\\d{4}-\\d\\d-\\d\\d .*")))
        // Cancelling asks first: the prompt dialog's tv_desc must hold pay_sdk_cancel_sub_prompt.
        click(page.findViewById(R.id.cancel_sub))
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals(page.getString(R.string.pay_sdk_cancel_sub_prompt), prompt.findViewById<TextView>(R.id.tv_desc).text)
    }

    /** MainActivity as the splash starts it, resumed again more than five seconds later. */
    private fun mainScreen() = Robolectric.buildActivity(MainActivity::class.java,
        startApp().first { it.component?.className == MainActivity::class.java.name }).setup()

    /**
     * The 6000 ms step goes past five seconds, so the following resume counts as a late return;
     * the last idle drains the sync that resume starts.
     */
    private fun resumeLater(main: org.robolectric.android.controller.ActivityController<MainActivity>) {
        idle(6000)
        main.pause().resume()
        idle()
    }

    @Test
    fun j42_syncOnResumeMakesValidPurchaseVip() {
        ShadowBuild.setManufacturer("HUAWEI")
        // The grant is placed before mainScreen, so the sync after resumeLater finds a
        // subscription valid for 30 more days.
        StubBilling.grantForTest(IapClient.PriceType.IN_APP_SUBSCRIPTION, purchase(2, System.currentTimeMillis() + 30 * day))
        resumeLater(mainScreen())
        assertTrue(VipFallback.fallbackVip())
    }

    @Test
    fun sync_expiredOrNoPurchaseIsNoVip() {
        ShadowBuild.setManufacturer("HUAWEI")
        // An expiry one day in the past must not count as VIP.
        StubBilling.grantForTest(IapClient.PriceType.IN_APP_SUBSCRIPTION, purchase(2, System.currentTimeMillis() - day))
        val main = mainScreen()
        resumeLater(main)
        assertFalse(VipFallback.fallbackVip())
        // Second case: there is no purchase at all, yet VipFallback is set to say the last
        // subscription was valid until tomorrow. The sync must still leave fallbackVip false, so
        // those stored fields alone do not make a VIP.
        StubBilling.clearForTest()
        VipFallback.setLastSubValid(true)
        VipFallback.lastExpireAt = System.currentTimeMillis() + day
        resumeLater(main)
        assertFalse(VipFallback.fallbackVip())
    }

    @Test
    fun j43_freeTrialOnShare() {
        ShadowBuild.setManufacturer("HUAWEI")
        startApp()
        // An 8×8 JPEG under filesDir gives the preview page a real image path to share.
        val image = File(RuntimeEnvironment.getApplication().filesDir, "puzzle.jpg").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val page = open(PuzzlePreviewActivity::class.java,
            Intent().putExtra("param_image_path", image.path))
        val share = page.findViewById<View>(R.id.description_text)
        // Five free shares. Each one opens a chooser and toasts the count left: 4, 3, 2, 1, and
        // then the no-left text on the fifth.
        for (left in 4 downTo 0) {
            click(share)
            assertEquals(Intent.ACTION_CHOOSER, started()!!.action)
            val shown = if (left > 0) page.getString(R.string.left_free_trial_count, left)
            else page.getString(R.string.no_left_free_trial_count)
            assertEquals(shown, ShadowToast.getTextOfLatestToast())
        }
        // The sixth share opens MemberActivity for a result instead of a chooser.
        click(share)
        val member = shadowOf(page).nextStartedActivityForResult
        assertEquals(MemberActivity::class.java.name, member.intent.component!!.className)
        // The member page answers VIP: the share runs.
        shadowOf(page).receiveResult(member.intent, Activity.RESULT_OK,
            Intent().putExtra("result_param_key", true).putExtra("result_param_code", 10001))
        idle()
        // started() returns a chooser again, so the share went on after the result without another
        // click.
        assertEquals(Intent.ACTION_CHOOSER, started()!!.action)
    }
}

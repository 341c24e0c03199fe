/*
 * Hosts the membership purchase screen: onCreate places a MemberFragment in the container, and the
 * SKU selected there drives every purchase. A purchase runs showConfirmDialog, then preparePay,
 * then doPay, which shows a shared loading dialog and calls Pay.purchaseProduct. memberFragment
 * and loadingDialog are the state these steps share. The loading dialog is closed by the purchase
 * callback and again in onResume. On finish the activity hands its caller a VIP flag and the
 * request code, and the first back press may show a quit dialog.
 */
package com.syderia.member.page

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.didi.drouter.annotation.Router
import com.tools.pay.Pay
import com.syderia.common.ext.getBoolean
import com.syderia.common.ext.transparentBar
import service.ServiceFactory
import analytics.EventTracker
import databinding.ActivityMemberBinding
import app.config.ScreenSnapshotConfig
import app.dialog2.LoadingDialogFragment
import app.dialog2.TipDialog
import app.watermark.BaseActivity
import callback.ConfirmBottomSheetDialog
import callback.FeatureGate
import callback.VipFallback
import dialog.DialogHost
import vip.quit.VipQuitDialog
import com.xaldxs.timegps.camera.R

@Router(path = "/activity/member")
class MemberActivity : BaseActivity() {

    /** The purchase's answer: a failure message (null: the generic one). */
    fun interface PurchaseCallback {
        fun onError(message: String?)
    }

    var memberFragment: MemberFragment? = null
    var loadingDialog: LoadingDialogFragment? = null
    var backPressed = false

    val binding by lazy {
        ActivityMemberBinding.inflate(layoutInflater)
    }
    /**
     * Both page_from and report_func_suffix are read from the launching intent on first access and
     * fall back to "un_know" when absent.
     */
    val pageFrom: String by lazy {
        intent.getStringExtra("page_from") ?: "un_know"
    }
    val reportFuncSuffix: String by lazy {
        intent.getStringExtra("report_func_suffix") ?: "un_know"
    }
    private val isTrailSubscription: Boolean by lazy {
        intent.getBoolean("is_trail_subscription")
    }

    /**
     * Read once; yields 800001 both when the intent is null and when the extra is missing, and
     * finish() echoes it back as result_param_code.
     */
    private val requestCode: Int by lazy {
        intent?.getIntExtra("request_code", 800001)
            ?: 800001
    }

    // 显示确认弹窗
    fun showConfirmDialog() {
        EventTracker.track("vip_click", null)
        // Returns when there is no fragment or no SKU is selected; the click has already been
        // tracked.
        memberFragment?.selectedSku ?: return

        //验证协议
        if (memberFragment?.binding?.agreeCheckBox?.isChecked == true) {
            preparePay()
            return
        }

        val doneText = getString(R.string.pay_sdk_confirm_title_pay)
        val infoText = getString(R.string.pay_sdk_confirm_content_prefix_pay)
        val okText = getString(R.string.pay_sdk_confirm_btn_pay)

        // t1 and t2 are (label, key) pairs handed to the sheet: t1 is always the member rules,
        // while t2 depends on the SKU, e.g. a subscription SKU with isSpecialCase() false gives
        // renewal rules with "SUB", and a non-subscription SKU gives "TOS".
        val isSub = memberFragment?.selectedSku?.isSub == true
        val t1 = getString(R.string.member_ruler) to "VIP_TOS"  //会员规则
        val t2 = if (isSub) {
            if (FeatureGate.isSpecialCase()) {
                getString(R.string.privacy_policy_text) to "PRIVACY"  //隐私策略
            } else {
                getString(R.string.member_renewal_ruler) to "SUB" //续订说明
            }
        } else {
            getString(R.string.member_user_agreement) to "TOS"  //用户协议
        }

        // Confirming resets the fragment's purchase state before the payment flow starts.
        ConfirmBottomSheetDialog(
            this,
            t1,
            t2,
            doneText,
            infoText,
            okText,
            onConfirm = {
                EventTracker.track("confirm_ok", null)
                memberFragment?.resetPurchaseState()
                preparePay()
            }
        ).apply {
            // The show and cancel callbacks are set inside apply, before show(), so they are in
            // place when the sheet appears.
            onShowCallback = {
                EventTracker.track("confirm_show", null)
            }

            onCancelCallback = {
                EventTracker.track("confirm_cancel", null)
            }
        }.show()
    }

    @SuppressLint("LogNotTimber")
    private fun preparePay() {
        // When isSpecialCase() is true the token check is skipped; otherwise a non-empty
        // VipFallback token goes straight to doPay, and a null or empty one first goes through
        // Pay.showPayDialog, whose callback resets the purchase state and then pays.
        val case = FeatureGate.isSpecialCase()
        Log.e("Pay", "preparePay case = " + case)
        if (case) {
            EventTracker.track("pay_special", null)
            doPay()
        } else {
            //正常用户需要验证token状态
            EventTracker.track("pay_normal", null)
            val token = VipFallback.getToken()
            if (!token.isNullOrEmpty()) {
                doPay()
            } else {
                Pay.showPayDialog(this, true, {
                    memberFragment?.resetPurchaseState()
                    doPay()
                }, 8)
            }
        }
    }

    private fun doPay() {
        EventTracker.track("pay_start", null)
        // The loading dialog is created once and reused, shown only if not already showing, and
        // tagged with the current time in milliseconds so each show gets a fresh tag.
        if (loadingDialog?.dialog?.isShowing != true) {
            if (loadingDialog == null) {
                loadingDialog =
                    LoadingDialogFragment().apply { arguments = bundleOf("param:loading_content" to null) }
            }
            loadingDialog?.show(
                supportFragmentManager, "${System.currentTimeMillis()}"
            )
        }
        // With no selected SKU the call gets an empty product id and price type 2.
        Pay.purchaseProduct(
            this, memberFragment?.selectedSku?.productId ?: "",
            memberFragment?.selectedSku?.priceType ?: 2,
        ) {
            // Each time the callback fires, loading ends and a TipDialog shows the given message,
            // or vip_open_fail_tip when it is null.
            loadingDialog?.dismiss()
            val title = getString(R.string.tip)
            val content = it ?: getString(R.string.vip_open_fail_tip)
            val confirm = getString(R.string.confirm)
            TipDialog().apply {
                arguments = bundleOf(
                    "param_title" to title,
                    "param_content" to content,
                    "param_confirm" to confirm,
                )
            }.showDialog(supportFragmentManager)
        }
    }

    override fun finish() {
        // When needsVipCheck() is true the result is the current isVip, falling back to
        // VipFallback.isVipByDefault() when the user state is null; otherwise the caller gets
        // true.
        val intent = Intent()
        intent.putExtra(
            "result_param_key",
            if (FeatureGate.needsVipCheck()) {
                Pay.userState.value?.isVip ?: VipFallback.isVipByDefault()
            } else {
                true
            }
        )
        intent.putExtra("result_param_code", requestCode)
        // The result is set before super.finish() so the caller receives it.
        setResult(RESULT_OK, intent)
        super.finish()
    }

    override fun onBackPressed() {
        // The first press sets backPressed and may show VipQuitDialog; any later press goes
        // straight to the default back handling.
        if (backPressed) {
            super.onBackPressed()
            return
        }
        backPressed = true
        // The dialog appears only when the fragment has a renewal SKU and isSpecialCase() is true;
        // otherwise, or with no fragment (processed is null), the press is handled normally.
        val processed = memberFragment?.let { fragment ->
            val sku = fragment.findRenewalSku()
            //只针对续费用户进行弹窗
            if (sku != null && FeatureGate.isSpecialCase()) {
                VipQuitDialog(
                    sku = sku,
                    finishAction = { fragment.finishActivity() },
                    purchaseAction = { productId: String -> fragment.doPay(productId, sku.priceType) },
                )
                    .apply {
                        dialog?.setOnDismissListener(MemberFragmentDismissListener(fragment))
                    }
                    .show(fragment.childFragmentManager, "MemberQuitDialog")
                true
            } else {
                false
            }
        }
        if (processed != true) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording unless the config enables snapshots.
        if (!ScreenSnapshotConfig.isEnableScreenSnapshot2()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        setContentView(binding.root)
        transparentBar(this, true, false)

        binding.back.setOnClickListener { finish() }
        binding.contact.setOnClickListener(ToolbarActionClickListener(this, 0))

        // commitNowAllowingStateLoss adds the fragment synchronously, so it is attached before
        // onCreate continues; the other methods reach the selected SKU and agreement box through
        // this field.
        memberFragment = MemberFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, memberFragment!!)
            .commitNowAllowingStateLoss()
        Pay.checkAppUpdate2(this)

        ServiceFactory(DialogHost::class.java).create()
            .reset()

        EventTracker.track("vip_show", null)
    }

    override fun onResume() {
        super.onResume()
        // Dismisses any loading dialog left over from doPay once the activity is in the foreground
        // again.
        loadingDialog?.dismiss()
    }
}

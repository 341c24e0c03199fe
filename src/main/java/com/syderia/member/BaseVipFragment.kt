/*
 * Opens the member purchase activity and passes its outcome and changes in user state on to empty
 * hooks that subclasses override. startMemberPage puts the report and origin extras and the
 * request code into an Intent and launches it through resultLauncher. That launcher is registered
 * when the fragment is constructed. onVipResult leads to onPayResult, which runs two hooks in
 * order. After the view is created, each Pay.userState emission runs onUserUpdated, which calls
 * five hooks. onDestroy unregisters the launcher and clears the main-thread handler.
 */
package com.syderia.member

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.impl.utils.futures.dkdwsyb_2
import androidx.lifecycle.lifecycleScope
import app.watermark.BaseFragment
import callback.FeatureGate
import callback.VipFallback
import com.tools.pay.Pay
import com.syderia.member.page.MemberActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class BaseVipFragment : BaseFragment() {

    // 主线程 Handler
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    // ActivityResultLauncher VIP购买页面结果回调
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), dkdwsyb_2(this))

    // 跳转VIP购买界面
    fun startMemberPage(requestCode: Int, reportFuncPrefix: String, pageFrom: String?) {
        // If the fragment is not attached to an activity, nothing is launched and the call does
        // nothing.
        activity?.let {
            val intent = Intent(it, MemberActivity::class.java)
            intent.putExtra("report_func_suffix", reportFuncPrefix)
            intent.putExtra("page_from", pageFrom)
            if (resultLauncher == null) {
                it.startActivity(intent)
            } else {
                // ActivityResultLauncher.launch takes no request code, so the code travels inside
                // the intent as an extra.
                intent.putExtra("request_code", requestCode)
                resultLauncher.launch(intent)
            }
        }
    }

    // 需要处理在VIP购买完成后的操作
    open fun onPayResult(requestCode: Int, isVip: Boolean) {
        // The subclasses' names for this hook.
        onOptionSelected(requestCode, isVip)
        // onOptionSelected always runs before onResultAction, so a subclass overriding both can
        // rely on that order.
        onResultAction(requestCode, isVip)
    }

    open fun onOptionSelected(requestCode: Int, isVip: Boolean) {
    }

    open fun onResultAction(requestCode: Int, isVip: Boolean) {
    }

    /** The member page's result (from the launcher's callback). */
    fun onVipResult(requestCode: Int, isVip: Boolean) = onPayResult(requestCode, isVip)

    // The member page under the callers' other names.
    fun showVipDialog(requestCode: Int, reportFuncPrefix: String, pageFrom: String?) =
        startMemberPage(requestCode, reportFuncPrefix, pageFrom)

    fun showVipPage(requestCode: Int, reportFuncPrefix: String, pageFrom: String?) =
        startMemberPage(requestCode, reportFuncPrefix, pageFrom)

    fun launchMemberPage(requestCode: Int, reportFuncPrefix: String, pageFrom: String?) =
        startMemberPage(requestCode, reportFuncPrefix, pageFrom)

    /**
     * The collector starts from the view's lifecycle, so it starts again each time the view is
     * recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 用户状态变化时刷新界面
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected for as long as the view's lifecycle scope is active, and every emission calls
            // onUserUpdated.
            Pay.userState.collect {
                if (FeatureGate.isHmsAvailable()) {
                    val user = Pay.userState.value
                    if (user != null) user.isVip else VipFallback.isVip
                }
                onUserUpdated()
            }
        }
    }

    open fun onUserUpdated() {
        // The subclasses' names for this hook.
        refreshVipState()
        updateVipViews()
        onVipChanged()
        onVipUnlocked()
        // Every call runs all five hooks in this fixed sequence, whichever one a subclass
        // overrides.
        onDialogDismissed()
    }

    open fun refreshVipState() {
    }

    open fun updateVipViews() {
    }

    open fun onVipChanged() {
    }

    open fun onVipUnlocked() {
    }

    open fun onDialogDismissed() {
    }

    override fun onDestroy() {
        super.onDestroy()
        resultLauncher.unregister()
        // A null token removes every pending callback and message, so nothing posted through
        // mainHandler runs after destruction.
        mainHandler.removeCallbacksAndMessages(null)
    }
}

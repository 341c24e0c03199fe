/*
 * Shows a launch screen that either continues after a short delay or first asks for privacy
 * consent, then routes to the next screens. When the stored consent flag is set,
 * navigateToNextScreen runs 500 ms after layout. Otherwise the dialog's confirm starts the
 * "/task/app/init" route with a navigation listener, and cancel closes the activity. Navigation
 * stacks MainActivity under a guide or membership page, then finishes the splash.
 */
package com.syderia.cam.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.didi.drouter.router.Request
import com.tools.pay.Pay
import com.syderia.cam.ui.guide.GuideActivity
import com.syderia.cam.ui.main.MainActivity
import com.syderia.common.ext.transparentBar
import com.syderia.member.page.MemberActivity
import callback.FeatureGate
import callback.VipFallback
import app.binding.FrameBinding
import app.settings.AppSettings
import app.splash.SplashNavigationListener
import app.watermark.BaseActivity
import privacy.dialog.PrivacyDialog
import com.xaldxs.timegps.camera.R

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate; a root that is not a
     * FrameLayout would throw ClassCastException.
     */
    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
            ?: throw NullPointerException("rootView")
        FrameBinding(view as FrameLayout)
    }

    /**
     * Back is ignored, so the user cannot leave during the delay or while the dialog is showing.
     */
    override fun onBackPressed() {
        //do nothing
    }

    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        // Not the task root but launched from the launcher: finish instead of stacking another splash
        if (!this.isTaskRoot) {
            val intent = this.intent
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
                finish()
                return
            }
        }

        setContentView(binding.root)

        transparentBar(this, true, false)

        if (AppSettings.confirmConceal) {
            binding.root.postDelayed({ navigateToNextScreen() }, 500L)
            return
        }

        val dialog = PrivacyDialog()
        dialog.onConfirmCallback = {
            Request.build("/task/app/init").start(this, SplashNavigationListener(this))
        }
        dialog.onCancelCallback = {
            finish()
        }
        // The current time in milliseconds serves as the fragment tag.
        dialog.show(supportFragmentManager, System.currentTimeMillis().toString())
    }

    fun navigateToNextScreen() {
        // startActivities puts the last intent on top, so MainActivity stays beneath any guide or
        // membership page added after it.
        val targetIntent = mutableListOf<Intent>(Intent(this, MainActivity::class.java))

        if (!AppSettings.guidePageShowed) {
            targetIntent.add(Intent(this, GuideActivity::class.java))
            // The flag is set before launching, so the guide appears only on the first navigation.
            AppSettings.guidePageShowed = true
        } else {
            // A disabled feature gate counts as VIP; otherwise a null user state falls back to
            // VipFallback's default.
            val isVip = !FeatureGate.isFeatureEnabled() || (Pay.userState.value?.isVip() ?: VipFallback.isVipByDefault())

            if (!isVip) {
                targetIntent.add(
                    Intent(this, MemberActivity::class.java).also {
                        //把分类传进会员中心，方便上报
                        it.putExtra("report_func_suffix", "start")
                        it.putExtra("page_from", "start")
                        it.putExtra("is_trail_subscription", true)
                    }
                )
            }
        }

        startActivities(targetIntent.toTypedArray())
        finish()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

/*
 * Shows the current subscription page. onCreate sets the layout and gives the back and cancel
 * buttons their listeners. The subscription info is loaded again on every onResume through
 * loadSubInfo, which fills subscriptionId. Any activity can open the page with jump.
 */
package com.tools.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.watermark.BaseActivity
import com.syderia.member.page.ActivityBackClickListener
import com.syderia.member.page.ToolbarActionClickListener
import com.xaldxs.timegps.camera.R
import android.view.View
import kotlinx.coroutines.launch

/**
 * 订阅信息页: the current subscription (next charge date and amount, channel) and its cancel
 * button, which opens the HMS subscription page.
 */
class SubInfoActivity : BaseActivity() {
    /** The subscribed product, filled by loadSubInfo. */
    var subscriptionId: String? = null

    /**
     * Both getters only mirror subscriptionId, so they stay null until loadSubInfo sets it.
     */
    val productId: String? get() = subscriptionId
    val sourceTag: String? get() = subscriptionId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pay_sub_info)
        findViewById<View>(R.id.back).setOnClickListener(ActivityBackClickListener(this, 1))
        findViewById<View>(R.id.cancel_sub).setOnClickListener(ToolbarActionClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // Launched in lifecycleScope, the load is cancelled if the activity is destroyed before it
        // finishes.
        lifecycleScope.launch { loadSubInfo(this@SubInfoActivity) }
    }

    companion object {
        @JvmStatic
        fun jump(activity: Activity) {
            activity.startActivity(Intent(activity, SubInfoActivity::class.java))
        }
    }
}

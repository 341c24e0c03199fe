/*
 * Handles a toolbar action click. Type 0 passes the MemberActivity to an ActivityHandler taken
 * from the service locator, and other types run the subscription cancel flow on a SubInfoActivity.
 */
package com.syderia.member.page

import activity.ActivityHandler
import android.view.View
import androidx.fragment.app.FragmentActivity
import callback.CancelConfirmCallback
import com.tools.pay.Pay
import com.tools.pay.SubInfoActivity
import com.xaldxs.timegps.camera.R
import service.ServiceFactory as DependencyLocator

class ToolbarActionClickListener(
    private val activity: FragmentActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (DependencyLocator.of(ActivityHandler::class.java).get() as ActivityHandler)
                    .handle(activity as MemberActivity)
            }

            else -> {
                val act = activity as SubInfoActivity
                val cancelInterceptor = Pay.cancelInterceptor
                // When an interceptor is set and intercept returns true, the interceptor has
                // handled the cancel prompt, so the default flow stops.
                if (cancelInterceptor != null) {
                    val prompt = act.getString(R.string.pay_sdk_cancel_sub_prompt)
                    if (cancelInterceptor.intercept(act, prompt, CancelConfirmCallback(act))) {
                        return
                    }
                }
                // Logging is skipped when no event logger is set, but the subscribe screen still
                // opens for the activity's productId.
                Pay.eventLogger?.logEvent("cancel_sub_click", null)
                Pay.startSubscribeActivity(act, act.productId)
            }
        }
    }
}

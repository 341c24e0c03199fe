/*
 * Logs a cancel-subscription click event, then reopens the subscribe screen with the activity's
 * source tag; onConfirm runs the same steps.
 */
package callback

import com.tools.pay.Pay
import com.tools.pay.SubInfoActivity

class CancelConfirmCallback(
    val activity: SubInfoActivity,
) : () -> Unit {
    override fun invoke() {
        Pay.eventLogger?.log("cancel_sub_click", null)
        Pay.startSubscribeActivity(activity, activity.sourceTag)
    }

    fun onConfirm() = invoke()
}

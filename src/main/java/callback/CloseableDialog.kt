/*
 * Forwards a failed purchase-intent task to the purchase callback after logging it.
 */
package callback

import com.huawei.hmf.tasks.OnFailureListener
import com.syderia.member.page.MemberActivity
import com.tools.pay.Pay

/** The purchase intent failed: the buyer gets the failure message. */
class CloseableDialog(private val continueBuy: MemberActivity.PurchaseCallback) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Nothing is logged when no sink is set; a null exception message is passed on unchanged.
        Pay.logSink?.invoke("Pay: createPurchaseIntent fail, $e")
        continueBuy.onError(e.message)
    }
}

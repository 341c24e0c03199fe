/*
 * The task result itself is never read; only the owned-purchase check decides the outcome.
 */
package callback

import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.syderia.member.page.MemberActivity
import com.tools.pay.Pay
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The purchase went through: the owned purchases are verified again (which sets the user's
 * state); if none verifies, the buyer hears of the failure.
 */
class RatioOptionClickListener2(private val continueBuy: MemberActivity.PurchaseCallback) :
    OnSuccessListener<PurchaseIntentResult> {
    override fun onSuccess(result: PurchaseIntentResult) {
        MainScope().launch {
            // syncOwned suspends, so it runs in a main-thread coroutine; a false result sends a
            // null message to onError.
            if (!Pay.syncOwned()) continueBuy.onError(null)
        }
    }
}

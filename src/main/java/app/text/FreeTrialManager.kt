/*
 * Tracks and reports the free-trial count kept in AppSettings through static helpers, next to a
 * SharingStarted implementation whose toString names itself as the eager strategy. hasTrial and
 * showTrialStatus only read the count, while consumeTrial lowers it.
 */
package app.text

import appcontext.AppContextHolder
import callback.FeatureGate
import callback.VipFallback
import com.tools.pay.Pay
import com.tools.pay.User
import com.syderia.common.ext.ToastUtils
import com.xaldxs.timegps.camera.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.dkdwsyp
import app.settings.AppSettings

class FreeTrialManager @JvmOverloads constructor() : SharingStarted {

    // Variant 1 describes itself as the eager sharing strategy.
    @JvmField
    val kind: Int = 1

    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> {
        return dkdwsyp()
    }

    override fun toString(): String {
        // kind is fixed at 1, so this branch is the one taken.
        return when (kind) {
            1 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun consumeTrial() {
            // Subtracts one with no check; hasTrial treats zero or below as no trial left.
            AppSettings.leftFreeTrialCount -= 1
        }

        @JvmStatic
        fun hasTrial(): Boolean {
            return AppSettings.leftFreeTrialCount > 0
        }

        @JvmStatic
        fun showTrialStatus() {
            // Same VIP rule as isEnabled: with the gate off the user counts as VIP, and a null
            // user falls back to VipFallback. VIP users get no toast, and a count of 3 formats
            // left_free_trial_count with 3.
            val isVip = if (FeatureGate.isGateActive()) {
                val userObj = Pay.userState.value as User?
                userObj?.isVip ?: VipFallback.Default.fallbackVip()
            } else true
            if (isVip) {
                return
            }
            if (AppSettings.leftFreeTrialCount > 0) {
                val message = AppContextHolder.context.resources.getString(
                    R.string.left_free_trial_count, AppSettings.leftFreeTrialCount
                )
                ToastUtils.showToast(message)
            } else {
                ToastUtils.showToastRes(R.string.no_left_free_trial_count)
            }
        }
    }
}

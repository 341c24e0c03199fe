/*
 * Results that are not an account are ignored without touching the pending login.
 */
package callback

import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.support.account.result.AuthAccount
import com.tools.pay.Pay
import com.tools.pay.User
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Success of an HMS task (sign-in, subscription page). A signed-in account is stored and becomes
 * the user, whose subscription state is then synced from the owned purchases; the pending login
 * goes on.
 */
class RatioOptionClickListener1 : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        val account = result as? AuthAccount ?: return
        val listener = AuthListener.pending
        // The slot is cleared before answering, so one sign-in reaches the listener only once and
        // a later login starts clean.
        AuthListener.pending = null
        VipFallback.unionId = account.unionId
        VipFallback.openId = account.openId
        VipFallback.displayName = account.displayName
        VipFallback.avatarUri = account.avatarUriString
        Pay.userState.value = User(
            account.openId, account.unionId, account.displayName, account.avatarUriString,
        )
        // The sync is launched, not awaited, so onLoginSuccess runs before it finishes; the
        // listener cannot rely on the synced state yet.
        MainScope().launch { Pay.syncOwned() }
        listener?.onLoginSuccess()
    }
}

/*
 * When no login is pending, the log line is all that happens.
 */
package callback

import com.huawei.hmf.tasks.OnFailureListener
import com.tools.pay.Pay

/** Silent sign-in failed: the pending login goes on to its fallback (the login page), kept for its answer. */
class RatioOptionClickListener4 : OnFailureListener {
    override fun onFailure(e: Exception) {
        Pay.logSink?.invoke("Pay: silentSignIn fail, $e")
        // pending stays set here, so a later sign-in success still reaches this listener.
        val listener = AuthListener.pending ?: return
        listener.onLoginFallback()
    }
}

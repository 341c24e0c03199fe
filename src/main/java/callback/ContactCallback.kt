/*
 * When called as a plain function, it starts a SENDTO intent for a mailto URI built from the
 * address.
 */
package callback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.syderia.common.ext.ToastUtils

/**
 * The contact dialog's "send" action (kind 1): opens a mail app addressed to the service email;
 * without a mail app the address is shown as a toast.
 */
class ContactCallback(
    private val kind: Int,
    private val activity: FragmentActivity,
    private val email: String,
) : () -> Unit {
    override fun invoke() {
        // ACTION_SENDTO with a mailto URI matches only apps that handle mail.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast(email)
        }
    }
}

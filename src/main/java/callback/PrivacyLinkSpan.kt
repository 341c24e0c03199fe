/*
 * Clickable span that opens the second value of its pair as a URL, colored with the given value
 * and never underlined.
 */
package callback

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tools.pay.Pay

class PrivacyLinkSpan(
    private val urlPair: Pair<String, String>,
    private val color: Int
) : ClickableSpan() {
    override fun onClick(view: View) {
        view.cancelPendingInputEvents()
        // Pending input events are cancelled first. If Pay.scope is null, nothing opens.
        Pay.scope?.openUrl(urlPair.second)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = color
    }
}

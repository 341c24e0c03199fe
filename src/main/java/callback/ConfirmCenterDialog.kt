/*
 * Builds a centered confirmation dialog with a title, a confirm button, and body text in which the
 * agreement and privacy labels become clickable spans that open their URLs. The window is sized to
 * its content, centered and given a transparent background. Confirm dismisses the dialog and then
 * runs agreeCallback. show and dismiss swallow errors, and show does nothing on a finishing
 * activity or while the dialog is already visible.
 */
package callback

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syderia.cam.ui.video.MultiActionClickListener
import com.syderia.cam.ui.video.ShowSettingsDialogClickListener
import com.xaldxs.timegps.camera.R

class ConfirmCenterDialog(
    activity: Activity,
    url1Pair: Pair<String, String>,
    url2Pair: Pair<String, String>,
    title: String,
    contentPrefix: String,
    confirmText: String,
    agreeCallback: AgreeCallback?
) : Dialog(activity) {
    private val activity: Activity  = activity
    init {
        val color = ContextCompat.getColor(activity, R.color.pay_color_positive)
        setContentView(R.layout.pay_confirm_center_dialog)
        val close = findViewById<View>(R.id.close)
        close?.setOnClickListener(MultiActionClickListener(this, 1))
        val cancel = findViewById<View>(R.id.cancel)
        cancel?.setOnClickListener(ShowSettingsDialogClickListener(this, 1))
        val ok = findViewById<TextView>(R.id.ok)
        ok?.let {
            it.text = confirmText
            // The dialog is dismissed before agreeCallback runs. A null callback only dismisses.
            it.setOnClickListener(ConfirmClickListener(this, agreeCallback))
        }
        val titleTextView = findViewById<TextView>(R.id.title)
        titleTextView?.text = title
        val content = findViewById<TextView>(R.id.content)
        // The movement method must be set for the spans below to respond to taps.
        content?.movementMethod = LinkMovementMethod.getInstance()
        val agreeText = url1Pair.first
        val privacyText = url2Pair.first
        // Example: prefix "See " with labels "Refund" and "Service" gives "See Refund和Service".
        // The spans then cover 4 to 10 and 11 to 18.
        val fullText = "$contentPrefix$agreeText" + "和" + privacyText
        val spannableBuilder = SpannableStringBuilder(fullText)
        val agreementSpan = RefundLinkSpan(url1Pair, color)
        val privacySpan = ServiceLinkSpan(url2Pair, color)
        spannableBuilder.setSpan(
            agreementSpan,
            contentPrefix.length,
            contentPrefix.length + agreeText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The start of this span comes from indexOf, which finds the first occurrence of
        // privacyText, not from the known offset after the joining character.
        spannableBuilder.setSpan(
            privacySpan,
            fullText.indexOf(privacyText),
            fullText.indexOf(privacyText) + privacyText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        content?.text = spannableBuilder
        window?.apply {
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            // A no-argument ColorDrawable is transparent, so only the inflated layout's own
            // background is visible.
            setBackgroundDrawable(ColorDrawable())
        }
    }

    override fun dismiss() {
        try {
            // Any Throwable from dismissing is swallowed, so ConfirmClickListener still goes on to
            // run its callback.
            super.dismiss()
        } catch (e: Throwable) {
        }
    }

    override fun show() {
        val activity = this.activity
        try {
            // Showing is skipped on a finishing or destroyed activity, and a second show while
            // visible is also skipped. Errors are swallowed.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            if (isShowing) {
                return
            }
            super.show()
        } catch (e: Throwable) {
        }
    }
}

/*
 * Builds a bottom-sheet confirmation dialog whose body text joins a prefix and two link labels,
 * each made into a clickable span that opens its pair's URL. The constructor inflates the layout,
 * wires the close and confirm buttons, and registers show and cancel listeners. Those listeners
 * read the public callback fields only when the event fires. show and dismiss swallow any
 * Throwable, and show does nothing on a finishing or destroyed activity or while already visible.
 */
package callback

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xaldxs.timegps.camera.R

class ConfirmBottomSheetDialog(
    activity: Activity,
    url1Pair: Pair<String, String>,
    url2Pair: Pair<String, String>,
    title: String,
    contentPrefix: String,
    confirmText: String,
    onConfirm: (() -> Unit)?
) : BottomSheetDialog(
    activity,
    R.style.TransparentBottomSheetDialog
) {
    private val activity: Activity  = activity

    init {
        val color = ContextCompat.getColor(activity, R.color.pay_color_positive)
        setContentView(R.layout.pay_confirm_dialog)
        val close = findViewById<View>(R.id.close)
        close?.setOnClickListener(RadioCheckListener(0, this))
        val ok = findViewById<TextView>(R.id.ok)
        ok?.let {
            it.text = confirmText
            // Confirm dismisses the dialog first and then runs onConfirm. If onConfirm is null,
            // the button only dismisses.
            it.setOnClickListener(DismissClickListener(this, onConfirm))
        }
        val titleTextView = findViewById<TextView>(R.id.title)
        titleTextView?.text = title
        val content = findViewById<TextView>(R.id.content)
        // Without LinkMovementMethod, the ClickableSpans in this text would not receive taps.
        content?.movementMethod = LinkMovementMethod.getInstance()
        val agreeText = url1Pair.first
        val privacyText = url2Pair.first
        val fullText = "$contentPrefix$agreeText" + "和" + privacyText
        val spannableBuilder = SpannableStringBuilder(fullText)
        val agreementSpan = AgreementLinkSpan(url1Pair, color)
        val privacySpan = PrivacyLinkSpan(url2Pair, color)
        // Example: prefix "Read ", agreeText "Terms" and privacyText "Privacy" give "Read
        // Terms和Privacy". The agreement span covers 5 to 10 and the privacy span covers 11 to 18.
        spannableBuilder.setSpan(
            agreementSpan,
            contentPrefix.length,
            contentPrefix.length + agreeText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // indexOf returns the first match, so the privacy span lands on the earliest occurrence of
        // privacyText anywhere in fullText, which may fall inside the prefix.
        spannableBuilder.setSpan(
            privacySpan,
            fullText.indexOf(privacyText),
            fullText.indexOf(privacyText) + privacyText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        content?.text = spannableBuilder
        setOnShowListener(ShowCallbackListener(this))
        setOnCancelListener(CancelCallbackListener(this))
    }

    /**
     * Assign these after construction. The show and cancel listeners look them up at event time.
     */
    var onShowCallback: (() -> Unit)? = null
    var onCancelCallback: (() -> Unit)? = null

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Throwable) {

        }
    }

    override fun show() {
        val activity = this.activity
        try {
            // Returns without showing when the activity is finishing or destroyed, or when the
            // dialog is already visible. Any exception from show is swallowed.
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

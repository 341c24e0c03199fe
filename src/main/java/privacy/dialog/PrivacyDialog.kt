/*
 * Shows a non-cancelable consent dialog whose body text contains two tappable links, one to the
 * user agreement and one to the privacy policy, each opened in a WebViewActivity. Confirming sets
 * AppSettings.confirmConceal, then calls onConfirm; cancelling calls only onCancel. Both paths
 * then dismiss the dialog. Callers must assign the callbacks before a button is tapped, since each
 * listener reads them at click time.
 */
package privacy.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable

import androidx.core.content.ContextCompat

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.syderia.common.ui.webview.WebViewActivity
import com.xaldxs.timegps.camera.R

import appcontext.AppContextHolder
import app.watermark.BaseBindingDialog
import databinding.DialogPrivacyBinding
import dialog.DialogHost
import dialog.getIconName
import dialog.getSubtitle
import service.ServiceFactory
import app.settings.AppSettings

class PrivacyDialog : BaseBindingDialog<DialogPrivacyBinding>() {

    /**
     * The base dialog calls this to inflate DialogPrivacyBinding, which backs the binding property
     * used in onViewCreated.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogPrivacyBinding =
        { inflater, container, attachToRoot ->
            DialogPrivacyBinding.inflate(inflater, container, attachToRoot)
        }

    /**
     * Read by CancelClickListener at click time; if null, cancelling only dismisses.
     */
    var onCancel: ((dialog: PrivacyDialog) -> Unit)? = null
    /**
     * Read by ConfirmClickListener after consent is recorded; if null, confirming still records
     * consent and dismisses.
     */
    var onConfirm: ((dialog: PrivacyDialog) -> Unit)? = null

    // The same callbacks under the splash page's names.
    var onConfirmCallback: ((dialog: PrivacyDialog) -> Unit)?
        get() = onConfirm
        set(value) {
            onConfirm = value
        }

    var onCancelCallback: ((dialog: PrivacyDialog) -> Unit)?
        get() = onCancel
        set(value) {
            onCancel = value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseBindingDialog>.onViewCreated(view, savedInstanceState)

        // Hides the navigation bar while this dialog is attached.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        // Neither back nor an outside tap closes it: the choice is made only by the two buttons.
        isCancelable = false

        // firstLabel acts as the confirm control and primaryButton as the cancel control.
        binding.firstLabel.setOnClickListener(ConfirmClickListener(binding.firstLabel, this))
        binding.primaryButton.setOnClickListener(CancelClickListener(binding.primaryButton, this))
        // A transparent highlight keeps a tapped link from flashing a colored background.
        binding.secondLabel.highlightColor = ContextCompat.getColor(AppContextHolder.context, android.R.color.transparent)

        val privacySpannableStringBuilder = SpannableStringBuilder().apply {
            val privacyContent1 = getString(R.string.privacy_content_1, getString(R.string.app_name))
            append(privacyContent1)
            val userAgreementClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context?.let { context ->
                        val dialogHost = ServiceFactory(DialogHost::class.java).create() as DialogHost
                        WebViewActivity.launch(
                            context,
                            dialogHost.getIconName(),
                            ToastUtils.getString(R.string.user_agreement)
                        )
                    }
                }

                // Drawn in colorPrimary without an underline so the link stands out only by color.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(AppContextHolder.context, R.color.colorPrimary)
                }
            }
            // start holds the length before the append, so the span covers exactly the appended
            // link text. For example, a 40-character intro followed by a 6-character link gives a
            // span of 40 to 46.
            var start = length
            append(ToastUtils.getString(R.string.privacy_dialog_user_agreement))
            setSpan(userAgreementClickableSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            append(ToastUtils.getString(R.string.and))
            val privacyClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context?.let { context ->
                        val dialogHost = ServiceFactory(DialogHost::class.java).create() as DialogHost
                        WebViewActivity.launch(
                            context,
                            dialogHost.getSubtitle(),
                            ToastUtils.getString(R.string.privacy_policy)
                        )
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(AppContextHolder.context, R.color.colorPrimary)
                }
            }
            // Reset to the current end so the second span starts after the joining word.
            start = length
            append(ToastUtils.getString(R.string.privacy_dialog_privacy_policy))
            setSpan(privacyClickableSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            val privacyContent2 = ToastUtils.getString(R.string.privacy_content_2)
            append(privacyContent2)
        }

        // Copies the built text into an immutable SpannedString, keeping both spans.
        binding.secondLabel.text = SpannedString(privacySpannableStringBuilder)
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan
        // onClick methods.
        binding.secondLabel.movementMethod = LinkMovementMethod.getInstance()
        binding.thirdLabel.text = getString(R.string.privacy_permission_tips, getString(R.string.app_name))
    }

    class ConfirmClickListener(private val target: View, private val dialog: PrivacyDialog): View.OnClickListener {

        override fun onClick(view: View) {
            // 屏蔽快速点击事件
            val currentTimeMillis = System.currentTimeMillis()
            // Taps within 300 ms of the last accepted one on the same view are ignored. For
            // example, with the last accepted tap at 1000, a tap at 1200 is dropped and one at
            // 1400 is accepted. Checkable views skip this check.
            if (currentTimeMillis - target.getSingleClickTime() > 300L || target is Checkable) {
                target.setSingleClickTime(currentTimeMillis)

                // Consent is stored before the callback runs, so the callback already sees it set.
                AppSettings.confirmConceal = true
                dialog.onConfirm?.invoke(dialog)
                // Dismisses only after the callback returns.
                dialog.dismiss()
            }
        }
    }

    class CancelClickListener(private val target: View, private val dialog: PrivacyDialog): View.OnClickListener {

        override fun onClick(view: View) {
            // 屏蔽快速点击事件
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - target.getSingleClickTime() > 300L || target is Checkable) {
                target.setSingleClickTime(currentTimeMillis)

                // Unlike confirm, cancelling leaves confirmConceal unchanged.
                dialog.onCancel?.invoke(dialog)
                dialog.dismiss()
            }
        }
    }
}

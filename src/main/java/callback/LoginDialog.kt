/*
 * Shows a bottom-sheet login prompt whose checkbox text links to the terms and privacy documents,
 * and starts Pay.silentLogin once the user agrees. The login button either logs in at once when
 * the box is ticked, or first asks for agreement and then runs login(). login() passes an
 * AuthListener whose callbacks share pendingDialog: a fallback with no Pay.scope shows a loading
 * dialog, and success or a message closes it. Success also closes this sheet and calls onAgree,
 * while cancelling the sheet calls onCancel.
 */
package callback

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tools.pay.Pay
import com.xaldxs.timegps.camera.R

class LoginDialog(
    val activity: Activity,
    useNewStyle: Boolean,
    color: Int,
    val onAgree: (() -> Unit)?,
    val onCancel: (() -> Unit)?
) : BottomSheetDialog(activity, R.style.TransparentBottomSheetDialog) {
    /**
     * Loading dialog used only while a login fallback runs without Pay.scope; its dismiss listener
     * resets this to null, so a later fallback builds a new one.
     */
    var pendingDialog: LoadingDialog? = null

    /** Pay.silentLogin's callback: login() as it starts, onError when it cannot run. */
    interface Callback {
        fun onError(message: String)
        fun login()
    }
    /**
     * Any Throwable from closing is swallowed, so a failed close never reaches the caller,
     * including the login callbacks below.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Throwable) {
        }
    }

    init {
        setContentView(R.layout.pay_login_dialog)
        findViewById<View>(R.id.close)?.let {
            // This button goes through dismiss(), not cancel(), so the cancel listener below and
            // onCancel do not run.
            it.setOnClickListener { dismiss() }
        }
        findViewById<ImageView>(R.id.icon)?.let { ivIcon ->
            Pay.scope?.loadIcon(ivIcon, "APP_ICON", 10F)
        }
        
        val checkbox = findViewById<CheckBox>(R.id.checkbox)
        // 设置协议文本
        val tosTitle = context.getString(R.string.pay_sdk_read_and_agree)
        val tos = context.getString(R.string.pay_sdk_tos)
        val privacy = context.getString(R.string.pay_sdk_privacy)
        // The TOS span relies on tos coming directly after tosTitle: with a 4-character title and
        // a 6-character tos, it covers indices 4 to 10.
        val text = "$tosTitle${tos}和$privacy"
        val spannableString = SpannableStringBuilder(text)
        
        // 设置"服务协议"可点击
        val tosClickableSpan = TosSpan(color)
        spannableString.setSpan(
            tosClickableSpan,
            tosTitle.length,
            tosTitle.length + tos.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 设置"隐私政策"可点击
        val privacyClickableSpan = PrivacySpan(color)
        // indexOf takes the first match, so if the privacy string also appears inside tosTitle or
        // tos, the span lands there instead.
        val privacyStart = text.indexOf(privacy)
        spannableString.setSpan(
            privacyClickableSpan,
            privacyStart,
            privacyStart + privacy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        checkbox?.text = spannableString
        // LinkMovementMethod routes taps on the text to the ClickableSpans, and the transparent
        // highlight hides the tap background on the links.
        checkbox?.movementMethod = LinkMovementMethod.getInstance()
        checkbox?.highlightColor = Color.TRANSPARENT

        findViewById<View>(R.id.btn)?.let { btn ->
            btn.setOnClickListener {
                Pay.eventLogger?.log("login_click", null)
                if (checkbox?.isChecked == true) {
                    login()
                } else {
                    // With the box unticked, both the scope's agreement check and a confirm dialog
                    // are started; the scope callback copies its result into the checkbox and then
                    // calls login(), and the dialog's confirm ticks the box and calls login().
                    Pay.scope?.checkAgreement(activity) { checked ->
                        checkbox?.isChecked = checked
                        login()
                    }
                    val confirmTitle = activity.getString(R.string.pay_sdk_confirm_title_login)
                    val confirmContent = activity.getString(R.string.pay_sdk_confirm_content_prefix_login)
                    val confirmBtn = activity.getString(R.string.pay_sdk_confirm_btn_login)
                    if (useNewStyle) {
                        ConfirmCenterDialog(activity, Pair(context.getString(R.string.pay_sdk_tos), "TOS"),  Pair(context.getString(R.string.pay_sdk_privacy), "PRIVACY"), confirmTitle, confirmContent, confirmBtn) {
                            checkbox?.isChecked = true
                            login()
                        }.show()
                    } else {
                        ConfirmBottomSheetDialog(activity, Pair(context.getString(R.string.pay_sdk_tos), "TOS"),  Pair(context.getString(R.string.pay_sdk_privacy), "PRIVACY"), confirmTitle, confirmContent, confirmBtn) {
                            checkbox?.isChecked = true
                            login()
                        }.apply {
                            findViewById<View>(R.id.icon)?.visibility = View.GONE
                            // Converts dp to px with the system density, adding 0.5 before
                            // truncating: at density 2.75, 20 dp gives 55.5 and so 55 px. The cast
                            // requires these views to sit in a ConstraintLayout.
                            findViewById<View>(R.id.title)?.let { it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply { topMargin = (20F * Resources.getSystem().displayMetrics.density + 0.5F).toInt() } }
                            findViewById<View>(R.id.content)?.let { it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply { topMargin = (25F * Resources.getSystem().displayMetrics.density + 0.5F).toInt() } }
                        }.show()
                    }
                }
            }
        }
        setOnShowListener(PositionDialogBase<Dialog>())
        // Runs when the sheet is cancelled, such as by back press or an outside tap, and not for
        // dismiss() from the close button or after a successful login.
        setOnCancelListener {
            onCancel?.invoke()
        }
    }

    class TosSpan(private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Cancels click events still queued on the checkbox, so tapping a link opens the
            // document without also toggling the box.
            widget.cancelPendingInputEvents()
            Pay.scope?.openAgreement("TOS")
        }
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Links keep the caller's color but lose the default underline.
            ds.isUnderlineText = false
            ds.color = color
        }
    }


    class PrivacySpan( private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            widget.cancelPendingInputEvents()
            Pay.scope?.openAgreement("PRIVACY")
        }
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = color
        }
    }
    
    fun login() {
        Pay.silentLogin(activity, object : AuthListener {
                override fun onLoginFallback() {
                    val s = Pay.scope
                    if (s != null) {
                        // With a scope, the full login page takes over; otherwise the one reused
                        // loading dialog is shown, unless it is already visible.
                        s.openLoginPage(activity)
                    } else {
                        // 没有s,我就loading一下
                        if (pendingDialog == null) {
                            pendingDialog = LoadingDialog(activity).apply {
                                setOnDismissListener {
                                    pendingDialog = null
                                }
                            }
                        }
                        pendingDialog?.let {
                            if (!it.isShowing) {
                                it.show()
                            }
                        }
                    }
                }

                override fun onLoginSuccess() {
                    // Closes the loading dialog before this sheet so neither stays open, then
                    // hands control to onAgree.
                    pendingDialog?.dismiss()
                    pendingDialog = null
                    dismiss()
                    onAgree?.invoke()
                }

                override fun onMessage(message: String) {
                    // The scope is told the device is unsupported and loading ends; the message is
                    // then shown directly on the main thread, or posted through UiHelper.handler
                    // from any other thread.
                    Pay.scope?.onDeviceUnsupported(activity)
                    pendingDialog?.dismiss()
                    pendingDialog = null

                    // 判断是否在主线程
                    if (Thread.currentThread() == Looper.getMainLooper().thread) {
                        // 在主线程，直接显示消息
                        UiHelper.showMessage(message)
                    } else {
                        // 不在主线程，切换到主线程显示消息
                        UiHelper.handler.post(MessageRunnable(message))
                    }
                }
            })
    }
    
    override fun show() {
        try {
            // Shows only for a live activity and only when not already showing; any Throwable from
            // showing is ignored.
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (isShowing) return
                super.show()
            }
        } catch (e: Throwable) {
            // 可能已经销毁，忽略
        }
    }
}

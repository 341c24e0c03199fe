/*
 * An implementer supplies the six abstract methods. Every other method is a default that forwards
 * to one of them or to Pay, so overriding a base method changes all of its aliases too.
 */
package callback

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.tools.pay.Pay

/**
 * The app's side of the pay SDK: dialogs, loading, images and pages. The default methods are the
 * names the SDK's screens call.
 */
interface PayUiCallbacks {
    /** Shows a confirm dialog; false when none could be shown. */
    fun showConfirm(activity: Activity, content: String, onConfirm: CancelConfirmCallback): Boolean

    fun checkActivity(activity: Activity, isCheckCallback: CheckedCallback)

    fun showLoading(context: Context)

    fun hideLoading(context: Context)

    fun loadImage(imageView: ImageView, url: String, cornerRadius: Float)

    /** Opens the page for a key: TOS, PRIVACY, SUB, VIP_TOS. */
    fun openPage(page: String)

    /**
     * URLs and page keys share one path: openPage receives whatever string it is given.
     */
    fun openUrl(url: String) = openPage(url)

    fun openAgreement(page: String) = openPage(page)

    fun loadIcon(imageView: ImageView, url: String, cornerRadius: Float) =
        loadImage(imageView, url, cornerRadius)

    /**
     * The Kotlin lambda is wrapped into a CheckedCallback, so its Boolean reaches checkActivity
     * unchanged.
     */
    fun checkAgreement(activity: Activity, callback: (Boolean) -> Unit) =
        checkActivity(activity, CheckedCallback { callback(it) })

    fun openLoginPage(activity: Activity) = Pay.openSignInPage(activity)

    /**
     * This only hides the loading indicator; no message is shown by default.
     */
    fun onDeviceUnsupported(activity: Activity) = hideLoading(activity)

    /** The cancel-subscription prompt: true when the app took over the flow. */
    fun intercept(activity: Activity, content: String, onConfirm: CancelConfirmCallback): Boolean =
        showConfirm(activity, content, onConfirm)
}

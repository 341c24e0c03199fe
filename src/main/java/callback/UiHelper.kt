/*
 * Shows a custom long toast in the screen center from the app context, and supplies device
 * identifiers. Each identifier is computed once and then cached both in the field and in shared
 * preferences. deviceId is built from androidId, so its first read may also fill the Android ID
 * cache. Both getters read Storage.sp and Pay.appContext, so these must be ready before the first
 * read.
 */
package callback

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.edit
import com.tools.pay.Pay
import com.xaldxs.timegps.camera.R

// 小工具：Toast / 设备标识
object UiHelper {
    var toast: Toast? = null

    // deviceId = MD5(包名-androidId)，缓存到 SP
    var deviceId: String? = null
        get() {
            // An empty value counts as missing, so an empty id is never returned from the cache
            // and the lookup runs again.
            if (field.isNullOrEmpty()) {
                Storage.sp.apply {
                    field = getString("key_device_id", "")
                    // The id is built from the package name and androidId only when the preference
                    // is also empty, and it is saved so later launches read the same value.
                    if (field.isNullOrEmpty()) {
                        field = "${Pay.appContext.applicationContext.packageName}-$androidId".md5
                        edit { putString("key_device_id", field) }
                    }
                }
            }
            return field!!
        }

    // androidId 优先读 SP 缓存，没有时读取系统值并缓存
    var androidId: String? = null
        get() {
            // As with deviceId, an empty field triggers a preference read first.
            if (field.isNullOrEmpty()) {
                Storage.sp.apply {
                    field = getString("key_android_id", "")
                    if (field.isNullOrEmpty()) {
                        // The system Android ID is queried only when the preference holds none,
                        // and it is written back so later reads skip the content resolver.
                        field = Settings.Secure.getString(
                            Pay.appContext.applicationContext.contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                        edit { putString("key_android_id", field) }
                    }
                }
            }
            return field!!
        }

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    var cachedSerial: String? = null

    var cachedIdentifier: String? = null

    fun showToast(charSequence: CharSequence) {
        // The previous toast is cancelled first, so quick calls replace the visible message
        // instead of queueing behind it.
        toast?.let { it.cancel() }
        val appContext = Pay.appContext
        toast = Toast.makeText(appContext, charSequence, Toast.LENGTH_LONG)
        // The layout is inflated with no parent and set as the toast's view; its toast_content
        // text gets the same message.
        val currentToastView = LayoutInflater.from(appContext)
            .inflate(R.layout.pay_view_toast, null)
        currentToastView.findViewById<TextView>(R.id.toast_content).text = charSequence
        toast?.apply {
            view = currentToastView
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }

    /**
     * handler and showMessage only forward to mainHandler and showToast.
     */
    val handler: Handler get() = mainHandler

    fun showMessage(message: CharSequence) = showToast(message)

    /** The device id the event posts carry. */
    fun anid(): String = androidId.orEmpty()
}

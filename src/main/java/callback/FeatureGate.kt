package callback

import android.os.Build
import com.tools.pay.Pay
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.TlsVersion
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

// Huawei HMS 检测 + 后端封锁区查询
object FeatureGate {
    @JvmField
    var blackArea: Boolean? = null
    /**
     * This is true only after a query returned isBlack = false. An unknown (null) state counts as
     * not clear.
     */
    val isNotBlackArea get() = blackArea == false

    var huaweiHmsCached: Boolean? = null

    val isHmsAvailable: Boolean
        get() {
            // The check runs once, and the result, including false, is cached for the life of the
            // process.
            if (huaweiHmsCached == null) {
                val manufacturer = Build.MANUFACTURER
                val isHuawei = "huawei".contains(manufacturer, ignoreCase = true)
                val isWiko = "wiko".contains(manufacturer, ignoreCase = true)
                // HMS counts only when the IAP class loads. Throwable is caught so a missing class
                // or a linkage error gives false.
                huaweiHmsCached = (isHuawei || isWiko) && run {
                    try {
                        Class.forName("com.huawei.hms.iap.Iap")
                        true
                    } catch (_: Throwable) {
                        false
                    }
                }
            }
            return huaweiHmsCached == true
        }

    val okHttpClient: OkHttpClient by lazy {
        val tlsSpec = ConnectionSpec
            .Builder(ConnectionSpec.MODERN_TLS)
            .tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2)
            .build()

        val cleartextSpec = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()

        OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionSpecs(listOf(tlsSpec, cleartextSpec))
            .addInterceptor(SignedRequestInterceptor().apply {
                // The token is read once when the client is first built. A later change to
                // deviceId does not reach the interceptor.
                token = UiHelper.deviceId
            }).build()
    }

    fun checkBlackArea(callback: ((Boolean?) -> Unit)? = null) {
        okHttpClient.newCall(
            Request.Builder()
                .url("https://api.example/api/v1/client/strategy/ip/belong/black/area")
                .get()
                .build()
        ).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A network failure reports null and leaves blackArea unchanged.
                callback?.invoke(null)
            }

            override fun onResponse(call: Call, response: Response) {
                runCatching {
                    val body = response.body
                    val bodyObj = body?.string() ?: return
                    Pay.logSink?.invoke("Pay: query net body = $bodyObj")
                    // A missing "result" object sets null. A missing isBlack throws inside
                    // runCatching, so the previous value is kept.
                    blackArea = JSONObject(bodyObj).optJSONObject("result")?.getBoolean("isBlack")
                }.onFailure {
                    //ignore
                }
                Pay.logSink?.invoke("Pay: query net result = $blackArea")
                // This runs on OkHttp's background thread, not the main thread.
                callback?.invoke(blackArea)
            }
        })
    }

    // ── The gate as the pages ask it ──────────────────────────────────────────────────────
    // The VIP gate is in force unless the area check answered that this is a black area; an
    // unanswered check (no server, an error) leaves it in force.

    fun isEnabled(): Boolean = blackArea != true

    fun isGateActive(): Boolean = isEnabled()

    fun needsVipCheck(): Boolean = isEnabled()

    fun isVipCheckEnabled(): Boolean = isEnabled()

    fun isFeatureEnabled(): Boolean = isEnabled()

    fun isPayEnabled(): Boolean = isEnabled()

    val isAllOpen: Boolean get() = isEnabled()

    fun isSupportHuawei(): Boolean = isHmsAvailable

    /** HMS billing and sign-in can run on this device. */
    fun isSupported(): Boolean = isHmsAvailable

    @JvmName("isHmsAvailableNow")
    fun isHmsAvailable(): Boolean = isHmsAvailable

    /** No HMS account flow here: pay goes straight to the purchase, without the login first. */
    fun isSpecialCase(): Boolean = !isHmsAvailable

    /** The area answer so far (null until the check answered). */
    val pageFlag: Boolean? get() = blackArea

    /** Runs the area check, then the callback (also when it failed). */
    fun request(callback: () -> Unit) = checkBlackArea { callback() }

    /** Runs the area check, then answers whether the gate is in force. */
    fun queryStatus(callback: (Boolean) -> Unit) = checkBlackArea { callback(isEnabled()) }
}

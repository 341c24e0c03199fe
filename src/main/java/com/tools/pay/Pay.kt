/*
 * Wraps the HMS in-app purchase, account and update clients in one process-wide object that holds
 * the signed-in user as a state flow. init must run first: it stores the application context every
 * client call needs, plus the optional logger, clock and log sink, and restores a saved user.
 * Purchase queries await HMS tasks as Result values, prefer the placed purchase list over the
 * plain one, and pass each record to verifyPurchaseData, which derives an expiry, records it in
 * VipFallback and updates the user flow. Subscription sync and the small invoke classes chain
 * these queries, and trackEvent posts one JSON event row over HTTP.
 */
package com.tools.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.huawei.hmf.tasks.Task
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.StartIapActivityReq
import com.huawei.hms.jos.JosApps
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
import com.syderia.member.page.MemberActivity
import com.xaldxs.timegps.camera.R

import callback.AuthListener
import callback.EventLogger
import callback.FeatureGate
import callback.LoginDialog
import callback.PayUiCallbacks
import callback.PreferenceDelegate
import callback.RatioOptionClickListener1
import callback.RatioOptionClickListener2
import callback.RatioOptionClickListener4
import callback.CloseableDialog
import callback.SubscribeInfo
import callback.TrackEventCallback
import callback.UiHelper
import callback.VipFallback

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray

@SuppressLint("StaticFieldLeak")
object Pay {
    /**
     * Set only by init, which stores the application context; reading it before init throws
     * because it is lateinit.
     */
    lateinit var context: Context
    /**
     * Null means no signed-in user; updates through copy keep null as null, so subscription
     * changes only touch an existing user.
     */
    val userState = MutableStateFlow<User?>(null)
    var eventLogger: EventLogger? = null
    var scope: PayUiCallbacks? = null
    /**
     * Sent as the oaid field of every trackEvent row, as an empty string while unset.
     */
    var oaid: String? = null
    /**
     * Page name to its plans, replaced whole by setSkuPageConfig; findSku searches every page.
     */
    var skuMap: Map<String, List<Sku>> = mapOf()
    /**
     * Supplies "now" for expiry checks when set, otherwise the system clock is used.
     */
    var clock: (() -> Long)? = null
    var logSink: ((String) -> Unit)? = null
    /**
     * Pattern output such as 2024-01-31 13:05:00 for log lines only, in the device's default
     * locale.
     */
    private val sdf =
        java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())

    fun formatTime(time: Long): String =
        sdf.format(time)

    /**
     * Flattens all pages and returns the first plan with this product id, or null when none has
     * it.
     */
    fun findSku(productId: String): Sku? =
        skuMap.values.flatten().find { it.productId == productId }

    /**
     * Parses one purchase record, derives its expiry and whether it is still active, and writes
     * both to VipFallback and the user flow before returning the same flag; any parse or lookup
     * failure returns false and leaves the state untouched.
     */
    fun verifyPurchaseData(inAppPurchaseDataString: String): Boolean = try {
        val inAppPurchaseData = com.huawei.hms.iap.entity.InAppPurchaseData(inAppPurchaseDataString)
        val purchaseTime = inAppPurchaseData.purchaseTime
        val sku = inAppPurchaseData.productId
        // Recorded first, so syncSubscriptionState later queries this purchase kind before trying
        // others.
        VipFallback.lastSubType = inAppPurchaseData.kind
        // 通过PurchaseTime + Days() 来计算过期时间
        val now = clock?.invoke() ?: System.currentTimeMillis()
        if (inAppPurchaseData.getKind() == 2) { // 订阅类商品
            val expirationTime = inAppPurchaseData.expirationDate
            logSink?.invoke("Pay: is subscribe, productId=$sku, purchaseTime=${formatTime(purchaseTime)}, expirationDate=${formatTime(expirationTime)}, now=${formatTime(now)}")
            val isSubscribed = now < expirationTime
            VipFallback.setLastSubValid(isSubscribed)
            VipFallback.lastExpireAt = expirationTime
            updateUser(isSubscribed, expirationTime)
            isSubscribed
        } else { // 非订阅类商品
            // A plan that is missing or has no days gives 0, so the expiry equals the purchase
            // time and the check below is false.
            val days = findSku(sku)?.days ?: 0
            // Example: 30 days adds 30 × 86,400,000 = 2,592,000,000 ms to the purchase time.
            val expirationTime = purchaseTime + days.toDuration(DurationUnit.DAYS).inWholeMilliseconds
            logSink?.invoke("Pay: is no-subscribe, productId=$sku, purchaseTime=${formatTime(purchaseTime)}, expirationDate=${formatTime(expirationTime)}, now=${formatTime(now)}")
            val isSubscribed = now < expirationTime
            VipFallback.setLastSubValid(isSubscribed)
            VipFallback.lastExpireAt = expirationTime
            updateUser(isSubscribed, expirationTime)
            isSubscribed
        }
    } catch (e: Throwable) {
        false
    }

    /**
     * Copies the current user with the new flag and expiry; a null user stays null.
     */
    private fun updateUser(isSubscribed: Boolean, expirationTime: Long) {
        userState.update {
            it?.copy(
                isSubscribed = isSubscribed,
                subExpireAt = expirationTime,
            )
        }
    }

    /**
     * Bridges an HMS task to a coroutine: success and failure both resume with a Result, so
     * callers branch on it instead of catching.
     */
    suspend fun <TResult> awaitResult(task: Task<TResult>): Result<TResult> =
        suspendCancellableCoroutine { cont ->
            task.addOnSuccessListener { result -> cont.resume(Result.success(result)) }
                .addOnFailureListener { ex -> cont.resume(Result.failure(ex)) }
        }

    fun showPayDialog(
        activity: Activity,
        force: Boolean = false,
        type: PayDialogListener? = null,
    ) {
        // The login dialog takes the positive-button colour from resources; the trailing null is
        // passed as given.
        LoginDialog(
            activity,
            force,
            ContextCompat.getColor(activity, R.color.pay_color_positive),
            type,
            null,
        ).show()
    }

    suspend fun <T> awaitTask(task: Task<T>): Result<T> {
        return awaitResult(task)
    }

    /**
     * Only records the existing comment names (paid consumables) are consumed; the consume call
     * runs on the Default dispatcher and any exception is swallowed, so callers get no signal.
     */
    suspend fun consumePurchase(purchaseDataString: String) {
        try {
            val purchaseData = com.huawei.hms.iap.entity.InAppPurchaseData(purchaseDataString)
            // 只消费已支付（purchaseState == 0）的消耗型商品 (kind == 0)
            if (purchaseData.kind == 0 && purchaseData.purchaseState == 0) {
                withContext(Dispatchers.Default) {
                    val req = com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq().apply {
                        purchaseToken = purchaseData.purchaseToken
                    }
                    awaitTask(Iap.getIapClient(context).consumeOwnedPurchase(req))
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Returns details of one owned subscription, or null when unsupported, when the query fails or
     * when its record cannot be parsed.
     */
    suspend fun querySubscribeInfo(): SubscribeInfo? {
        if (!FeatureGate.isSupported()) return null
        var subscribeInfo: SubscribeInfo? = null

        val req = OwnedPurchasesReq().apply {
            priceType = IapClient.PriceType.IN_APP_SUBSCRIPTION
        }
        val task = Iap.getIapClient(context).obtainOwnedPurchases(req)
        val result = awaitResult(task)
        if (result.isSuccess) {
            val res = result.getOrNull()
            val rawData = res?.inAppPurchaseDataList ?: emptyList()
            logSink?.invoke("Pay: obtainOwnedPurchases result:\n" + "inAppPurchaseDataList:\n" + rawData)

            val placedData = res?.placedInappPurchaseDataList ?: emptyList()
            logSink?.invoke("Pay: placedPurchaseDataList:\n" + placedData)

            // Placed purchases win when any exist; otherwise the plain owned list is used.
            val planData = placedData.ifEmpty { rawData }

            // Only the first record is read, so with several subscriptions the others are ignored.
            val data = planData.firstOrNull()
            if (data != null) {
                runCatching {
                    val purchaseData = InAppPurchaseData(data)
                    subscribeInfo = SubscribeInfo(
                        purchaseData.expirationDate,
                        purchaseData.renewPrice,
                        purchaseData.productId,
                        purchaseData.isAutoRenewing,
                    )
                }
            }
        }

        result.exceptionOrNull()?.let {
            logSink?.invoke("Pay: querySubscribeInfo fail, $it")
        }
        return subscribeInfo
    }

    /**
     * With a blank or null product id the request uses one type value, otherwise the other, and
     * the product id is passed through as given.
     */
    fun startSubscribeActivity(activity: Activity, huaweiProductId: String?) {
        if (!FeatureGate.isSupported()) return
        val req = StartIapActivityReq().apply {
            type = if (huaweiProductId.isNullOrBlank()) 2 else 3
            subscribeProductId = huaweiProductId
        }
        val task = Iap.getIapClient(context).startIapActivity(req)
        task.addOnSuccessListener(RatioOptionClickListener1())
    }

    /**
     * Reports an error through the callback on unsupported devices; otherwise the callback is
     * handed to the success and failure listeners of the purchase intent.
     */
    fun purchaseProduct(
        activity: Activity,
        productId: String,
        priceType: Int,
        continueBuy: MemberActivity.PurchaseCallback
    ) {
        if (!FeatureGate.isSupported()) {
            continueBuy.onError(context.getString(R.string.device_not_support_huawei_pay))
            return
        }
        val req = PurchaseIntentReq().also {
            it.productId = productId
            it.priceType = priceType
            // The developer payload comes from VipFallback.payload() for every purchase intent.
            it.developerPayload = VipFallback.payload()
        }
        Iap.getIapClient(context)
            .createPurchaseIntent(req)
            .addOnSuccessListener(RatioOptionClickListener2(continueBuy))
            .addOnFailureListener(
                CloseableDialog(continueBuy)
            )
    }

    /**
     * 查询一次性购买商品
     */
    suspend fun queryProductInfos(): List<ProductInfo> {
        // Passing null product ids asks for consumable products without naming any.
        if (!FeatureGate.isSupported()) return emptyList()
        val req = ProductInfoReq().apply {
            priceType = IapClient.PriceType.IN_APP_CONSUMABLE
            productIds = null
        }

        val task = Iap.getIapClient(context).obtainProductInfo(req)
        val productInfoResult = awaitResult(task)
        productInfoResult.exceptionOrNull()
            ?.let { logSink?.invoke("Pay: huawei productIds=${req.productIds} querySubProducts fail, $it") }
        return productInfoResult.getOrNull()?.productInfoList ?: emptyList()
    }

    /**
     * 根据支付类型查询已支付的订单信息
     */
    suspend fun queryOwnedPurchases(priceType: Int): List<String> {
        val verifiedList = mutableListOf<String>()
        // An unsupported device returns an empty list before any client call.
        if (!FeatureGate.isSupported()) return emptyList()
        val req = OwnedPurchasesReq().apply {
            // 查询
            this.priceType = priceType
        }

        val task = Iap.getIapClient(context).obtainOwnedPurchases(req)
        val inAppPurchaseResult = awaitResult(task)

        if (inAppPurchaseResult.isSuccess) {
            val res = inAppPurchaseResult.getOrNull()
            val rawData = res?.inAppPurchaseDataList ?: emptyList()
            logSink?.invoke("Pay: obtainOwnedPurchases result:\n" + "inAppPurchaseDataList:\n" + rawData)

            val placedData = res?.placedInappPurchaseDataList ?: emptyList()
            logSink?.invoke("Pay: placedPurchaseDataList:\n" + placedData)

            val planData = placedData.ifEmpty { rawData }

            for (purchaseData in planData) {
                val ok = verifyPurchaseData(purchaseData)
                if (ok) {
                    verifiedList.add(purchaseData)
                    // Verified consumables are consumed right away, awaiting each consume in turn.
                    if (priceType == IapClient.PriceType.IN_APP_CONSUMABLE) {
                        consumePurchase(purchaseData)
                    }
                } else {
                    // Records that fail verification are logged as events with the whole record
                    // string.
                    eventLogger?.logEvent("pay_hw_owned_not_verify", mapOf("purchaseToken" to purchaseData))
                }
            }
        }

        inAppPurchaseResult.exceptionOrNull()?.let {
            logSink?.invoke("Pay: queryOwnedSubscriptions fail, $it")
        }

        // Logged after every query, including a failed one, where the size is 0.
        logSink?.invoke("Pay: queryOwnedSubscriptions success, priceType=$priceType verifiedList.size=${verifiedList.size}")
        return verifiedList
    }

    /**
     * Re-derives the subscription state from owned purchases, trying the last recorded kind first
     * and otherwise subscription, non-consumable, then consumable, stopping at the first kind with
     * a verified record.
     */
    suspend fun syncSubscriptionState() {
        if (!FeatureGate.isSupported()) return
        val preferred = VipFallback.lastSubType
        val verifiedList: List<String> = if (preferred != -1) {
            // 优先查询上次记录的商品类型
            queryOwnedPurchases(preferred)
        } else {
            var v = queryOwnedPurchases(IapClient.PriceType.IN_APP_SUBSCRIPTION)
            if (v.isEmpty()) v = queryOwnedPurchases(IapClient.PriceType.IN_APP_NONCONSUMABLE)
            if (v.isEmpty()) v = queryOwnedPurchases(IapClient.PriceType.IN_APP_CONSUMABLE)
            v
        }

        // 空的VerifiedList只代表没有订阅 不代表未登录 不做其他处理
        if (verifiedList.isEmpty()) {
            // Resetting to -1 makes the next sync try all three kinds again.
            VipFallback.lastSubType = -1
            VipFallback.setLastSubValid(false)
            // Only the flag is cleared; the stored expiry stays on the user.
            userState.update { it?.copy(isSubscribed = false) }
        }

    }

    /**
     * Reports an error on unsupported devices; otherwise callback.login() runs before the silent
     * sign-in starts, and its result goes to the attached listeners.
     */
    fun silentLogin(activity: Activity, callback: LoginDialog.Callback) {

        if (!FeatureGate.isSupported()) {
            callback.onError(context.getString(R.string.device_not_support_huawei_login))
            return
        }

        callback.login()

        val authParams = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).createParams()
        val authService = AccountAuthManager.getService(activity, authParams)
        authService.silentSignIn()
            .addOnSuccessListener(RatioOptionClickListener1())
            .addOnFailureListener(RatioOptionClickListener4())
    }

    /** The HMS sign-in page, after a failed silent sign-in; its answer reaches the pending login. */
    fun openSignInPage(activity: Activity) {
        val registry = (activity as? ComponentActivity)?.activityResultRegistry ?: return
        val authParams = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).createParams()
        registry.register("pay_sign_in", ActivityResultContracts.StartActivityForResult()) { result ->
            AccountAuthManager.parseAuthResultFromIntent(result.data)
                .addOnSuccessListener(RatioOptionClickListener1())
                .addOnFailureListener { e ->
                    val listener = AuthListener.pending ?: return@addOnFailureListener
                    // Cleared before notifying, so one failure reaches the pending listener only
                    // once.
                    AuthListener.pending = null
                    listener.onMessage(e.message.orEmpty())
                }
        }.launch(AccountAuthManager.getService(activity, authParams).signInIntent)
    }

    fun checkAppUpdate2(activity: Activity) {
        if (!FeatureGate.isSupported()) {
            return
        }
        JosApps.getAppUpdateClient(activity)
            .checkAppUpdate(activity, object : CheckUpdateCallBack() {
                // 可以根据需要实现回调方法
            })
    }

    /**
     * Signs out of the account service when supported, ignoring any failure, then always clears
     * the stored identity.
     */
    fun logout() {
        if (FeatureGate.isSupported()) {
            try {
                val authParams = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).createParams()
                val authService = AccountAuthManager.getService(context, authParams)
                authService.logout()
            } catch (e: Throwable) {
            }
        }
        VipFallback.unionId = null
        VipFallback.openId = null
        VipFallback.avatarUri = null
        VipFallback.displayName = null
        // Positional copy nulls the first three constructor fields, which init fills from openId,
        // unionId and displayName.
        userState.update { prev -> prev?.copy(null, null, null) }
    }

    /**
     * Calling it verifies owned subscriptions and logs the verified records.
     */
    private class LogOwnedProductsLambda {
        suspend operator fun invoke() {
            val verified = queryOwnedPurchases(IapClient.PriceType.IN_APP_SUBSCRIPTION)
            logSink?.invoke("Pay: 已经拥有的商品 $verified")
        }
    }

    private class CheckOwnedLambda {
        suspend operator fun invoke() {
            queryOwnedPurchases(IapClient.PriceType.IN_APP_CONSUMABLE).isNotEmpty()
        }
    }

    /**
     * Consumes the purchase only when it verifies; otherwise logs a failure event with the record.
     */
    private class VerifyPurchaseLambda(private val inAppPurchaseData: String) {
        suspend operator fun invoke() {
            if (verifyPurchaseData(inAppPurchaseData)) {
                consumePurchase(inAppPurchaseData)
            } else {
                eventLogger?.logEvent("pay_hw_fail_not_verify", mapOf("purchaseToken" to inAppPurchaseData))
            }
        }
    }

    private class SyncSubscriptionLambda {
        suspend operator fun invoke() {
            syncSubscriptionState()
        }
    }

    /**
     * Builds one event row with its key, a timestamp in milliseconds as a string and an ext map,
     * then posts it asynchronously as a one-element JSON array.
     */
    fun trackEvent(eventKey: String, extra: Map<String, Any?>? = null) {
        val row = mutableMapOf<String, Any?>(
            "key" to eventKey,
            "ts" to System.currentTimeMillis().toString()
        )
        val ext = mutableMapOf<String, Any?>(
            "anid" to UiHelper.anid(),
            "oaid" to (oaid ?: "")
        )
        // Extra entries are added after anid and oaid, so matching keys replace them.
        if (extra != null) ext.putAll(extra)
        row["ext"] = ext
        val bodyString = try {
            JSONArray(listOf(row)).toString()
        } catch (e: Throwable) {
            ""
        }
        // 构建请求
        val request = Request.Builder()
            .url("https://events.example/adtrack")
            .post(bodyString.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()

        // enqueue returns at once; the response goes to TrackEventCallback.
        val call = PreferenceDelegate.httpClient.newCall(request)
        call.enqueue(
            TrackEventCallback()
        )
    }

    // ── Set-up and the names callers use ──────────────────────────────────────────────────

    val appContext: Context get() = context
    /**
     * Returns the object itself for callers that expect an instance.
     */
    val instance: Pay get() = this
    val state get() = userState
    val userInfo get() = userState
    val cancelInterceptor: PayUiCallbacks? get() = scope

    /**
     * Must be called before any other method that reaches context.
     */
    fun init(
        context: Context,
        eventLogger: EventLogger?,
        scope: PayUiCallbacks?,
        clock: (() -> Long)?,
        logSink: ((String) -> Unit)?,
    ) {
        // Storing the application context keeps the long-lived object from holding an Activity.
        this.context = context.applicationContext
        this.eventLogger = eventLogger
        this.scope = scope
        this.clock = clock
        this.logSink = logSink
        // A stored sign-in comes back as the user, VIP only from its verified purchase.
        val openId = VipFallback.openId
        // A user is rebuilt only when a stored openId exists and none is present yet, so repeat
        // calls keep the current user.
        if (openId != null && userState.value == null) {
            userState.value = User(
                openId, VipFallback.unionId, VipFallback.displayName, VipFallback.avatarUri,
                VipFallback.fallbackVip(), VipFallback.lastExpireAt,
            )
        }
    }

    fun setSkuPageConfig(map: Map<String, List<Sku>>) {
        skuMap = map
    }

    /**
     * The JVM name differs from the oaid property's own setter name.
     */
    @JvmName("updateOaid")
    fun setOaid(oaid: String?) {
        this.oaid = oaid
    }

    /** The plans of one page of skus.json ("page1", "page2"); empty when it has none. */
    fun getSkuList(page: String): List<Sku> = skuMap[page].orEmpty()


    /**
     * Same as logout.
     */
    fun logout2() = logout()

    /** The login dialog, with the caller's source code (kept for its reports). */
    fun showPayDialog(activity: Activity, force: Boolean, type: PayDialogListener?, from: Int) {
        // Logs the source code, then shows the same dialog as the three-argument form.
        logSink?.invoke("Pay: showPayDialog from=$from")
        showPayDialog(activity, force, type)
    }

    /** Verifies the owned purchases of every kind; true when one verified. */
    suspend fun syncOwned(): Boolean =
        queryOwnedPurchases(IapClient.PriceType.IN_APP_SUBSCRIPTION).isNotEmpty() ||
            queryOwnedPurchases(IapClient.PriceType.IN_APP_NONCONSUMABLE).isNotEmpty() ||
            queryOwnedPurchases(IapClient.PriceType.IN_APP_CONSUMABLE).isNotEmpty()
}

/*
 * Runs app startup when the router reaches path /task/app/init: it configures tracking and
 * attribution, initializes Pay, loads SKU and remote configuration, sets up member config, runs
 * every ActionListener service and starts the activity monitor. Two IO coroutines run beside the
 * main thread. The first syncs time into TimeHelper and prepares directories, and handle() waits
 * for it through a latch. The second is never awaited and publishes a sticky ConfigLoadedEvent
 * when it ends. EventReporter sends each payment event to two sinks, and AppUiCallback supplies
 * Pay with dialogs, a loading indicator, images and web pages.
 */
package com.syderia.cam.app

import analytics.AnalyticsHelper
import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import appconfig.UserConfig
import appinit.AppInitializer
import callback.CancelConfirmCallback
import callback.CheckedCallback
import callback.EventLogger
import callback.PayUiCallbacks
import com.bytedance.applog.attribution.AttributionHelper
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.google.gson.internal.dkdwsyr_2
import com.google.gson.reflect.TypeToken
import com.instacart.truetime.time.TrueTimeImpl
import com.instacart.truetime.time.TrueTimeParameters
import com.tools.pay.Pay
import com.tools.pay.Sku
import com.syderia.biz.export.app.ConfigLoadedEvent
import com.syderia.cam.helper.TimeHelper
import com.syderia.common.ext.GsonHolder
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.appCacheDir
import com.syderia.common.ext.appExternalDir
import com.syderia.common.ext.appFilesDir
import com.syderia.common.ext.appPicturesDir
import com.syderia.common.ext.dpToPx
import com.syderia.common.ext.isDebug
import com.syderia.common.ui.webview.WebViewActivity
import com.syderia.common.util.DeviceIdHolder
import com.syderia.member.MemberConfigBean
import com.syderia.member.MemberConfigImpl
import com.xaldxs.timegps.camera.BuildConfig
import com.xaldxs.timegps.camera.R
import dialog.DialogHost
import dialog.getHint
import dialog.getIconName
import dialog.getMessage
import dialog.getSubtitle
import app.dialog2.ConfirmDialogFragment
import app.dialog2.LoadingDialogFragment
import eventbus.EventBus
import imageloader.GlideImageLoaderHolder
import imageloader.ImageLoadOptions
import listener.ActionListener
import logging.LoggerHolder
import monitor.ActivityMonitor
import monitor.ActivityMonitorTask
import org.json.JSONObject
import scope.AppScope
import service.ServiceFactory
import service.ServiceFactory as ServiceLookup
import app.settings.AppSettings
import analytics.EventTracker
import tracking.TrackingConfig
import tracklog.ConsoleLogger
import unnamed.ChannelHolder
import java.io.File
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import com.syderia.common.ext.ensureDirExists as dkdwsya
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * DRouter calls handle() when this path is requested, and request.context provides the context
 * used below.
 */
@Router(path = "/task/app/init")
class AppInitHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        // Released only after the first IO coroutine finishes the time sync and the directory
        // calls, so handle() cannot return before that work is done. countDown() runs in a
        // finally block, so await() also returns if that coroutine throws.
        val latch = CountDownLatch(1)
        val applicationContext = request.context.applicationContext
        // The cast throws ClassCastException if the application context is not an Application
        // instance.
        val application = applicationContext as Application
        // The config built here is used only by EventTracker.init on the line that calls it
        // further down.
        val config = TrackingConfig(
            sparkId = ToastUtils.getString2(R.string.ad_spark_id),
            channel = ChannelHolder.channel
        ).apply {
            logger = ConsoleLogger.instance
            enableDebug = BuildConfig.DEBUG_LOG
            enableAttribution = true
            enableAppLog = true
            enableHeatMap = true
            enableAbTest = false
            enableDeepLink = false
            enableCrashLog = false
            enableSession = true
        }
        val initConfig = UserConfig().apply {
            debug = true
            enableInit = true
            playSession = true
        }
        AppInitializer.init(application, initConfig)
        AttributionHelper.init()
        // The callback, both listeners and the enabled flag are all set before EventTracker.init,
        // and the first track call comes only after init.
        val contactCallback = dkdwsyr_2()
        EventTracker.getInstance().contactCallback = contactCallback
        EventTracker.getInstance().setListener(RadioCheckListener())
        EventTracker.setOaidListener(OaidListener())
        EventTracker.getInstance().enabled = true
        EventTracker.init(application, config)
        EventTracker.getInstance().track(1, "csj_attribution")
        // The latch waits only for this coroutine, so the blocked caller is released once the sync
        // and directory work finish.
        AppScope.scope().launch(Dispatchers.IO) {
            val internetServer = arrayListOf(
                "time.google.com",
            )
            // a single NTP host picked at random from the pool
            val intranetServers = arrayListOf(
                listOf(
                    "ntp.tencent.com",
                    "ntp1.tencent.com",
                    "ntp2.tencent.com",
                    "ntp3.tencent.com",
                    "ntp4.tencent.com",
                    "ntp5.tencent.com",
                    "ntp.aliyun.com",
                    "ntp1.aliyun.com",
                    "ntp2.aliyun.com",
                    "ntp3.aliyun.com",
                    "ntp4.aliyun.com",
                    "ntp5.aliyun.com",
                    "ntp6.aliyun.com",
                    "ntp7.aliyun.com"
                ).random()
            )
            val params = TrueTimeParameters(
                31428,
                intranetServers,
                3,
                100.0f,
                100.0f,
                900,
                5000L,
                false
            )
            val trueTime = TrueTimeImpl(params)
            // TimeHelper gets the instance before sync() runs, so readers can see it while sync is
            // still running or after sync has thrown.
            TimeHelper.trueTime = trueTime
            try {
                // If sync() throws, none of the directory calls below run, but the finally block
                // still counts the latch down.
                trueTime.sync()
                dkdwsya(application.appCacheDir())
                dkdwsya(application.appExternalDir())
                dkdwsya(application.appFilesDir())
                // mkdirs() makes the watermark folder under filesDir before dkdwsya receives it,
                // and it simply returns false if the folder already exists.
                dkdwsya(File(application.filesDir, "watermark").apply { mkdirs() })
                dkdwsya(application.appPicturesDir())
            } finally {
                latch.countDown()
            }
        }
        // The time lambda reads TimeHelper each time Pay calls it, so it reflects whatever state
        // the first coroutine has reached by then.
        Pay.init(
            applicationContext,
            EventReporter(),
            AppUiCallback(applicationContext),
            { TimeHelper.currentTime() }
        ) {
            // Pay's log lines are written only in debug builds, under the tag that the logger
            // resolves for watermark_tag.
            if (isDebug) {
                LoggerHolder.d("[${LoggerHolder.resolveTag("watermark_tag")}] $it")
            }
        }
        // The flag is set before the event is logged, so a later run that sees it as true skips
        // the "alive" event.
        if (!AppSettings.hasAlive) {
            AppSettings.hasAlive = true
            AnalyticsHelper.logEvent("alive", null)
        }
        // Nothing waits for this coroutine, so handle() can return before the SKUs or the config
        // have loaded.
        AppScope.scope().launch(Dispatchers.IO) {
            // A missing asset, a read error or malformed JSON becomes null inside runCatching, and
            // Pay then receives an empty map.
            val skuMap = kotlin.runCatching {
                val jsonString = application.assets.open("skus.json")
                    .let { inputStream ->
                        InputStreamReader(inputStream).readText()
                    }
                // The anonymous TypeToken subclass keeps the full Map<String, List<Sku>> type at
                // runtime, so Gson builds Sku objects and not plain maps.
                val typeToken = object : TypeToken<Map<String, List<Sku>>>() {}
                GsonHolder.gson.fromJson<Map<String, List<Sku>>>(jsonString, typeToken.type)
            }.getOrNull() ?: emptyMap()
            Pay.setSkuPageConfig(skuMap)
            // The result of the timeout is ignored, so the event is posted either way. For
            // example, a load that needs 2000 ms is cancelled at 1500 ms and the event still goes
            // out.
            withTimeoutOrNull(1500) {
                ConfigLoader.loadConfig()
            }.let {
                val event = ConfigLoadedEvent()
                // The event is stored under the map's lock before post(), so a subscriber that
                // registers later can still find it as a sticky event.
                synchronized(
                    EventBus.getInstance().stickyEvents
                ) {
                    EventBus.getInstance().stickyEvents[event.javaClass] = event
                }
                EventBus.getInstance().post(event)
            }
        }
        val localChannel = ChannelHolder.channel
        val androidId = DeviceIdHolder.getAndroidId(applicationContext)
        val appName = applicationContext.getString(R.string.app_name)
        // Channel and androidId come from the same holders that the tracking setup and device
        // lookup use, and logging follows BuildConfig.DEBUG_LOG.
        MemberConfigImpl.init(
            MemberConfigBean(
                wxAppId = "",
                channel = localChannel,
                androidId = androidId,
                loggable = BuildConfig.DEBUG_LOG,
                appVersionName = "1.0.0",
                isIbu = { false },
                appName = appName,
            )
        )
        // All three watermark JSON settings are overwritten each time handle() runs.
        AppSettings.setPhotoWatermarkJsonInfo("")
        AppSettings.setPuzzleWatermarkJsonInfo("")
        AppSettings.setVideoWatermarkJsonInfo("")
        // Each ActionListener found by ServiceFactory runs synchronously on the calling thread,
        // before the monitor is scheduled.
        ServiceFactory(ActionListener::class.java).getServices().forEach { listener ->
            listener.onAction()
        }
        // The services ran here; startup.AppInitializer.initialize() must not run them again.
        startup.AppInitializer.markInitialized()

        // The first ActivityMonitorTask run starts after 1000 ms, and later runs follow every 1000
        // ms.
        ActivityMonitor.timer.schedule(ActivityMonitorTask(), 1000, 1000)
        // This blocks the calling thread until the time-sync coroutine has finished.
        latch.await()
    }

    /**
     * Each event goes to EventTracker as a JSONObject, or as null when map is null, and then to
     * Pay with a prefix, so "buy" becomes "pg_buy".
     */
    class EventReporter : EventLogger {
        override fun onEvent(eventKey: String, map: Map<String, Any>?) {
            EventTracker.getInstance()
                .report(if (map != null) JSONObject(map) else null, 0, eventKey)
            Pay.trackEvent("pg_${eventKey}", map)
        }
    }

    class AppUiCallback(val context: Context) : PayUiCallbacks {

        override fun showConfirm(
            activity: Activity,
            content: String,
            onConfirm: CancelConfirmCallback
        ): Boolean {
            // Returning false tells Pay that no dialog was shown, because only a FragmentActivity
            // has the fragment manager this needs.
            if (activity !is FragmentActivity) return false
            ConfirmDialogFragment.newInstance(
                title = ToastUtils.getString2(R.string.tip),
                content = content,
            ).apply {
                // Pay's callback is wrapped in the dialog's lambda, and the dialog is shown with
                // its class name as the fragment tag.
                this.onConfirm = {
                    onConfirm.onConfirm()
                }
            }.show(activity.supportFragmentManager, ConfirmDialogFragment::class.java.name)
            return true
        }

        override fun checkActivity(activity: Activity, isCheckCallback: CheckedCallback) {

        }

        /**
         * The weak reference keeps this callback from holding the fragment alive, and once it is
         * cleared, showLoading may create a new one.
         */
        var dialogRef: WeakReference<LoadingDialogFragment>? = null
        override fun showLoading(context: Context) {
            // Three guards stop a second dialog: one already showing, a context that is not a
            // FragmentActivity, or a fragment still referenced but not yet showing.
            if (dialogRef?.get()?.dialog?.isShowing == true) {
                return
            }
            if (context !is FragmentActivity) {
                return
            }
            if (dialogRef?.get() != null) {
                return
            }
            val loadingFragment = LoadingDialogFragment()
            loadingFragment.arguments = bundleOf(
                "param:loading_content" to null,
            )
            loadingFragment.dialog?.setOnDismissListener(AppInitDismissListener(this))
            dialogRef = WeakReference(loadingFragment)
            // Using the current time in milliseconds as the tag gives each shown fragment its own
            // tag.
            dialogRef?.get()?.show(context.supportFragmentManager, System.currentTimeMillis().toString())
        }

        /**
         * The safe calls make this a no-op when no dialog exists, and clearing the reference lets
         * the next showLoading create a fresh dialog.
         */
        override fun hideLoading(context: Context) {
            dialogRef?.get()?.dismiss()
            dialogRef = null
        }

        /**
         * The value "APP_ICON" loads the app's mipmap icon, and any other string is passed as a
         * URL. In both cases the radius is converted from dp to px.
         */
        override fun loadImage(imageView: ImageView, url: String, cornerRadius: Float) {
            if (url == "APP_ICON") {
                val resId = R.mipmap.app_icon
                val options = ImageLoadOptions.Builder()
                    .setCornerRadius(cornerRadius.dpToPx()).build()
                GlideImageLoaderHolder.getLoader()
                    .load(imageView, resId, options)
            } else {
                val options = ImageLoadOptions.Builder()
                    .setCornerRadius(cornerRadius.dpToPx()).build()
                GlideImageLoaderHolder.getLoader()
                    .load(imageView, url, options)
            }
        }

        override fun openPage(page: String) {
            // A new DialogHost is created on every call, even when the page matches no branch and
            // nothing opens, and each branch takes its URL from a different getter.
            val dialog = ServiceLookup(DialogHost::class.java).create()
            // 根据页面决定 title
            when (page) {
                "TOS" -> {
                    WebViewActivity.start(
                        context = context,
                        url = dialog.getIconName(),
                        title = ToastUtils.getString2(R.string.user_agreement)
                    )
                }

                "PRIVACY" -> {
                    WebViewActivity.start(
                        context = context,
                        url = dialog.getSubtitle(),
                        title = ToastUtils.getString2(R.string.privacy_policy)
                    )
                }

                "SUB" -> {
                    WebViewActivity.start(
                        context = context,
                        url = dialog.getHint(),
                        title = ToastUtils.getString2(R.string.member_renewal_ruler)
                    )
                }

                "VIP_TOS" -> {
                    WebViewActivity.start(
                        context = context,
                        url = dialog.getMessage(),
                        title = ToastUtils.getString2(R.string.member_ruler_title)
                    )
                }
            }
        }
    }
}

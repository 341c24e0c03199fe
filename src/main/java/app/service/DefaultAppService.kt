/*
 * Supplies the DialogHost service: string properties read from resources on every access, a VIP
 * check, event tracking, screen labels, permission requests, agreement pages and an account wipe.
 * The three agreement methods pass the message, hint and iconName properties to WebViewActivity as
 * the pages to open, so changing those getters changes what opens. dismissAll clears each local
 * store it names, logs out and shows a toast, and only after a delay restarts the app.
 */
package app.service

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import startup.AppInitializer
import analytics.EventTracker
import appcontext.AppContextHolder
import app.settings.AppSettings
import app.location.config.LocationLevelPref
import app.watermark.settings.WatermarkSettings
import app.config.ScreenSnapshotConfig
import permission.request.PermissionRequest
import callback.FeatureGate
import callback.VipFallback
import com.didi.drouter.annotation.Service
import com.tools.pay.Pay
import com.tools.pay.User
import com.syderia.cam.helper.PermissionHelper
import com.syderia.cam.helper.TimeHelper
import com.syderia.cam.ui.main.MainActivity
import com.syderia.common.ext.DebugFlags
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.getStringRes
import com.syderia.common.ui.webview.WebViewActivity
import com.syderia.member.VipTimeStore
import com.xaldxs.timegps.camera.R
import dialog.DialogHost
import org.json.JSONObject

/**
 * Registered through DRouter as the implementation of DialogHost.
 */
@Service(cache = 2, function = [DialogHost::class])
class DefaultAppService : DialogHost {
    override val title: String
        get() = R.string.icp.getStringRes()

    override val subtitle: String
        get() = R.string.privacy_url.getStringRes()

    override val positiveText: String
        get() = ToastUtils.getString2(R.string.baidu_map_key)

    override val negativeText: String
        get() = R.string.email.getStringRes()

    override val message: String
        get() = R.string.vip_tos_url.getStringRes()

    override val hint: String
        get() = R.string.vip_sub_url.getStringRes()

    override val iconName: String
        get() = R.string.tos_url.getStringRes()

    override val buttonText: String
        get() = AppContextHolder.context.getString(R.string.app_name)

    /**
     * Reads TimeHelper.now() on each access, so two reads can differ.
     */
    override val duration: Long
        get() = TimeHelper.now()

    override val isEnabled: Boolean
        get() {
            // With the gate off every user counts as enabled; with it on, a null user state falls
            // back to VipFallback, and otherwise the user's own isVip flag decides.
            return if (FeatureGate.isGateActive()) {
                val user = Pay.userState.value as User?
                user?.isVip ?: VipFallback.Default.fallbackVip()
            } else {
                true
            }
        }

    override fun showWithParams(key: String, params: Map<String, Any?>?) {
        // A null params map gives a null JSON object, and the Pay copy gets the key with a pg_
        // prefix, so the key home is sent as pg_home.
        EventTracker.track(params?.let { JSONObject(it) }, 0, key)
        Pay.trackEvent("pg_$key", params)
    }

    override fun getLabel(activity: Activity?): String {
        // Null maps to unknown, MainActivity to camera and any other activity to result.
        return if (activity == null) {
            "unknown"
        } else if (activity is MainActivity) {
            "camera"
        } else {
            "result"
        }
    }

    override fun createView(activity: Activity): View? {
        // Looks up the watermark text view in the activity's window, giving null when that id is
        // absent from the view tree.
        return activity.window.decorView.findViewById(R.id.text_watermark)
    }

    override fun dismissAll() {
        // Five MMKV stores and the fallback shared preferences are cleared before logout; the
        // toast is then shown and the restart is posted 1000 ms later so the toast appears first.
        AppSettings.mmkv.clearAll()
        LocationLevelPref.mmkv.clearAll()
        VipTimeStore.mmkv.clearAll()
        WatermarkSettings.mmkv.clearAll()
        ScreenSnapshotConfig.mmkv.clearAll()
        VipFallback.getSharedPrefs().edit().clear().apply()
        Pay.logout2()
        ToastUtils.showToastRes(R.string.unregister_tip)
        ToastUtils.handler.postDelayed(DeferredRestart(), 1000)
    }

    override fun showDialogFragment(fragment: Fragment, onReject: Function0<Unit>, onGranted: Function0<Unit>) {
        PermissionHelper.requestStoragePermission(fragment, onReject, onGranted)
    }

    override fun showEditDialog(activity: FragmentActivity, onReject: Function0<Unit>, onGranted: Function0<Unit>) {
        // The request object gets its activity set before it is handed to the location check.
        val app = PermissionRequest()
        app.activity = activity
        PermissionHelper.checkLocationPermission(app, activity, onReject, onGranted)
    }

    override fun showConfirm(fragment: Fragment, onReject: Function0<Unit>, onGranted: Function0<Unit>) {
        PermissionHelper.requestLocationPermission(fragment, onReject, onGranted)
    }


    // Restarts the app once the unregister toast has been shown.
    class DeferredRestart : Runnable {
        override fun run() {
            DebugFlags.restartApp(AppContextHolder.context)
            throw NullPointerException()
        }
    }

    override fun showMemberAgreement(fragment: Fragment) {
        WebViewActivity.start(fragment.context, message, ToastUtils.getString2(R.string.member_ruler_title))
    }

    override fun showRenewalAgreement(fragment: Fragment) {
        WebViewActivity.start(fragment.context, hint, ToastUtils.getString2(R.string.member_renewal_ruler_title))
    }

    override fun showUserAgreement(fragment: Fragment) {
        WebViewActivity.start(fragment.context, iconName, ToastUtils.getString2(R.string.user_agreement))
    }

    override fun reset() {
        AppInitializer.setup(AppContextHolder.context)
    }
}

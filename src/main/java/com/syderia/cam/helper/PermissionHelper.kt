/*
 * Runtime permission requests for storage, location, camera and audio, plus a reflective helper
 * that wraps a view's existing click listener. Every check method first tests whether the
 * permission is already held and, if so, calls onGranted at once. Otherwise it builds a
 * PermissionDescView tip, issues the request with deny and grant handlers attached, and records in
 * AppSettings that this kind was requested. After 200 ms it attaches the tip to the window's decor
 * view, unless the deny handler's beforeSetting has already set the shared BooleanRef. Deny
 * handlers raise a per-kind reject counter and put the tip in its denied state.
 */
package com.syderia.cam.helper

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.settings.AppSettings
import app.ui.widget.PermissionDescView
import com.syderia.cam.ui.picture.PictureActionLambda
import com.syderia.cam.ui.video.AudioOnAction
import com.syderia.common.StoragePermissions
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.attachToContainer
import com.xaldxs.timegps.camera.R
import permission.request.PermissionRequest
import permission.PuzzleColumCountProperty
import analytics.EventTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PermissionHelper {

    /**
     * Reflection reads the ListenerInfo held by bb. If a click listener is registered, it is
     * replaced by a ClickWrapper that runs the old listener and then onClick. A missing method,
     * class or field is printed and leaves the view unchanged.
     */
    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    fun hookClickListener(bb: TextView, onClick: () -> Unit) {
        try {
            val getListenerInfo = View::class.java.getDeclaredMethod("getListenerInfo")
            getListenerInfo.isAccessible = true
            val listenerInfo = getListenerInfo.invoke(bb)
            // 反射获取ListenerInfo类对象
            val listenerInfoClz = Class.forName("android.view.View\$ListenerInfo")
            // 获取mOnClickListener属性
            val mOnClickListener = listenerInfoClz.getDeclaredField("mOnClickListener")
            mOnClickListener.isAccessible = true

            // The safe cast gives null when no click listener is set, so a view without one is not
            // touched.
            val field = mOnClickListener.get(listenerInfo) as? View.OnClickListener
            // Skipping a listener that is already a ClickWrapper keeps repeated calls from nesting
            // wrappers, which would run onClick more than once per click.
            if (field != null && field !is ClickWrapper) {
                val original = field
                val wrapper = ClickWrapper(original, onClick)
                mOnClickListener.set(listenerInfo, wrapper)
            }
        } catch (e: java.lang.NoSuchMethodException) {
            e.printStackTrace();
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
    }

    /**
     * The wrapped listener always runs before the extra action. If wrappedListener is null, only
     * onClick runs.
     */
    class ClickWrapper(
        val wrappedListener: View.OnClickListener?,
        val onClick: () -> Unit
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // 执行用户的监听事件
            wrappedListener?.onClick(v)
            // 执行我们的埋底逻辑
            onClick.invoke()
        }
    }

    /**
     * Returns true as long as the stored flag shows no earlier location rejection.
     */
    fun isPermissionRequestIdle(): Boolean = !AppSettings.hasRejectLocationPermission

    fun requestStoragePermission(
        activity: FragmentActivity,
        onGranted: () -> Unit,
    ) {
        // This overload binds a plain PermissionRequest to the activity instead of creating one
        // from a fragment, and passes NoOpUnitLambdaE as the reject callback.
        val permissionRequest = PermissionRequest()
        permissionRequest.activity = activity
        checkStoragePermission(
            permissionRequest,
            activity,
            NoOpUnitLambdaE,
            onGranted
        )
    }

    fun requestStoragePermission(
        fragment: Fragment,
        onGranted: () -> Unit,
    ) {
        // Delegates with NoOpUnitLambdaD in the reject slot.
        requestStoragePermission(fragment, NoOpUnitLambdaD, onGranted)
    }

    fun requestStoragePermission(
        fragment: Fragment,
        onReject: () -> Unit,
        onGranted: () -> Unit,
    ) {
        // A fragment that is not attached to an activity makes this return without calling either
        // callback.
        val activity = fragment.activity ?: return
        // 申请权限
        val permissionRequest = PuzzleColumCountProperty.create(fragment)
        checkStoragePermission(permissionRequest, activity, onReject, onGranted)
    }

    fun requestLocationPermission(
        fragment: Fragment,
        onGranted: () -> Unit = NoOpUnitLambdaA,
    ) {
        // Delegates with NoOpRejectCallback in the reject slot.
        requestLocationPermission(fragment, NoOpRejectCallback, onGranted)
    }

    /** The call with a default-argument mask (as decompiled): location with [onGranted]. */
    fun requestLocationPermission(
        fragment: Fragment,
        onGranted: () -> Unit,
        defaultsMask: Int,
    ) {
        // Forwards to the two-argument overload, which supplies the reject callback.
        requestLocationPermission(fragment, onGranted)
    }

    fun requestLocationPermission(
        fragment: Fragment,
        onReject: () -> Unit,
        onGranted: () -> Unit,
    ) {
        // As with storage, a detached fragment returns silently and neither callback fires.
        val activity = fragment.activity ?: return
        // 申请权限
        val permissionRequest = PuzzleColumCountProperty.create(fragment)
        checkLocationPermission(permissionRequest, activity, onReject, onGranted)
    }

    fun checkStoragePermission(
        permissionRequest: PermissionRequest,
        activity: FragmentActivity,
        onReject: () -> Unit,
        onGranted: () -> Unit
    ) {
        // Shared between the deny handler, which sets it in beforeSetting, and the delayed
        // coroutine below, which reads it.
        val forwardToSetting = Ref.BooleanRef()
        val array = mutableListOf<String>()
        // From API 33, the media-specific image and video permissions are requested. Older
        // releases use the list from StoragePermissions.
        if (Build.VERSION.SDK_INT >= 33) {
            array.add(Manifest.permission.READ_MEDIA_IMAGES)
            array.add(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            array.addAll(StoragePermissions.legacyPermissions)
        }
        // When everything is already granted, onGranted runs synchronously. No tip is shown and
        // the hasRequest flag stays unchanged.
        if (LocationAvailability.isPermissionGranted(*array.toTypedArray())) {
            onGranted()
            return
        }
        val permissionDescView = PermissionDescView(activity)
        // The tip is attached to the window's root view, so it overlays the whole screen rather
        // than one fragment.
        val decorView = activity.window.decorView as ViewGroup
        permissionDescView.setContent(ToastUtils.getString2(R.string.permission_tip_storage))
        // Two handler pairs are set. The caller's callbacks go only into the handler passed to
        // setGrantHandler, while grantCallback receives NoOpCallback and NoOpRejectCallback.
        permissionRequest.request(*array.toTypedArray()).apply {
            denyHandler = AlbumDeniedHandler(forwardToSetting, permissionDescView)
            deniedCallback = com.syderia.cam.helper.AlbumDeniedHandler(forwardToSetting, permissionDescView)
            grantCallback = com.syderia.cam.helper.AlbumGrantHandler(permissionDescView, NoOpCallback, NoOpRejectCallback)
            setGrantHandler(AlbumGrantHandler(permissionDescView, onGranted, onReject))
        }
        // Set as soon as the request is issued, before any result is known.
        AppSettings.hasRequestStoragePermission = true
        // The tip is attached only if beforeSetting has not run within the 200 ms. The coroutine
        // runs in the activity's lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        activity.lifecycleScope.launch {
            delay(200)
            if (!forwardToSetting.element) {
                permissionDescView.attachToContainer(decorView)
            }
        }
    }

    /**
     * Used as the click action of the tip in its denied state, and only logs an event.
     */
    object StorageDeniedClick : () -> Unit {
        override fun invoke() {
            EventTracker.track("noaccess_storage_set_click")
        }
    }

    class AlbumDeniedHandler(
        private val forwardToSetting: Ref.BooleanRef,
        private val tipView: PermissionDescView
    ) : PermissionResult.DenyHandler {
        /**
         * Each denial adds one to the storage reject counter. The tip is switched to its denied
         * state instead of being removed.
         */
        override fun denied(permissions: Array<out String?>?, never: Boolean) {
            AppSettings.incRejectStoragePermissionCount()
            tipView.setDenied(true, StorageDeniedClick)
        }

        /**
         * Setting the flag here stops the pending delayed attach from showing the tip.
         */
        override fun beforeSetting() {
            forwardToSetting.element = true
        }
    }

    class AlbumGrantHandler(
        private val tipView: PermissionDescView,
        private val onGranted: () -> Unit,
        private val onReject: () -> Unit
    ) : PermissionResult.GrantHandler {
        override fun granted(deniedPermissions: Array<out String?>?) {
            EventTracker.track("access_storage")
            tipView.removeSelf()
            // A null or empty list counts as a full grant. For example, on API 33 with images
            // allowed and video refused, the list has one entry, so the counter rises and onReject
            // runs.
            if (deniedPermissions.isNullOrEmpty()) {
                onGranted()
            } else {
                AppSettings.incRejectStoragePermissionCount()
                onReject()
            }
        }
    }

    fun checkLocationPermission(
        permissionRequest: PermissionRequest,
        activity: FragmentActivity,
        onDenied: () -> Unit,
        onGranted: () -> Unit
    ) {
        // Location uses LocationAvailability.isLocationGranted rather than a check of the
        // permission list.
        if (LocationAvailability.isLocationGranted()) {
            onGranted()
            return
        }
        val forwardToSetting = Ref.BooleanRef()
        val permissionDescView = PermissionDescView(activity)
        val decorView = activity.window.decorView as ViewGroup
        permissionDescView.setContent(ToastUtils.getString2(R.string.permission_tip_location))
        // Coarse and fine location are requested together.
        permissionRequest.request(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ).apply {
            denyHandler = LocationDeniedHandler(forwardToSetting, permissionDescView)
            deniedCallback = com.syderia.cam.helper.LocationDeniedHandler(forwardToSetting, permissionDescView)
            grantCallback = com.syderia.cam.helper.LocationGrantHandler(permissionDescView, NoOpCallback, NoOpRejectCallback)
            setGrantHandler(LocationGrantHandler(permissionDescView, onGranted, onDenied))
        }
        AppSettings.hasRequestLocationPermission = true
        activity.lifecycleScope.launch {
            delay(200)
            if (!forwardToSetting.element) {
                permissionDescView.attachToContainer(decorView)
            }
        }
    }

    object LocationDeniedClick : () -> Unit {
        override fun invoke() {
            EventTracker.track("noaccess_location_set_click")
        }
    }

    class LocationDeniedHandler(
        private val forwardToSetting: Ref.BooleanRef,
        private val tipView: PermissionDescView
    ) : PermissionResult.DenyHandler {
        override fun denied(permissions: Array<out String?>?, never: Boolean) {
            AppSettings.incRejectLocationPermissionCount()
            tipView.setDenied(true, LocationDeniedClick)
        }

        override fun beforeSetting() {
            forwardToSetting.element = true
        }
    }

    class LocationGrantHandler(
        private val tipView: PermissionDescView,
        private val onGranted: () -> Unit,
        private val onReject: () -> Unit
    ) : PermissionResult.GrantHandler {
        override fun granted(deniedPermissions: Array<out String?>?) {
            EventTracker.track("access_location")
            tipView.removeSelf()
            // onGranted needs both an empty denied list and isLocationGranted returning true at
            // that moment. Unlike storage, the reject path here does not touch a counter.
            if (deniedPermissions.isNullOrEmpty() && LocationAvailability.isLocationGranted()) {
                onGranted()
            } else {
                onReject()
            }
        }
    }

    fun checkCameraPermission(
        permissionRequest: PermissionRequest,
        activity: FragmentActivity,
        isVideo: Boolean,
        onReject: () -> Unit,
        onGranted: () -> Unit
    ) {
        // Only CAMERA is checked and requested, whether for photo or video.
        if (LocationAvailability.isPermissionGranted(Manifest.permission.CAMERA)) {
            onGranted()
            return
        }
        val forwardToSetting = Ref.BooleanRef()
        val permissionDescView = PermissionDescView(activity)
        val decorView = activity.window.decorView as ViewGroup
        // isVideo selects the tip text and, in the deny handler, which reject counter is raised.
        if (isVideo) permissionDescView.setContent(ToastUtils.getString2(R.string.permission_tip_camera_video))
        else permissionDescView.setContent(ToastUtils.getString2(R.string.permission_tip_camera))
        permissionRequest.request(
            Manifest.permission.CAMERA
        ).apply {
            denyHandler = CameraDeniedHandler(forwardToSetting, isVideo, permissionDescView)
            deniedCallback = com.syderia.cam.helper.CameraDeniedHandler(forwardToSetting, isVideo, permissionDescView)
            grantCallback = com.syderia.cam.helper.CameraGrantHandler(permissionDescView, NoOpCallback, NoOpRejectCallback)
            setGrantHandler(CameraGrantHandler(permissionDescView, onGranted, onReject))
        }
        AppSettings.hasRequestCameraPermission = true
        activity.lifecycleScope.launch {
            delay(200)
            if (!forwardToSetting.element) {
                permissionDescView.attachToContainer(decorView)
            }
        }
    }

    /**
     * The main screen's form: the photo camera, denial by its own name; showToast is not used by
     * this flow.
     */
    fun checkCameraPermission(
        permissionRequest: PermissionRequest,
        activity: FragmentActivity,
        showToast: Boolean,
        onDenied: () -> Unit,
        onGranted: () -> Unit,
        isVideo: Boolean = false,
    ) {
        // Reorders the arguments into the isVideo-first overload. isVideo defaults to false, which
        // gives the photo tip and counter.
        checkCameraPermission(permissionRequest, activity, isVideo, onDenied, onGranted)
    }

    /**
     * Logs an event when the denied camera tip is clicked.
     */
    object CameraDeniedClick : () -> Unit {
        override fun invoke() {
            EventTracker.track("noaccess_camera_set_click")
        }
    }

    class CameraDeniedHandler(
        private val forwardToSetting: Ref.BooleanRef,
        private val isVideo: Boolean,
        private val tipView: PermissionDescView
    ) : PermissionResult.DenyHandler {
        override fun denied(permissions: Array<out String?>?, never: Boolean) {
            // Video and photo denials are counted separately.
            if (isVideo) AppSettings.incRejectVideoCameraPermissionCount()
            else AppSettings.incRejectCameraPermissionCount()
            tipView.setDenied(true, CameraDeniedClick)
        }

        override fun beforeSetting() {
            forwardToSetting.element = true
        }
    }

    class CameraGrantHandler(
        private val tipView: PermissionDescView,
        private val onGranted: () -> Unit,
        private val onReject: () -> Unit
    ) : PermissionResult.GrantHandler {
        override fun granted(deniedPermissions: Array<out String?>?) {
            EventTracker.track("access_camera")
            tipView.removeSelf()
            // As with location, the grant is confirmed by querying CAMERA again before onGranted
            // runs.
            if (deniedPermissions.isNullOrEmpty() && LocationAvailability.isPermissionGranted(Manifest.permission.CAMERA)) {
                onGranted()
            } else {
                onReject()
            }
        }
    }

    fun checkAudioPermission(
        fragment: Fragment,
        onReject: PictureActionLambda,
        onGranted: AudioOnAction
    ) {
        // A detached fragment returns before the request is built or any callback runs.
        val activity = fragment.activity ?: return
        val permissionRequest = PuzzleColumCountProperty.create(fragment)
        // 录制视频需要录制音频权限
        if (LocationAvailability.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
            onGranted()
            return
        }
        val forwardToSetting = Ref.BooleanRef()
        // This is the only flow that uses the three-argument PermissionDescView constructor.
        val permissionDescView = PermissionDescView(activity, null, 0)
        val decorView = activity.window.decorView as ViewGroup
        permissionDescView.setContent(ToastUtils.getString2(R.string.audio_permission_tip))
        permissionRequest.request(
            Manifest.permission.RECORD_AUDIO
        ).apply {
            denyHandler = AudioDeniedHandler(forwardToSetting, permissionDescView)
            deniedCallback = com.syderia.cam.helper.AudioDeniedHandler(forwardToSetting, permissionDescView)
            // Here the roles are swapped: grantCallback receives a LocationGrantUiHandler carrying
            // the caller's onGranted and onReject. setGrantHandler receives an AudioGrantHandler
            // with NoOpCallback and NoOpRejectCallback.
            grantCallback = LocationGrantUiHandler(permissionDescView, onGranted, onReject)
            setGrantHandler(AudioGrantHandler(permissionDescView, NoOpCallback, NoOpRejectCallback))
        }
        AppSettings.hasRequestAudioPermission = true
        activity.lifecycleScope.launch {
            delay(200)
            if (!forwardToSetting.element) {
                permissionDescView.attachToContainer(decorView)
            }
        }
    }

    class AudioDeniedHandler(
        private val forwardToSetting: Ref.BooleanRef,
        private val tipView: PermissionDescView
    ) : PermissionResult.DenyHandler {
        override fun denied(permissions: Array<out String?>?, never: Boolean) {
            AppSettings.incRejectAudioPermissionCount()
            // The denied tip is given a null click action, so no click event is logged, unlike the
            // other permission kinds.
            tipView.setDenied(true, null)
        }

        override fun beforeSetting() {
            forwardToSetting.element = true
        }
    }

    class AudioGrantHandler(
        private val tipView: PermissionDescView,
        private val onGranted: () -> Unit,
        private val onReject: () -> Unit
    ) : PermissionResult.GrantHandler {
        /**
         * No grant event is tracked here. The tip is removed first, then a null or empty denied
         * list selects onGranted and anything else selects onReject.
         */
        override fun granted(deniedPermissions: Array<out String?>?) {
            tipView.removeSelf()
            if (deniedPermissions.isNullOrEmpty()) {
                onGranted()
            } else {
                onReject()
            }
        }
    }
}

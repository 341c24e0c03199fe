/*
 * Drives a fragment's camera screen with CameraX. Each emission of the permission state fetches
 * the ProcessCameraProvider, creates preview and image-capture use cases sized from the screen
 * width and the ratio setting, and binds them to the fragment's lifecycle. bindStateFlow passes
 * single setting-state fields to handler objects, and each handler sees only changed values while
 * the fragment is at least STARTED. A photo is taken by takePicture, either at once or after a
 * countdown that flips the setting view model's loading flag, which swaps the watermark for the
 * countdown text. The frame saved on pause is shown blurred for about a second after resume or
 * first streaming, and a non-null companion seam takes over binding and capture.
 */
package com.syderia.cam.ui.main.delegator

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.util.SparseIntArray
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import appcontext.AppContextHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.otaliastudios.cameraview.controls.Flash
import com.syderia.cam.app.logTag
import com.syderia.cam.ui.main.viewmodel.MainViewModel
import com.syderia.cam.ui.setting.state.CameraSettingState
import com.syderia.cam.ui.setting.viewmodel.CameraSettingViewModel
import com.syderia.cam.ui.setting.viewmodel.CameraSettingViewModelFactory
import com.syderia.common.ext.DebugFlags
import com.syderia.common.ext.StateTuple1
import com.syderia.common.ext.getScreenHeight
import com.syderia.common.ext.gone
import com.syderia.common.ext.visible
import com.syderia.member.BaseVipFragment
import com.xaldxs.timegps.camera.R
import logging.Logs
import jp.wasabeef.glide.transformations.BlurTransformation
import app.camera.views.CameraViews
import java.io.ByteArrayOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 🎥 CameraDelegator - 相机功能委托类
 *
 * 使用委托模式将相机相关功能从主 Fragment 中分离出来。
 *
 * ## 核心功能：
 * - 📹 CameraX 相机初始化、预览和拍照
 * - ⏱ 延时拍摄倒计时
 * - 💡 闪光灯模式与图标
 * - 🔍 缩放倍数提示
 */

class CameraDelegator(
    val fragment: BaseVipFragment,
    val settingEnabled: Boolean,
    val viewProvider: CameraViews,
    val enableTakePicture: () -> Boolean,
    val onTakePicture: (data: ByteArray, isOrientationChanged: Boolean, rotation: Int) -> Unit
) {
    /**
     * Used only to delay the hiding of the preview image in loadPreviewImage; onDestroy clears its
     * pending callbacks.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Fragment-scoped lazy delegate whose factory receives settingEnabled; code reaches it through
     * getSettingViewModel.
     */
    val settingViewModel = fragment.viewModels<CameraSettingViewModel> {
        CameraSettingViewModelFactory(settingEnabled)
    }

    var preview: Preview? = null  // 相机预览对象
    var imageCapture: ImageCapture? = null  // 图片捕获对象
    var camera: Camera? = null  // 相机实例
    /**
     * Set by the provider-future listener in bindUiStates; startCamera throws while it is still
     * null, so it can only run after that listener fires.
     */
    var cameraProvider: ProcessCameraProvider? = null  // 相机提供者
    /**
     * onPause writes it, loadPreviewImage shows it, and the delayed hide sets it back to null
     * about 1.1 s later.
     */
    @Volatile
    var previewBitmap: Bitmap? = null  // 预览位图（用于过渡动画）
    /**
     * This class sets it to true once, on the first STREAMING state, and never sets it back to
     * false.
     */
    var cameraReady = false  // 相机是否完成初始化

    val mainViewModel by fragment.activityViewModels<MainViewModel>()

    val previewRect = Rect()  // 预览区域矩形
    /**
     * Only updateFlashIcon reads it; startCamera takes the flash setting from the setting view
     * model and shadows this name with a local.
     */
    var flashMode = Flash.OFF  // 闪光灯模式
    var lastRotation = -1  // 上次的旋转角度
    /**
     * Created in the permission collector; the CameraX path of takePicture reads it, so calling
     * that before the first permission emission throws UninitializedPropertyAccessException.
     */
    lateinit var cameraExecutor: ExecutorService  // 相机操作线程池
    /**
     * Kept up to date by the previewStreamState observer; onPause copies a frame only when the
     * state is not IDLE.
     */
    var streamState: PreviewView.StreamState = PreviewView.StreamState.IDLE  // 预览流状态
    /**
     * Kept so that each hideScaleFactor call cancels the previous timer, which starts the
     * three-second wait again.
     */
    var hideJob: Job? = null  // 隐藏缩放因子的延时任务

    /**
     * 🔄 设备方向监听器
     */
    val orientationHelper by lazy {
        // Created on first use, which is the first STREAMING state or onResume; fragment.context
        // may be null at that point.
        DeviceOrientationListener(this, fragment.context)
    }

    /**
     * 👆 手势/缩放检测
     */
    val gestureDetector by lazy {
        // requireActivity throws if the fragment is not attached when the lazy value is first
        // read.
        GestureDetectorCompat(fragment.requireActivity(), CameraGestureListener(this))
    }
    val scaleDetector by lazy {
        // activity!! throws NullPointerException if the fragment is detached on first access.
        ScaleGestureDetector(fragment.activity!!, PinchZoomListener(this))
    }

    /**
     * Reading value creates the view model on the first call and returns the same instance after
     * that.
     */
    fun getSettingViewModel(): CameraSettingViewModel = settingViewModel.value

    /** The lens-facing button: front and back swap. */
    fun toggleLensFacing() = getSettingViewModel().toggleLensFacing()

    /** The flash button: the flash mode popup. */
    fun toggleFlash() = viewProvider.topView.showFlashSettings(getSettingViewModel())

    /**
     * The camera seam (README): where CameraX would answer. Null by default, so the real
     * bindToLifecycle and ImageCapture.takePicture run; only a test or run sets it.
     */
    interface CameraSeam {
        /** Stands for bindToLifecycle: the camera the use cases are bound to (null: the real call). */
        fun bind(): Camera? = null

        /** Stands for ImageCapture.takePicture: writes a JPEG into the options' stream, then calls back. */
        fun takePicture(options: ImageCapture.OutputFileOptions, callback: ImageCapture.OnImageSavedCallback)
    }

    /**
     * seam is static, so one assignment affects every delegator; while it is null, the real
     * CameraX calls run.
     */
    companion object {
        @JvmStatic
        var seam: CameraSeam? = null

        // Surface 旋转常量 → 角度
        val rotationDegrees: SparseIntArray = SparseIntArray().apply {
            // takePicture looks up the capture target rotation here; SparseIntArray.get returns 0
            // for a key it does not hold.
            put(Surface.ROTATION_0, 0)   // 0度
            put(Surface.ROTATION_90, 90) // 90度
            put(Surface.ROTATION_180, 180) // 180度
            put(Surface.ROTATION_270, 270) // 270度
        }
    }

    /**
     * 启动相机预览
     *
     * 功能说明：
     * - 根据屏幕比例计算预览分辨率
     * - 绑定前置/后置摄像头
     * - 设置闪光灯模式
     * - 配置预览和图片捕获用例
     *
     * 比例支持：
     * - 0: 1:1（正方形）
     * - 1: 4:3（标准）
     * - 2: 16:9（宽屏）
     * - 3: 全屏
     */
    fun startCamera() {
        // Example: with a width of 1080, ratio 0 gives 1080x1080, 1 gives 1080x1440, 2 gives
        // 1080x1920, 3 gives 1080 by the screen height, and any other value falls back to 4:3.
        val screenWidth = DebugFlags.getScreenWidth(AppContextHolder.getContext())
        val screenHeight = getScreenHeight()
        // 根据比例类型设置分辨率
        val screenAspectRatio = when (getSettingViewModel().state.value.ratioType) {
            0 -> Size(screenWidth, screenWidth)  // 1:1 正方形
            1 -> Size(screenWidth, (screenWidth * (4f / 3f)).toInt())  // 4:3
            2 -> Size(screenWidth, (screenWidth * (16f / 9f)).toInt()) // 16:9
            3 -> Size(screenWidth, screenHeight)  // 全屏
            else -> Size(screenWidth, (screenWidth * (4f / 3f)).toInt())
        }
        // display is null while the PreviewView is not attached, so the rotation then defaults to
        // ROTATION_0.
        val rotation = viewProvider.getPreview().display?.rotation ?: Surface.ROTATION_0
        // 尚未获取到 ProcessCameraProvider 时无法启动相机
        val cameraProvider = cameraProvider ?: throw IllegalStateException("Camera initialization failed.")
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(getSettingViewModel().state.value.lensFacing)
            .build()
        preview = Preview.Builder()
            .setTargetResolution(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()

        // 根据设置获取闪光灯模式
        // FLASH_MODE_AUTO: 自动闪光灯
        // FLASH_MODE_ON: 打开闪光灯
        // FLASH_MODE_OFF: 关闭闪光灯
        val flashMode = when (getSettingViewModel().getFlash()) {
            // FLASH_MODE_OFF is used for TORCH and for any value not listed.
            Flash.AUTO -> ImageCapture.FLASH_MODE_AUTO
            Flash.ON -> ImageCapture.FLASH_MODE_ON
            Flash.TORCH -> ImageCapture.FLASH_MODE_OFF
            else -> ImageCapture.FLASH_MODE_OFF
        }

        // The capture target is three times the preview size, e.g. 1080x1440 becomes 3240x4320;
        // CameraX picks a nearby supported size.
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY) // 设置捕获模式
            .setJpegQuality(80)  // 设置JPEG压缩质量
            .setTargetResolution(Size((screenAspectRatio.width * 3f).toInt(), (screenAspectRatio.height * 3f).toInt()))
            .setFlashMode(flashMode) // 设置闪光灯模式
            .build()

        // 必须在重新绑定用例之前取消任何现有绑定
        cameraProvider.unbindAll()
        // Both use cases go into one group and are bound in a single call; the !! cannot fail here
        // because both were just assigned.
        val builder = UseCaseGroup.Builder()
        builder.addUseCase(preview!!)
        builder.addUseCase(imageCapture!!)
        // A binding failure, such as no camera with the requested lens facing, is caught and
        // logged only when DebugFlags.enabled; camera then keeps its earlier reference even though
        // unbindAll already ran.
        try {
            // 将用例绑定到相机
            camera = seam?.bind() ?: cameraProvider.bindToLifecycle(
                fragment, cameraSelector, builder.build()
            )
            // The surface provider is attached after binding, and every restart resets zoom to
            // computeZoomRatio.
            preview?.setSurfaceProvider(viewProvider.getPreview().surfaceProvider)
            camera?.cameraControl?.setZoomRatio(computeZoomRatio())
        } catch (exc: Exception) {
            if (DebugFlags.enabled) Logs.error("[${logTag(Logs, "CameraDelegator")}] Use case binding failed", exc)
        }
    }

    /**
     * 计算缩放比例
     * 取最小缩放比例，且不超过最大缩放比例
     */
    fun computeZoomRatio(): Float {
        // zoomState can be null before the camera opens, and both bounds then default to 1f. With
        // min 0.5 and max 10 the result is 0.5, so this yields the minimum zoom.
        val state = camera?.cameraInfo?.zoomState?.value
        return (state?.minZoomRatio ?: 1f).coerceAtMost(state?.maxZoomRatio ?: 1f)
    }

    /**
     * 绑定 ViewModel 状态观察
     * 订阅设置状态中某一字段的变化
     */
    fun <T> bindStateFlow(getter: (CameraSettingState) -> T, doOnNext: (T) -> Unit) {
        // The state flow emits its current value first, so the handler also gets the initial
        // value. distinctUntilChanged sits downstream of flowWithLifecycle, so an unchanged value
        // is not sent again after a stop/start cycle.
        getSettingViewModel().stateFlow
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
            .map { getter(it) }
            .distinctUntilChanged()
            .onEach { doOnNext(it) }
            .launchIn(fragment.lifecycleScope)
    }

    /**
     * 绑定各种 UI 状态
     *
     * 监听项目：
     * - 相机权限状态
     * - 倒计时拍摄状态
     * - 各项相机设置
     */
    fun bindUiStates() {
        // 监听相机权限状态并初始化相机
        mainViewModel.permissionUiStateFlow
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
            .map { StateTuple1(CameraPermissionProperty.get(it)) }
            .onEach { (cameraGranted) ->
                cameraExecutor = Executors.newSingleThreadExecutor()
                // With no activity, no provider is fetched and the camera does not start. Each
                // emission of the permission flow repeats this block, creating a new executor,
                // stream observer and lifecycle observer.
                fragment.activity?.let { activity ->
                    // 获取相机提供者实例
                    val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)
                    // The listener runs on the main executor, where get() returns the completed
                    // provider without blocking.
                    cameraProviderFuture.addListener({
                        cameraProvider = cameraProviderFuture.get()
                        startCamera()
                    }, ContextCompat.getMainExecutor(activity))
                }
                viewProvider.getPreview().previewStreamState.observe(fragment) {
                    streamState = it

                    // The cameraReady guard means only the first STREAMING state enables
                    // orientation and shows the preview image.
                    if (!cameraReady && it == PreviewView.StreamState.STREAMING) {
                        orientationHelper.enable()
                        cameraReady = true
                        loadPreviewImage()
                    }
                }


                fragment.lifecycle.addObserver(CameraLifecycleObserver(this))
            }
            .launchIn(fragment.lifecycleScope)

        // 监听倒计时状态：倒计时中隐藏水印并显示倒计时文字
        getSettingViewModel().loadingFlow
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // While loading is true a countdown is running: the watermark becomes INVISIBLE,
                // which keeps its layout space, the subtitle shows the numbers, and toggleState is
                // set to false.
                val tvDate = viewProvider.getWatermarkGroup()
                val tvSubtitle = viewProvider.getSubtitleText()
                val mainViewModel = mainViewModel
                if (it) {
                    tvDate.setVisibility(View.INVISIBLE)
                    tvSubtitle.visible()
                    mainViewModel.toggleState.update { false }
                } else {
                    tvDate.visible()
                    tvSubtitle.gone()
                    mainViewModel.toggleState.update { true }
                }
            }
            .launchIn(fragment.lifecycleScope)

        // 监听设置状态变化并更新 UI
        bindStateFlow(MediaPermissionGetter, GridLineStateListener(0, this))
        bindStateFlow(CameraModeGetter, CameraModeListener(this))
        bindStateFlow(TorchEnabledGetter, TorchToggleHandler(this))
        bindStateFlow(RatioTypeGetter, PhotoRatioHandler(0, this))
        bindStateFlow(ScaleFactorGetter, ScaleFactorHandler(this))
        bindStateFlow(LensFacingGetter, LensFacingHandler(this))
        bindStateFlow(FlashModeGetter, FlashModeHandler(0, this))
    }

    /**
     * 隐藏缩放因子
     * 3 秒后隐藏缩放倍数视图
     */
    fun hideScaleFactor() {
        // The bottom view is the one hidden after the delay.
        val flScaleFactor = viewProvider.getBottomView()
        hideJob?.cancel()
        hideJob = fragment.lifecycleScope.launch {
            delay(3000)
            flScaleFactor.gone()
        }
    }

    /**
     * 加载预览图像
     * 用于过渡动画
     */
    fun loadPreviewImage() {
        val ivPreviewImg = viewProvider.getLogoImage()
        ivPreviewImg.visible()
        val preview = previewBitmap
        // A saved frame is shown with a blur radius of 5; without one, the default camera drawable
        // is shown.
        if (preview != null) {
            Glide.with(ivPreviewImg).load(preview)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(5)))
                .into(ivPreviewImg)
        } else {
            ivPreviewImg.setImageResource(R.drawable.ic_camera_preview)

        }

        // The image is hidden after 1000 ms plus 100 ms, and the bitmap is cleared so a later
        // resume without a pause shows the default drawable.
        mainHandler.postDelayed({
            fragment.lifecycleScope.launch {
                delay(100)
                ivPreviewImg.gone()
                previewBitmap = null
            }
        }, 1000)
    }

    /**
     * 拍照
     *
     * 按当前目标旋转角度拍摄 JPEG 到内存，并交给拍照回调处理
     */
    fun takePicture() {
        // The constructor's gate can veto the capture before anything is posted.
        if (!enableTakePicture()) {
            return
        }

        val topView = viewProvider.getContentLayout()
        // This runnable is posted 100 ms later whether or not the capture succeeds.
        topView.postDelayed(CaptureLayoutRunnable(topView), 100)

        // Read before the capture, e.g. ROTATION_90 gives 90, and a missing imageCapture gives 0.
        val rotation = rotationDegrees.get(imageCapture?.targetRotation ?: Surface.ROTATION_0)

        // When seam is set, the capture goes through it without metadata or the executor, and the
        // method returns early.
        seam?.let {
            val stream = ByteArrayOutputStream()
            it.takePicture(ImageCapture.OutputFileOptions.Builder(stream).build(), PhotoCaptureCallback(this, stream, rotation))
            return
        }
        // Before startCamera has run there is no use case, and the method returns silently even
        // though the runnable is already posted.
        val imageCapture = imageCapture ?: return

        val metadata = ImageCapture.Metadata()

        val outputStream = ByteArrayOutputStream()

        // 输出到内存字节流
        val outputOptions = ImageCapture.OutputFileOptions.Builder(outputStream)
            .setMetadata(metadata)
            .build()

        // The callback runs on cameraExecutor, not the main thread, and gets both the stream and
        // the rotation.
        imageCapture.takePicture(outputOptions, cameraExecutor, PhotoCaptureCallback(this, outputStream, rotation))
    }

    /**
     * 延时拍摄
     * 按延时类型倒计时 5/10/15 秒后拍照，无延时则立即拍照
     */
    fun takePictureWithCountdown() {
        // The coroutine runs on the main thread, and the loading check stops a second countdown
        // from starting during one already running.
        fragment.lifecycleScope.launch {
            // 正在倒计时则忽略
            if (getSettingViewModel().loading.value) return@launch
            // Example: type 2 shows 10 down to 1 for one second each, takes the photo after about
            // ten seconds, and then clears loading.
            var countdown = when (getSettingViewModel().state.value.delayTimeType) {
                1 -> 5
                2 -> 10
                3 -> 15
                else -> 0
            }
            // 如果没有延时，立即拍照
            if (countdown <= 0) {
                takePicture()
                return@launch
            }

            // 标记为倒计时状态
            getSettingViewModel().loading.update { true }
            // 倒计时循环
            while (countdown > 0) {
                // 显示倒计时
                viewProvider.getSubtitleText().text = "$countdown"
                delay(1000)
                countdown--
            }

            // 执行拍照
            takePicture()

            // 重置倒计时状态
            getSettingViewModel().loading.update { false }
        }
    }

    /**
     * 相机生命周期观察者
     * 处理相机的暂停和继续
     */
    private class CameraLifecycleObserver(private val delegator: CameraDelegator) : DefaultLifecycleObserver {
        /**
         * Removes itself, drops the pending hide of the preview image, and detaches the preview's
         * touch listener.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            delegator.fragment.lifecycle.removeObserver(this)
            delegator.mainHandler.removeCallbacksAndMessages(null)
            delegator.viewProvider.getPreview().setOnTouchListener(null)
        }

        override fun onPause(owner: LifecycleOwner) {
            // PreviewView.bitmap is null when no frame has been rendered, and the earlier saved
            // bitmap is then kept.
            val streamState = delegator.streamState
            if (streamState != PreviewView.StreamState.IDLE) {
                val previewImg = delegator.viewProvider.getPreview()
                val previewBitmap = previewImg.bitmap
                if (previewBitmap != null) {
                    delegator.previewBitmap = previewBitmap
                }
            }
            delegator.orientationHelper.disable()
            if (DebugFlags.enabled) {
                Logs.log("[${logTag(Logs, "CameraDelegator")}] onPause previewImg: ${delegator.previewBitmap}")
            }
        }

        /**
         * Shows the frame saved in onPause while the camera restarts.
         */
        override fun onResume(owner: LifecycleOwner) {
            delegator.fragment.lifecycleScope.launch {
                delegator.loadPreviewImage()
                delegator.orientationHelper.enable()
            }
        }
    }

    /**
     * Maps the flashMode field to the top bar's icon.
     */
    fun updateFlashIcon() {
        val topView = viewProvider.getTopView()
        when (flashMode) {
            Flash.ON -> topView.setFlashImageResource(R.drawable.ic_flash_on)
            Flash.OFF -> topView.setFlashImageResource(R.drawable.ic_flash_off)
            Flash.AUTO -> topView.setFlashImageResource(R.drawable.ic_flash_auto)
            Flash.TORCH -> topView.setFlashImageResource(R.drawable.ic_flashlight)
        }
    }


}

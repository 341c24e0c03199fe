package com.syderia.cam.ui.main.delegator

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import android.os.Handler
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.GestureDetectorCompat
import app.camera.views.CameraViews
import com.syderia.cam.widget.CameraBottomView
import com.syderia.cam.widget.CameraTopView
import com.syderia.cam.widget.GridLineView
import com.syderia.cam.widget.watermark.WatermarkTemplateView
import com.syderia.common.ext.gone
import kotlinx.coroutines.delay
import android.view.View
import com.syderia.cam.ui.setting.state.CameraSettingState
import com.syderia.cam.ui.setting.viewmodel.CameraSettingViewModel

/**
 * Starts the camera only if it is already ready; the tick value is ignored.
 */
class CameraReadyDelayTask(val delegator: CameraDelegator) : (Int) -> Unit {
    override fun invoke(tick: Int) {
        if (delegator.cameraReady) {
            delegator.startCamera()
        }
    }
}

/**
 * Resumes only when the check on the continuation passes, so an inactive continuation is not
 * resumed twice.
 */
class ResumeContinuation(val continuation: CancellableContinuation<Boolean>) : (Boolean) -> Unit {
    override fun invoke(done: Boolean) {
        if (continuation.dkdwsya()) {
            continuation.resume(true)
        }
    }
}

// The getter forms the delegator code uses for the camera screen's views.

fun CameraViews.getPreview(): PreviewView = preview

fun CameraViews.getCameraPreView(): PreviewView = preview

fun CameraViews.previewView(): PreviewView = preview

fun CameraViews.getRootLayout(): FrameLayout = rootLayout

fun CameraViews.getTopView(): CameraTopView = topView

/** The scale-factor frame (hideScaleFactor hides it). */
fun CameraViews.getBottomView(): FrameLayout = rootLayout

fun CameraViews.getGridLines(): GridLineView = gridLines

fun CameraViews.getContentLayout(): ConstraintLayout = contentLayout

fun CameraViews.getWatermarkGroup(): Group = watermarkGroup

fun CameraViews.getWatermarkTemplate(): WatermarkTemplateView = watermarkTemplate

fun CameraViews.getTitleText(): TextView = titleText

fun CameraViews.getSubtitleText(): TextView = subtitleText

fun CameraViews.getLogoImage(): ImageView = logoImage

/** The blurred last-frame overlay (the logo image role). */
fun CameraViews.previewImage(): ImageView = logoImage

/** The camera screen's views, as the delegator's provider. */
val CameraDelegator.provider: CameraViews
    get() = viewProvider

// The lazily built helpers, read as their value.
val Handler.value: Handler
    get() = this

val ScaleGestureDetector.value: ScaleGestureDetector
    get() = this

val GestureDetectorCompat.value: GestureDetectorCompat
    get() = this

/**
 * Hides the blurred overlay shortly after the preview streams and drops the kept frame.
 */
suspend fun clearPreviewImage(previewImage: ImageView, delegator: CameraDelegator) {
    delay(100)
    previewImage.gone()
    delegator.previewBitmap = null
}

/** Where the location tip goes: its anchor view and top offset. */
fun PermissionDelegator.getTipAnchorAndOffset(): Pair<android.view.View, Int> = tipAnchorAndOffset

/** The shot with the setting's delay, for the click listeners. */
fun takePictureWithCountdown(delegator: CameraDelegator) = delegator.takePictureWithCountdown()

/** The activity's view model, read as its value. */
val com.syderia.cam.ui.main.viewmodel.MainViewModel.value: com.syderia.cam.ui.main.viewmodel.MainViewModel
    get() = this

// The names bindUiStates gives the setting-state getters and their listeners.

/** Grid line on/off. */
val MediaPermissionGetter: (CameraSettingState) -> Boolean = GridLineStateGetter

/** Tap-to-shoot on/off. */
val CameraModeGetter: (CameraSettingState) -> Boolean = PressToTakePhotoSelector

/** Tap-to-shoot: the preview's click listener. */
typealias CameraModeListener = ClickListenerBinder

/** A lens change restarts the camera. */
typealias LensFacingHandler = CameraReadyDelayTask

/** Grid lines shown or hidden (kind 0: the photo camera). */
class GridLineStateListener(val kind: Int, val delegator: CameraDelegator) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        GridLineVisibilitySetter(delegator).invoke(enabled)
    }
}

/** A ratio change relayouts the preview (kind 0: the photo camera). */
class PhotoRatioHandler(val kind: Int, val delegator: CameraDelegator) : (Int) -> Unit {
    override fun invoke(ratioType: Int) {
        CameraModeLambda(kind, delegator).invoke(ratioType)
    }
}

/** Applies the setting's zoom step and shows its label. */
typealias ScaleFactorHandler = EnableRotatingEventAction

/** A short shutter blink over the camera layout. */
class CaptureLayoutRunnable(val view: View) : Runnable {
    override fun run() {
        view.alpha = 0.3f
        view.animate().alpha(1f).setDuration(150).start()
    }
}

/** The setting state, read through the lazily made view model. */
val Lazy<CameraSettingViewModel>.state
    get() = value.state

/** The views of the camera screen. */
val CameraDelegator.views: CameraViews
    get() = viewProvider

/** Whether the waiting coroutine can still be resumed. */
private fun CancellableContinuation<Boolean>.dkdwsya(): Boolean = isActive

/*
 * Handles a zoom change by showing the zoom badge and finding the largest digital zoom the device
 * reports. It then steps the camera view's zoom by the view model's current ratio, labels the
 * result scaled by that maximum and schedules the badge to hide. The tuple's own value is never
 * read.
 */
package com.syderia.cam.ui.video

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.lifecycle.viewModelScope
import com.syderia.common.ext.StateTuple1
import com.syderia.common.ext.gone
import com.syderia.common.ext.visible
import com.syderia.common.util.ZoomUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 相机缩放
 */
private class BindUiStateObserve6(
    private val `this$0`: VideoRecordFragment
) {
    public suspend operator fun invoke(tuple: StateTuple1<Float>) {
        with(this.`this$0`) {
            mBinding.apply {
                // 显示当前放大倍数
                flScaleFactor.visible()

                //设备真实的放大倍数比例
                var deviceZoomRatio = 1f

                // Starts from 1 and keeps the largest maximum digital zoom across every camera id,
                // not only the open one. A null context or a thrown exception leaves the value
                // reached so far.
                context?.let {
                    val cameraManager = it.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                    try {
                        for (cameraId in cameraManager.cameraIdList) {
                            val chars = cameraManager.getCameraCharacteristics(cameraId)
                            val getScaler = chars.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)
                            getScaler?.let {
                                deviceZoomRatio = Math.max(deviceZoomRatio.toDouble(), it.toDouble()).toFloat()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                var cameraZoom = cameraView.zoom
                // The ratio acts as a step added to the current zoom: with zoom 0.2 and ratio 0.1
                // the candidate is 0.3, which coerceZoom then resolves against the old value.
                val newCameraZoom = videoViewModel.cameraUiState.value.zoomRatio * 1.0f + cameraZoom
                cameraZoom = ZoomUtils.coerceZoom(cameraZoom, newCameraZoom)
                cameraView.zoom = cameraZoom

                titleText.text = "${ZoomUtils.formatZoom(cameraZoom * deviceZoomRatio)}x"

                //自动隐藏zoom view
                recordingJob?.cancel()
                // Cancelling first makes each change restart the three-second countdown, so the
                // badge hides three seconds after the last change.
                recordingJob = videoViewModel.viewModelScope.launch {
                    delay(3000)
                    flScaleFactor.gone()
                }
            }
        }
    }
}

/** The screen's subscriber for this state value (wraps it as the observer takes it). */
class ZoomSubscriber(private val fragment: VideoRecordFragment) : suspend (Float) -> Unit {
    override suspend fun invoke(value: Float) {
        BindUiStateObserve6(fragment).invoke(StateTuple1(value))
    }
}

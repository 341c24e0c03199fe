/*
 * Callback chosen by kind: kind 0 applies an aspect mode to the camera delegator, and any other
 * kind reads an integer preference by key, giving -1 when the key is absent.
 */
package com.syderia.cam.ui.main.delegator

import kotlinx.coroutines.flow.update
import storage.KeyValueStore
import kotlin.jvm.internal.Lambda

class CameraModeLambda(
    val kind: Int,
    val cameraDelegator: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val mode = (p1 as Number).toInt()
            (cameraDelegator as CameraDelegator).run {
                // 只在模式真正改变时才更新
                if (lastRotation != mode) {
                    // Modes 2 and 3 (9:16 and full screen) switch the UI to immersive.
                    val fullPreview = mode == 2 || mode == 3
                    mainViewModel.uiState.update {
                        it.copy(isImmersive = fullPreview)
                    }
                    // 更新预览视图尺寸
                    val previewView = provider.getCameraPreView()
                    // 记录当前画幅比例
                    lastRotation = mode
                    // 更新底部布局
                    provider.bottomView.changeRatio(
                        mode, CameraLayoutLambda(0, this, previewView)
                    )
                    // The preview's current bitmap is captured before loadPreviewImage runs, after
                    // lastRotation already holds the new mode that the layout callback given to
                    // changeRatio reads.
                    previewBitmap = previewView.bitmap

                    loadPreviewImage()
                    // 相机已就绪时重新启动相机
                    if (cameraReady) {
                        startCamera()
                    }
                }
            }
        }

        else -> {
            val k = p1 as String
            cameraDelegator as KeyValueStore
            KeyValueStore.preferences().getInt(k, -1)
        }
    }

}

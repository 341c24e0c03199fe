package com.syderia.cam.widget

import android.content.Context
import com.otaliastudios.cameraview.CameraView

/**
 * 相机自定义配置
 */
class CustomCameraView protected constructor(context: Context) : CameraView(context)

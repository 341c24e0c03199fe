package com.syderia.cam.widget

import com.otaliastudios.cameraview.CameraView

/**
 * 相机自定义配置
 */
class CustomCameraView protected constructor() : CameraView(null)

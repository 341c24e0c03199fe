/*
 * Adapts a CameraScreenBinding to the CameraViews interface, so code written against CameraViews
 * can reach this screen's views without knowing the binding's field names. Each property is a
 * getter that reads the binding on every access and stores nothing itself.
 */
package com.syderia.cam.ui.main

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.binding.CameraScreenBinding
import app.camera.views.CameraViews
import com.syderia.cam.widget.CameraBottomView
import com.syderia.cam.widget.CameraTopView
import com.syderia.cam.widget.GridLineView
import com.syderia.cam.widget.watermark.WatermarkTemplateView

class MainBindingViews(
    val mBinding: CameraScreenBinding
) : CameraViews {
    override val rootLayout: FrameLayout
        get() = mBinding.flScaleFactor

    override val bottomView: CameraBottomView
        get() = mBinding.cameraBottom

    override val watermarkTemplate: WatermarkTemplateView
        get() = mBinding.wmTemplate

    override val logoImage: ImageView
        get() = mBinding.ivPreviewImg

    override val titleText: TextView
        get() = mBinding.tvCameraScaleFactor

    /**
     * The overlay is the binding's focus point and the subtitle below is its countdown text;
     * callers see only the interface names, so renaming binding fields means updating only these
     * getters.
     */
    override val overlayView: View
        get() = mBinding.focusPoint

    override val subtitleText: TextView
        get() = mBinding.tvCountDown

    override val gridLines: GridLineView
        get() = mBinding.gridLine

    override val contentLayout: ConstraintLayout
        get() = mBinding.root

    override val watermarkGroup: Group
        get() = mBinding.operationGroup

    override val topView: CameraTopView
        get() = mBinding.cameraTop

    override val preview: PreviewView
        get() = mBinding.cameraPreview
}

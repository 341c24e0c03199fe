/*
 * Adapts the puzzle camera binding to the CameraViews interface, filling each abstract view slot
 * with a concrete view from the binding. Every getter reads the binding on each access, so no view
 * is cached here.
 */
package com.syderia.cam.ui.puzzle

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.binding.PuzzleCameraBinding
import app.camera.views.CameraViews
import com.syderia.cam.widget.CameraBottomView
import com.syderia.cam.widget.CameraTopView
import com.syderia.cam.widget.GridLineView
import com.syderia.cam.widget.watermark.WatermarkTemplateView

class PuzzleEditViewAccessor(val mBinding: PuzzleCameraBinding) : CameraViews {

    override val rootLayout: FrameLayout get() = mBinding.flScaleFactor
    override val topView: CameraTopView get() = mBinding.cameraTop
    override val bottomView: CameraBottomView get() = mBinding.cameraBottom
    override val preview: PreviewView get() = mBinding.cameraPreview
    override val watermarkTemplate: WatermarkTemplateView get() = mBinding.wmTemplate
    override val gridLines: GridLineView get() = mBinding.gridLine

    /**
     * The content slot is a ConstraintLayout Group, so its visibility applies to all the views it
     * references.
     */
    override val contentGroup: Group get() = mBinding.operationGroup

    /**
     * The divider slot is filled by the focus point view.
     */
    override val dividerView: View get() = mBinding.focusPoint
    override val previewImage: ImageView get() = mBinding.ivPreviewImg

    /**
     * The title and subtitle slots map to the scale factor text and the countdown text.
     */
    override val titleText: TextView get() = mBinding.tvCameraScaleFactor
    override val subtitleText: TextView get() = mBinding.tvCountDown
    //根布局
    override val contentLayout: ConstraintLayout get() = mBinding.root

}

/*
 * Runs the image crop screen: it builds its view binding by hand, takes the ucrop CropImageView
 * and OverlayView from the custom CropView, and attaches one click listener per ratio button plus
 * the back and complete actions. The image path comes in the "param_image_path" extra, in onCreate
 * or onNewIntent, and in both cases a CropOverlaySetup holding the activity and path is posted to
 * the root view. This means it runs after the current call returns. cropImageView and overlayView
 * are lateinit and assigned in onCreate, so nothing that reads them may run earlier.
 */
package com.syderia.common.ui.crop

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.watermark.BaseActivity
import com.didi.drouter.annotation.Router
import com.google.android.material.search.dkdwsyn_2
import com.syderia.common.ext.transparentBar
import com.syderia.common.widget.CropView
import com.syderia.common.widget.HeadBar
import com.syderia.common.widget.MyRadioGroup
import com.xaldxs.timegps.camera.R
import com.yalantis.ucrop.view.CropImageView
import com.yalantis.ucrop.view.OverlayView
import databinding.ActivityCropBinding
import databinding.CropRatioBinding
import app.dialog2.LoadingDialogFragment

@Router(path = "/activity/crop/image")
class ImageCropActivity : BaseActivity() {

    //处理图片模块初始化
    val binding by lazy {
        // 尝试从XML资源直接获取View
        val view = layoutInflater.inflate(R.layout.activity_image_crop, null)

        // 手动获取所有绑定所需的视图
        val cropRatio = ViewBindings.findChildViewById<View>(view, R.id.bottom_layout)?.let {
            // Each ratio button is found inside bottom_layout and cast. A missing id throws
            // NullPointerException naming the resource, and a view of another type throws
            // ClassCastException, so the layout ids and types must match these lookups.
            CropRatioBinding(
                it as MyRadioGroup,
                ViewBindings.findChildViewById<View>(it, R.id.rb_16_9)?.let { rb -> rb as RadioButton }
                    ?: throw NullPointerException("Missing required view with ID: ${it.getResources().getResourceName(R.id.rb_16_9)}"),
                ViewBindings.findChildViewById<View>(it, R.id.rb_3_4)?.let { rb -> rb as RadioButton }
                    ?: throw NullPointerException("Missing required view with ID: ${it.getResources().getResourceName(R.id.rb_3_4)}"),
                ViewBindings.findChildViewById<View>(it, R.id.rb_4_3)?.let { rb -> rb as RadioButton }
                    ?: throw NullPointerException("Missing required view with ID: ${it.getResources().getResourceName(R.id.rb_4_3)}"),
                ViewBindings.findChildViewById<View>(it, R.id.rb_9_16)?.let { rb -> rb as RadioButton }
                    ?: throw NullPointerException("Missing required view with ID: ${it.getResources().getResourceName(R.id.rb_9_16)}"),
                ViewBindings.findChildViewById<View>(it, R.id.rb_initial)?.let { rb -> rb as RadioButton }
                    ?: throw NullPointerException("Missing required view with ID: ${it.getResources().getResourceName(R.id.rb_initial)}"),
                ViewBindings.findChildViewById<View>(it, R.id.rb_square)?.let { rb -> rb as RadioButton }
                    ?: throw NullPointerException("Missing required view with ID: ${it.getResources().getResourceName(R.id.rb_square)}"),
                ViewBindings.findChildViewById<View>(it, R.id.rb_user_phone)?.let { rb -> rb as RadioButton }
                    ?: throw NullPointerException("Missing required view with ID: ${it.getResources().getResourceName(R.id.rb_user_phone)}")
            )
        } ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.bottom_layout)}")
        // 工具栏容器只做存在性检查，不放入绑定对象
        ViewBindings.findChildViewById<View>(view, R.id.cl_tools)
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.cl_tools)}")
        // cl_tools is only checked for existence above. The binding takes the root, which must be
        // a ConstraintLayout, then the ratio group, crop field, toolbar and complete button, in
        // constructor order.
        ActivityCropBinding(
            view as ConstraintLayout,
            cropRatio,
            ViewBindings.findChildViewById<View>(view, R.id.cv_crop_field)?.let { it as CropView }
                ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.cv_crop_field)}"),
            ViewBindings.findChildViewById<View>(view, R.id.toolbar)?.let { it as HeadBar }
                ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.toolbar)}"),
            ViewBindings.findChildViewById<View>(view, R.id.tv_complete)?.let { it as TextView }
                ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.tv_complete)}")
        )
    }

    //裁剪图片视图
    lateinit var cropImageView: CropImageView

    //检视器
    lateinit var overlayView: OverlayView

    /**
     * Both stay 0 until initCropParameters stores the decoded bitmap size. A ratio computed from
     * them before then is 0f/0 = NaN.
     */
    var imageWidth = 0
    var imageHeight = 0

    //加载页
    val loadingFragment = lazy {
        // A plain Lazy object rather than a delegated property, so callers read it through value.
        // The fragment is built on first access with a null loading content argument.
        LoadingDialogFragment().apply {
            arguments = bundleOf(
                "param:loading_content" to null
            )
        }
    }

    /**
     * These getters read the lateinit fields on each call, so they throw
     * UninitializedPropertyAccessException if used before onCreate assigns them.
     */
    val mCropImageView get() = cropImageView
    val mOverlayView get() = overlayView

    /**
     * Can only be called from a coroutine and only after onCreate, because initCropParameters uses
     * binding, cropImageView and overlayView.
     */
    suspend fun loadCropImage(imagePath: String) = initCropParameters(imagePath)

    companion object {
        // Static-style entry point that takes the activity explicitly and forwards the ratio to
        // changeAspectRatio.
        fun applyAspectRatio(activity: ImageCropActivity, ratio: Float) = activity.changeAspectRatio(ratio)
    }

    //切换到固定裁剪比例，关闭自由裁剪（0）
    fun changeAspectRatio(ratio: Float) {
        // Freestyle mode is switched off before the ratio is set, so the overlay is locked to the
        // new fixed ratio rather than left free to resize.
        overlayView.setFreestyleCropMode(0)
        overlayView.setTargetAspectRatio(ratio)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here triggers the lazy inflation and lookups. It has to happen before
        // the CropView fields are read below.
        setContentView(binding.root)
        transparentBar(view = this, lightStatusBar = true, fullScreen = false)
        // Every later use of cropImageView and overlayView, including listeners and
        // initCropParameters, depends on these two assignments.
        cropImageView = binding.cropView.cropImageView
        overlayView = binding.cropView.overlayView
        binding.apply {
            //返回上页
            toolbar.backClickListener = dkdwsyn_2(2, this@ImageCropActivity)
            // The complete action gets both the button and the activity.
            tvComplete.setOnClickListener(
                //完成剪切点击
                SaveCropClickListener(
                    tvComplete, this@ImageCropActivity

                )
            )
            // 检查 Intent 中是否包含图片路径，如果有则执行裁剪逻辑
            intent?.getStringExtra("param_image_path")?.let { imagePath ->
                // 这部分是裁剪图片
                binding.root.post(
                    CropOverlaySetup(
                        this@ImageCropActivity,
                        imagePath
                    )
                )
            }

            //处理不同的裁剪选项
            cropRatio.rbSquare.setOnClickListener(

                SquareRatioClickListener(
                    cropRatio.rbSquare,
                    this@ImageCropActivity

                )
            )
            // Each ratio button gets its own listener instance holding that button and the
            // activity. rbInitial is also the button initCropParameters checks by default.
            cropRatio.rbInitial.setOnClickListener(

                OriginalRatioClickListener(
                    cropRatio.rbInitial,
                    this@ImageCropActivity
                )
            )
            cropRatio.rbUserPhone.setOnClickListener(

                ComputedRatioClickListener(
                    cropRatio.rbUserPhone,
                    this@ImageCropActivity

                )
            )
            cropRatio.rb3x4.setOnClickListener(

                RatioThreeFourClickListener(
                    cropRatio.rb3x4,
                    this@ImageCropActivity
                )
            )
            cropRatio.rb4x3.setOnClickListener(

                FourThreeClickListener(
                    cropRatio.rb4x3,
                    this@ImageCropActivity
                )
            )
            // These are click listeners, not checked-change listeners, so setting
            // rbInitial.isChecked in code fires none of them.
            cropRatio.rb16x9.setOnClickListener(

                SixteenNineClickListener(
                    cropRatio.rb16x9,
                    this@ImageCropActivity)
                )
            cropRatio.rb9x16.setOnClickListener(

                NineSixteenClickListener(
                    cropRatio.rb9x16,
                    this@ImageCropActivity
                )
            )
        }

    }

    /**
     * Handles a new path delivered to an existing instance by posting the same setup. setIntent is
     * not called, so the intent property still returns the intent the activity was started with.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 当已有 ImageCropActivity 实例存在时，处理复用逻辑
        intent?.getStringExtra("param_image_path")?.let { imagePath ->
            // 裁剪界面逻辑：处理新的图片路径
            binding.root.post(
                CropOverlaySetup(
                    this@ImageCropActivity,
                    imagePath
                )
            )
        }
    }



}

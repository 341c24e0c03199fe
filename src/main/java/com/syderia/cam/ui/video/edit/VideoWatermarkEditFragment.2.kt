package com.syderia.cam.ui.video.edit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.syderia.cam.ui.main.delegator.WatermarkDelegator
import com.syderia.common.ext.addClickScale
import com.syderia.common.ext.getBundleString
import com.syderia.common.ext.initStatusBar
import com.syderia.member.BaseVipFragment
import com.xaldxs.timegps.camera.R
import databinding.FragmentVideoEditWatermarkBinding
import app.dialog2.ConfirmDialogFragment
import kotlinx.coroutines.launch
import player.VideoController

class VideoWatermarkEditFragment: BaseVipFragment() {

    /**
     * 标记是否已确认退出，默认为 false
     */
    private var exitConfirmed = false

    private val videoUrl: String by lazy { getBundleString("video_url", "", arguments) }

    /**
     * This is lazy, so the binding must already be set when it is first read. Touching it before
     * onCreateView throws, because mBinding is lateinit.
     */
    private val watermarkDelegator: WatermarkDelegator by lazy { WatermarkDelegator(this, mBinding.wmTemplate, mBinding.videoView) }

    private var videoSize = Size(0, 0)

    private lateinit var mBinding: FragmentVideoEditWatermarkBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bind = FragmentVideoEditWatermarkBinding.inflate(inflater, container, false)
        mBinding = bind
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released in onDestroy rather than onDestroyView, so it lives for the whole
        // fragment.
        mBinding.videoView.release()
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStatusBar()
        initVideo()
        initViews()
        initData()
    }

    // 初始化视频
    private fun initVideo() {
        mBinding.videoView.setUrl(videoUrl)

        activity?.let { act ->
            val controller  = VideoController(act)
            controller.setup()
            mBinding.videoView.setVideoController(controller)
            mBinding.videoView.start()
        }

        mBinding.wmTemplate.post { }

        /*
        * 禁用水印，可滑动
        * */
        mBinding.wmTemplate.interactive = false
    }

    // 初始化视图
    private fun initViews() {

        listOf(mBinding.tvShare,mBinding.tvSave,mBinding.tvWatermark).forEach { it.addClickScale() }
        // 返回按钮
        mBinding.toolbar.backClickListener = View.OnClickListener { handleBackPress() }
        // 设置
        mBinding.toolbar.rightClickListener = View.OnClickListener { showLoading(false) }
        // 保存
        mBinding.tvSave.setOnClickListener {
            showLoading()
            saveVideo()
        }
        // 分享
        mBinding.tvShare.setOnClickListener {
            showLoading()
            shareVideo()
        }

        // The watermark button runs the same share flow as the share button.
        mBinding.tvWatermark.setOnClickListener {
            showLoading()
            shareVideo()
        }
    }

    /**
     * 获取水印bitmap
     */
    private suspend fun getWatermarkBitmap(): Bitmap {
        val fromBitmap = mBinding.wmTemplate.captureBitmap()
        val width = videoSize.width
        val height = videoSize.height
        // Scales the captured template to the full video frame size. For example, a 540x960
        // capture drawn into a 1080x1920 target is stretched twice in each direction.
        // Bitmap.createBitmap throws when the width or height is zero, so this depends on initData
        // having already replaced the default Size(0, 0).
        val targetBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(targetBitmap).drawBitmap(fromBitmap, Rect(0, 0, fromBitmap.width, fromBitmap.height), Rect(0, 0, width, height), Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG))
        return targetBitmap
    }

    private fun saveVideo() {
        lifecycleScope.launch {
            getWatermarkBitmap()
        }
    }

    private fun shareVideo() {
        lifecycleScope.launch {
            getWatermarkBitmap()
        }
    }


    // 初始化数据
    private fun initData() {
        lifecycleScope.launch {
            val size = mBinding.videoView.videoSize
            // Assumes videoSize holds at least two entries, width first and height second. Until
            // this runs, videoSize stays Size(0, 0).
            videoSize = Size(size[0], size[1])
        }
    }

    /* *********************************************** 退出逻辑 *********************************************** */

    // 处理返回按钮点击
    fun handleBackPress() {
        // Only this branch hands the back press to the player first. exitConfirmed is never set to
        // true here, so every back press shows the confirm dialog.
        if (exitConfirmed) {
            if (!mBinding.videoView.onBackPressed()) {
                activity?.finish()
            }
        } else {
            ConfirmDialogFragment.newInstance(getString(R.string.confirm_to_exit_title), getString(R.string.confirm_to_exit_video))
                .also { it.onConfirm = FinishActivityAction(it) }.show(childFragmentManager, System.currentTimeMillis().toString())
        }
    }

    /**
     * 10000 repeats a save and 10001 repeats a share, but only when the result came back OK.
     */
    override fun onResultAction(requestCode: Int, isOk: Boolean) {
        if (isOk) {
            when (requestCode) {
                10000 -> {
                    saveVideo()
                }
                10001 -> {
                    shareVideo()
                }
            }
        }
    }

    override fun onDialogDismissed() {

    }
}

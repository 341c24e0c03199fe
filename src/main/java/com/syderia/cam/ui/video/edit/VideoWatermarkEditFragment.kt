/*
 * Plays the video named in the arguments under an on-screen watermark template, and on save or
 * share burns that template into a new MP4. In the background, initData reads the frame size into
 * videoSize. getWatermarkBitmap joins sizeJob before it scales the captured template to that size.
 * saveVideo and shareVideo both build a MediaFileReader job with a WatermarkOverlay sink and keep
 * it in templateListener, marking any earlier job's processor as cancelled. A loading dialog shows
 * progress until the job completes or fails, and exitConfirmed decides whether a back press needs
 * confirmation.
 */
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
import controller.PreviewVideoController
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import appcontext.AppContextHolder
import com.syderia.common.ext.DebugFlags
import com.syderia.common.ext.ToastUtils
import com.syderia.common.util.VideoCallback
import com.syderia.common.util.VideoCallbackAdapter
import app.dialog2.LoadingDialogFragment
import app.media.MediaFileReader
import media.MediaTask
import overlay.WatermarkOverlay
import app.watermark2.ScaleMode
import app.settings.AppSettings
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class VideoWatermarkEditFragment: BaseVipFragment() {

    /**
     * 标记是否已确认退出，默认为 false
     */
    private var exitConfirmed = false

    /**
     * This is read once from the arguments and may be a plain file path or a URI string; save and
     * share turn a scheme-less value into a file URI.
     */
    private val videoUrl: String by lazy { getBundleString("video_url", "", arguments) }

    /**
     * Because this is lazy and reads mBinding, its first access must come after onCreateView has
     * assigned the binding.
     */
    val watermarkDelegator: WatermarkDelegator by lazy { WatermarkDelegator(this, mBinding.wmTemplate, mBinding.videoView) }

    /**
     * This stays Size(0, 0) until initData's coroutine writes the probed size, so a reader must
     * join sizeJob before trusting it.
     */
    private var videoSize = Size(0, 0)

    /**
     * This holds the size probe started by initData; getWatermarkBitmap joins it and so waits for
     * videoSize.
     */
    private var sizeJob: Job? = null

    lateinit var mBinding: FragmentVideoEditWatermarkBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bind = FragmentVideoEditWatermarkBinding.inflate(inflater, container, false)
        mBinding = bind
        return bind.root
    }

    /**
     * The video view follows the fragment lifecycle: it pauses in onPause, resumes in onResume and
     * is released in onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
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
        // Playback is set up first and the size probe is started last, so the probe runs while the
        // video is already playing.
        initVideo()
        initViews()
        initData()
    }

    // 初始化视频
    private fun initVideo() {
        mBinding.videoView.setUrl(videoUrl)

        // With no attached activity, the URL is set but no controller is attached and playback
        // never starts.
        activity?.let { act ->
            val controller  = PreviewVideoController(act)
            controller.initialize()
            mBinding.videoView.setVideoController(controller)
            mBinding.videoView.start()
        }

        mBinding.wmTemplate.post(androidx.camera.core.impl.utils.futures.dkdwsyd_2(2, this))

        /*
        * 禁用水印，可滑动
        * */
        mBinding.wmTemplate.touchEnabled = false
    }

    // 初始化视图
    private fun initViews() {

        // This adds the press-scale feedback to the three bottom actions.
        listOf(mBinding.tvShare,mBinding.tvSave,mBinding.tvWatermark).forEach { it.addClickScale() }
        // 返回按钮
        mBinding.toolbar.backClickListener = CloseClickListener(this)
        // 设置
        mBinding.toolbar.rightClickListener = MuteClickListener(this)
        // 保存
        mBinding.tvSave.setOnClickListener(SaveClickListener(mBinding.tvSave, this))
        // 分享
        mBinding.tvShare.setOnClickListener(ShareClickListener(mBinding.tvShare, this))

        mBinding.tvWatermark.setOnClickListener(ResultClickListener(mBinding.tvWatermark, this))
    }

    /**
     * 获取水印bitmap
     */
    private suspend fun getWatermarkBitmap(): Bitmap {
        // The template is captured before any suspension, so it reflects the screen at the moment
        // save or share was started, even if the size probe is still running.
        val fromBitmap = mBinding.wmTemplate.captureBitmap()
        sizeJob?.join()
        val width = videoSize.width
        val height = videoSize.height
        // Scales the captured template to the full video frame size. For example, a 540x960
        // capture drawn into a 1080x1920 target is stretched twice in each direction.
        // Bitmap.createBitmap throws when the width or height is zero, so this first waits for
        // initData to replace the default Size(0, 0).
        val targetBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The source rect covers the whole capture and the destination covers the whole frame, so
        // the template's aspect ratio is not preserved; the filter flag smooths the resampling.
        Canvas(targetBitmap).drawBitmap(fromBitmap, Rect(0, 0, fromBitmap.width, fromBitmap.height), Rect(0, 0, width, height), Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG))
        return targetBitmap
    }

    /**
     * This is the latest encode job from save or share; each new job first sets cancelled on this
     * job's processor.
     */
    private var templateListener: MediaFileReader? = null


    /**
     * 获取视频尺寸
     */
    private fun initData() {
        // Retriever work runs on the IO dispatcher, and the launched job is kept so later callers
        // can wait for the result.
        sizeJob = lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val videoFilePath: String = videoUrl
                // This local shadows the field; the qualified assignment below is what publishes
                // the result.
                var videoSize: Size
                val retriever = MediaMetadataRetriever()
                try {
                    // 设置数据源
                    retriever.setDataSource(videoFilePath)
                    // The time argument is in microseconds, and OPTION_CLOSEST_SYNC returns the
                    // sync frame nearest to 1 µs. The size comes from the decoded frame, and a
                    // null frame falls back to 1080x1920.
                    videoSize = (retriever.getFrameAtTime(
                        1,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                    )?.let {
                        Size(it.width, it.height)
                    }) ?: Size(1080, 1920)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // An unreadable or missing source also uses the 1080x1920 fallback.
                    videoSize = Size(1080, 1920)
                } finally {
                    // 释放资源
                    retriever.release()
                }
                // This write happens before the coroutine ends, so anyone who joins sizeJob sees
                // the final size rather than Size(0, 0).
                this@VideoWatermarkEditFragment.videoSize = videoSize
            }
        }
    }

    fun saveVideo() {
        lifecycleScope.launch {
            // If the activity is already gone, nothing happens: no dialog is shown and no job
            // starts.
            val fragmentActivity = activity ?: return@launch
            val fragment = this@VideoWatermarkEditFragment
            val loadingDialogFragment = LoadingDialogFragment().apply {
                arguments = bundleOf("param:loading_content" to fragment.getString(R.string.video_watermark_merging))
            }
            val isDebugVersion: Boolean = DebugFlags.enabled
            val output = File(fragmentActivity.filesDir,"watermark")
            output.mkdirs()
            output.deleteRecursively()

            // The dialog appears before the bitmap is awaited, so any wait for the size probe
            // happens behind it.
            loadingDialogFragment.show(childFragmentManager, "LoadingDialog")

            val bitmap: Bitmap = getWatermarkBitmap()
            // Each callback relaunches in lifecycleScope before touching the dialog or toasts.
            // Progress is scaled and truncated, so 0.456 becomes 45.
            val progressCallback = object: VideoCallback {
                override fun onProgress(progress: Double) {
                    lifecycleScope.launch {
                        loadingDialogFragment.updateProgress((progress * 100).toInt())
                    }
                }
                override fun onCompleted(outputPath: String) {
                    lifecycleScope.launch {
                        DebugFlags.saveToAlbum(fragmentActivity, File(outputPath))
                        ToastUtils.showToast(fragment.getString(R.string.save_to_album_success))
                        loadingDialogFragment.dismiss()
                        // Both success and failure set this flag, so a failed save also lets the
                        // next back press leave without a prompt.
                        exitConfirmed = true
                    }
                }

                override fun onFailed() {
                    lifecycleScope.launch {
                        ToastUtils.showToast(fragment.getString(R.string.gernerate_wm_video_failed_tips))
                        loadingDialogFragment.dismiss()
                        exitConfirmed = true
                    }
                }
            }
            // The output gets a fresh UUID name in the video directory, so repeated saves never
            // overwrite each other.
            lifecycleScope.launch {
                // save video
                val activity = fragment.activity ?: return@launch
                val outputFileName =
                    DebugFlags.getVideoDir(activity).absolutePath + File.separator + UUID.randomUUID() + ".mp4"
                // 生成水印视频
                // 取消上一次仍在进行的处理
                templateListener?.processor?.cancelled = true
                templateListener =
                    MediaFileReader(
                        videoUrl.toUri().let {uri ->
                            if (uri.scheme == null) {
                                Uri.fromFile(File(videoUrl))
                            } else {
                                uri
                            }
                        },
                        outputFileName,
                        AppContextHolder.app
                    ).apply {
                        // This takes what initData stored; getWatermarkBitmap has already waited
                        // for it to finish.
                        outputSize = videoSize
                        // The overlay bitmap already matches outputSize, so pinning it at LEFT_TOP
                        // makes it cover the whole frame.
                        scaleMode = ScaleMode.PRESERVE_ASPECT_FIT
                        encoderSink = WatermarkOverlay().apply {
                            this.bitmap = bitmap
                            this.position = WatermarkOverlay.Position.LEFT_TOP
                        }
                        listener = VideoCallbackAdapter(progressCallback, outputFileName)
                        // MediaTask is queued only while the reader has no processor, and a
                        // single-thread executor is created only if none is set.
                        if (processor == null) {
                            if (executor == null) {
                                executor = Executors.newSingleThreadExecutor()
                            }
                            executor?.execute(MediaTask(this))
                        }
                    }
            }
        }
    }
    /**
     * This uses the same pipeline as saveVideo, but completion opens a share for the file instead
     * of saving it to the album. It does not set exitConfirmed and does not check for an activity
     * before showing the dialog.
     */
    fun shareVideo() {
        lifecycleScope.launch {
            val loadingDialogFragment = LoadingDialogFragment().apply {
                arguments = bundleOf("param:loading_content" to this@VideoWatermarkEditFragment.getString(R.string.video_watermark_merging))
            }
            loadingDialogFragment.show(childFragmentManager, "LoadingDialog")
            val bitmap: Bitmap = getWatermarkBitmap()
            val progressCallback = object: VideoCallback {
                override fun onProgress(progress: Double) {
                    lifecycleScope.launch {
                        loadingDialogFragment.updateProgress((progress * 100).toInt())
                    }
                }
                override fun onCompleted(outputPath: String) {
                    lifecycleScope.launch {
                        // If the activity is gone when encoding completes, the file is not shared,
                        // but the dialog is still dismissed.
                        activity?.let {
                            DebugFlags.shareFile(it, File(outputPath))
                        }
                        loadingDialogFragment.dismiss()
                    }
                }

                override fun onFailed() {
                    lifecycleScope.launch {
                        ToastUtils.showToast(getString(R.string.gernerate_wm_video_failed_tips))
                        loadingDialogFragment.dismiss()
                    }
                }
            }
            lifecycleScope.launch {
                val activity = this@VideoWatermarkEditFragment.activity ?: return@launch
                val outputFileName =
                    DebugFlags.getVideoDir(activity).absolutePath + File.separator + UUID.randomUUID() + ".mp4"
                // 生成水印视频
                // 取消上一次仍在进行的处理
                templateListener?.processor?.cancelled = true
                templateListener =
                    MediaFileReader(
                        videoUrl.toUri().let {uri ->
                            if (uri.scheme == null) {
                                Uri.fromFile(File(videoUrl))
                            } else {
                                uri
                            }
                        },
                        outputFileName,
                        AppContextHolder.app
                    ).apply {
                        outputSize = videoSize
                        scaleMode = ScaleMode.PRESERVE_ASPECT_FIT
                        encoderSink = WatermarkOverlay().apply {
                            this.bitmap = bitmap
                            this.position = WatermarkOverlay.Position.LEFT_TOP
                        }
                        listener = VideoCallbackAdapter(progressCallback, outputFileName)
                        if (processor == null) {
                            if (executor == null) {
                                executor = Executors.newSingleThreadExecutor()
                            }
                            executor?.execute(MediaTask(this))
                        }
                    }
            }
        }
    }



    /* *********************************************** 退出逻辑 *********************************************** */

    // 处理返回按钮点击
    fun handleBackPress() {
        // Once exit is confirmed, the video view gets the first chance to consume the back press,
        // and the activity finishes only if the view returns false.
        if (exitConfirmed) {
            if (!mBinding.videoView.onBackPressed()) {
                activity?.finish()
            }
        } else {
            // The tag is built from the current milliseconds, so each shown dialog gets a distinct
            // tag; confirming runs FinishActivityAction.
            ConfirmDialogFragment.newInstance(getString(R.string.confirm_to_exit_title), getString(R.string.confirm_to_exit_video))
                .also { it.onConfirm = FinishActivityAction(it) }.show(childFragmentManager, System.currentTimeMillis().toString())
        }
    }

    /**
     * Only positive results act: 10000 starts a save and 10001 starts a share, and any other code
     * is ignored.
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

    /**
     * Dismissal of a child dialog triggers nothing in this fragment.
     */
    override fun onDialogDismissed() {

    }
}

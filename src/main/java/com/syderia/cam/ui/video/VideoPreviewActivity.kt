/*
 * Plays the video at the "video_url" extra and lets the user save it to the album or share it.
 * Both actions end in onMemberResult: 10000 saves off the main thread and then sets saved, and
 * 10001 shares. saveVideo and shareVideo call it directly with success true, and the save button
 * first asks for storage permission. System back and toolbar back both run
 * VideoBackOrTimeFormatLambda, and the player follows the activity's resume, pause and destroy.
 */
package com.syderia.cam.ui.video

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.binding.VideoPreviewBinding as ActivityVideoPreviewBinding
import com.didi.drouter.annotation.Router
import com.syderia.common.ext.addClickScale
import com.syderia.common.ext.getStringExtraOrDefault
import com.syderia.common.ext.saveToMpegAlbum
import com.syderia.common.ext.shareFile
import com.syderia.common.ext.showToast
import com.syderia.common.ext.transparentBar
import com.syderia.member.MemberLauncherActivity
import com.xaldxs.timegps.camera.R
import controller.PreviewVideoController
import app.dialog2.LoadingDialogFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.watermark.settings.WatermarkSettings

/**
 *视频预览页面
 */
@Router(path = "/activity/video/preview")
class VideoPreviewActivity : MemberLauncherActivity() {

    /**
     * Read from the intent on first use and then kept, so save and share always use the same path.
     */
    private val videoUrl by lazy { getStringExtraOrDefault(intent, "video_url", "") }
    /**
     * Inflated on first access, which onCreate forces through setContentView before any listener
     * exists.
     */
    private val binding: ActivityVideoPreviewBinding by lazy { ActivityVideoPreviewBinding.inflate(layoutInflater) }

    /**
     * Turns true only after a save finishes; isSaved exposes it read-only, but the field itself is
     * public.
     */
    var saved = false

    val isSaved: Boolean
        get() = saved

    /** Saves the video to the album (as after a member purchase for the save button). */
    fun saveVideo() = onMemberResult(10000, true)

    /** Shares the video (as after a member purchase for the share button). */
    fun shareVideo() = onMemberResult(10001, true)

    /** The page's back handling: the player first (it leaves full screen). */
    val previewHost: VideoPreviewActivity
        get() = this

    val navigator: xyz.doikki.videoplayer.player.VideoView
        get() = binding.videoView

    /**
     * Any finish call, such as the toolbar's right button, regenerates the watermark security code
     * before closing.
     */
    override fun finish() {
        WatermarkSettings.instance.regenerateSecurityCode()
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        transparentBar(this,true,false)
        // The URL and an initialized controller are both in place before start() begins playback.
        binding.videoView.setUrl(videoUrl)
        // 创建控制器
        val controller = PreviewVideoController(this)
        controller.initialize()
        binding.videoView.setVideoController(controller) //设置控制器
        binding.videoView.start()
        binding.tvShare.addClickScale()
        binding.tvSave.addClickScale()

        // Back asks to confirm before leaving an unsaved video.
        onBackPressedDispatcher.addCallback{
            // A fresh lambda is built on each press with 0 and a null argument, the same call the
            // toolbar back makes.
            VideoBackOrTimeFormatLambda(0, this@VideoPreviewActivity)(null)
        }
        binding.toolbar.backClickListener = {
            VideoBackOrTimeFormatLambda(0, this@VideoPreviewActivity)(null)
        }
        binding.toolbar.rightClickListener = {
            finish()
        }
        binding.tvSave.setOnClickListener(PermissionGuardedClickListener(binding.tvSave, this))
        binding.tvShare.setOnClickListener(ShareClickListener(binding.tvShare, this))
    }

    override fun onMemberResult(code: Int, success: Boolean) {
        // Failed results, and codes other than 10000 and 10001, do nothing.
        if(success){
            when(code){
                10000 ->{
                    // lifecycleScope cancels this coroutine if the activity is destroyed mid-save,
                    // which leaves saved false.
                    lifecycleScope.launch {
                        val saving = getString(R.string.saving)
                        val loadingDialog = LoadingDialogFragment().apply {
                            arguments = bundleOf("param:loading_content" to saving)
                        }
                        loadingDialog.show(supportFragmentManager, "LoadingDialog")
                        // The copy runs on the IO dispatcher; the dialog shown just before stays
                        // up until it returns.
                        withContext(Dispatchers.IO){
                            saveToMpegAlbum(this@VideoPreviewActivity, File(videoUrl))
                        }
                        val successToast = getString(R.string.save_to_album_success)
                        showToast(successToast)
                        loadingDialog.dismiss()
                        saved = true
                    }
                }
                10001 ->{
                    lifecycleScope.launch {
                        val sharing = getString(R.string.sharing)
                        val loadingDialog = LoadingDialogFragment().apply {
                            arguments = bundleOf("param:loading_content" to sharing)
                        }
                        loadingDialog.show(supportFragmentManager, "LoadingDialog")
                        // Unlike saving, sharing runs in the coroutine's main context, and the
                        // dialog is dismissed right after it returns.
                        shareFile(this@VideoPreviewActivity,File(videoUrl))
                        loadingDialog.dismiss()
                    }
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.resume()
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses when the activity leaves the foreground and is resumed in onResume.
        binding.videoView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player once the activity is destroyed.
        binding.videoView.release()
    }
}

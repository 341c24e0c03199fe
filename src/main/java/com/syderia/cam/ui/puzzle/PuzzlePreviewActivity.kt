/*
 * Shows a finished puzzle image from the param_image_path extra in a zoomable long-image viewer,
 * and lets the user save or share it. Both actions go through onMemberResult, with result code
 * 10000 for save and 10001 for share, the same path a member purchase returns through. Nothing
 * happens there unless isMember is true. savePictureToSystemAlbum and shareImg call it directly
 * with isMember set. On back, the activity sets result 0 and passes control to DispatchCallback.
 */
package com.syderia.cam.ui.puzzle

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.binding.ImagePreviewBinding
import com.didi.drouter.annotation.Router
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.getStringExtraOrDefault
import com.syderia.common.ext.transparentBar
import com.syderia.common.util.AlbumSaver
import com.syderia.member.MemberLauncherActivity
import com.xaldxs.timegps.camera.R
import app.dialog2.LoadingDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

@Router(path = "/activity/puzzle/preview")
class PuzzlePreviewActivity : MemberLauncherActivity() {

    companion object {
        /**
         * Equals Activity.RESULT_CANCELED, so the caller sees a cancelled result on back.
         */
        private const val NO_RESULT_CODE = 0
    }

    /**
     * Set only after a save finishes; hasSaved exposes it read-only.
     */
    private var saved: Boolean = false

    private val binding by lazy {
        ImagePreviewBinding.inflate(layoutInflater)
    }

    val hasSaved: Boolean
        get() = saved

    /** Saves the puzzle to the album (as after a member purchase for the save button). */
    fun savePictureToSystemAlbum() = onMemberResult(10000, true)

    /** The file the next share sends: [shareImg]'s argument (the page's image by default). */
    private var sharePath: String? = null

    /** Shares [mediaPath] as after a purchase for share. */
    fun shareImg(mediaPath: String) {
        // Stored before onMemberResult runs, so the share branch picks this path up.
        sharePath = mediaPath
        onMemberResult(10001, true)
    }

    /**
     * Read once, lazily, from the intent; a missing extra yields the default rather than null.
     */
    val imagePath by lazy {
        intent.getStringExtraOrDefault("param_image_path", "")
    }

    override fun onMemberResult(resultCode: Int, isMember: Boolean) {
        // Non-members get no save or share, and the request is dropped silently.
        if (!isMember) {
            return
        }

        when (resultCode) {
            // 保存到相册
            10000 -> {
                // The loading dialog shows before decoding and is dismissed after the toast.
                // Decoding runs on the IO dispatcher; the album save and the toast are called from
                // the coroutine's main context.
                lifecycleScope.launch {
                    val hint = getString(R.string.saving)
                    val dialog = LoadingDialogFragment().apply {
                        arguments = bundleOf("param:loading_content" to hint)
                        show(supportFragmentManager, "LoadingDialog")
                    }
                    val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(imagePath) }
                    AlbumSaver.saveBitmapToAlbum(Double.NaN, Double.NaN, this@PuzzlePreviewActivity, bitmap)
                    val saveCompleted = getString(R.string.save_to_album_success)
                    ToastUtils.showToast(saveCompleted)
                    dialog.dismiss()
                    // Set only once the whole sequence completes; a coroutine cancelled earlier
                    // leaves it false.
                    saved = true
                }
            }

            // 分享
            10001 -> {
                // A path from shareImg wins over the page's own image. sharePath is never cleared
                // here, so later shares reuse it.
                val imagePath = sharePath ?: imagePath
                lifecycleScope.launch {
                    val imagePathUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(this@PuzzlePreviewActivity,
                            "${packageName}.provider", File(imagePath))
                    } else {
                        Uri.fromFile(File(imagePath))
                    }

                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setType("image/*")
                    intent.putExtra(Intent.EXTRA_STREAM, imagePathUri)
                    // The chooser lets the user pick the target app on every share.
                    startActivity(Intent.createChooser(intent, getString(R.string.share)))
                }

            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        transparentBar(this, true, false)

        // Set image viewer
        binding.longImg.apply {
            setQuickScaleEnabled(true)
            isZoomEnabled = true
            setDoubleTapZoomDuration(100)
            setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
            setDoubleTapZoomDpi(2)
            setImage(ImageSource.uri(imagePath), ImageViewState(0F, PointF(0F, 0F), 0))
        }

        // Set back button
        binding.toolbar.setOnClickListener(BackClickListener(binding.toolbar, this))
        // 保存按钮
        binding.tvSave.setOnClickListener(PermissionClickListener(binding.tvSave, this))
        // 分享按钮
        binding.tvShare.setOnClickListener(ShareClickListener(binding.tvShare, this))

        // The cancelled result is set before DispatchCallback runs, so it is in place whatever
        // that callback does next.
        onBackPressedDispatcher.addCallback {
            setResult(NO_RESULT_CODE)
            // DispatchCallback is built with code 0 and invoked with this OnBackPressedCallback.
            DispatchCallback(0, this@PuzzlePreviewActivity)(this)
        }
    }

}

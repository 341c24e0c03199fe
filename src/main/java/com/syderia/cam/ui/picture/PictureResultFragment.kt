/*
 * Shows a captured picture full screen with a watermark template laid over it, and lets the user
 * save or share the merged result. When the view is created, the picture's size picks the layout
 * and tint through adjustPictureLayout, the image is displayed, and the full bitmap is decoded in
 * the background into sourceBitmap. Saving and sharing both go through drawToBitmap, which reuses
 * sourceBitmap or loads it on demand before merging it with the captured watermark. The imageSaved
 * flag, set once a save finishes, decides whether confirmExit closes at once or asks first, and
 * onDestroy empties the picture cache directory.
 */
package com.syderia.cam.ui.picture

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.Size
import android.util.TypedValue
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.syderia.cam.ui.main.delegator.WatermarkDelegator
import com.syderia.cam.utils.mergeBitmap
import com.syderia.common.ext.addClickScale
import com.syderia.common.ext.getBundleString
import com.syderia.common.ext.getPictureCacheDir
import com.syderia.common.ext.getScreenHeight
import com.syderia.common.ext.getScreenWidth
import com.syderia.common.ext.initStatusBar
import com.syderia.member.BaseVipFragment
import com.xaldxs.timegps.camera.R
import app.binding.NorsaVexBinding
import app.dialog2.ConfirmDialogFragment
import app.picture.PictureUtils
import appcontext.AppContextHolder
import imageloader.GlideImageLoaderHolder
import imageloader.ImageLoadOptions
import analytics.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.baidu.mapapi.model.LatLng
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.saveAsMd5Jpg
import com.syderia.common.ext.shareImageDir
import com.syderia.common.util.AlbumSaver
import com.syderia.location.LocationManager
import app.dialog2.LoadingDialogFragment
import java.io.File

class PictureResultFragment : BaseVipFragment() {

    /**
     * Set by savePictureToSystemAlbum once its save coroutine finishes; while false, confirmExit
     * shows a confirmation dialog instead of finishing.
     */
    var imageSaved = false
    /**
     * Filled in the background by initView, or on demand by loadSourceBitmap; drawToBitmap needs
     * it to be non-null once its load has run.
     */
    var sourceBitmap: Bitmap? = null
    lateinit var binding: NorsaVexBinding
    /**
     * Read from the fragment arguments on first use, falling back to an empty string when the key
     * is absent.
     */
    private val pictureUrl: String by lazy { getBundleString("picture_url", "", arguments) }
    /**
     * Lazy because binding is only assigned in onCreateView; touching it earlier throws an
     * uninitialized-property error.
     */
    val watermarkDelegator by lazy { WatermarkDelegator(this, binding.wmTemplate, binding.ivPicture) }

    /** The binding under the name the bitmap target uses. */
    val mBinding: NorsaVexBinding get() = binding

    init {
        Rect()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root must be a ConstraintLayout, or the cast below throws.
        val contentView = inflater.inflate(R.layout.fragment_picture_result, container, false)
        // Every child is required; a missing one fails with its resource name.
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(contentView, id)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(id))
        binding = NorsaVexBinding(
            contentView as ConstraintLayout,
            requireChild(R.id.cl_bottom),
            requireChild(R.id.iv_close),
            requireChild(R.id.iv_picture),
            requireChild(R.id.text_watermark),
            requireChild(R.id.toolbar),
            requireChild(R.id.tv_back),
            requireChild(R.id.tv_save),
            requireChild(R.id.tv_share),
            requireChild(R.id.tv_watermark),
            requireChild(R.id.wm_template)
        )
        return binding.root
    }

    /**
     * Deletes every file directly inside the picture cache directory; nothing happens if the
     * fragment is no longer attached to an activity or the directory cannot be listed.
     */
    override fun onDestroy() {
        super.onDestroy()
        val dir = activity?.let { getPictureCacheDir(it) }
        val files = dir?.listFiles()
        if (files == null) return

        for (file in files) {
            // File.delete only removes a subdirectory when it is empty, and a failed delete is
            // ignored.
            file.delete()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStatusBar(this)
        val activity = activity
        if (activity != null) {
            // A zero width or height means the size could not be read, so the layout stays
            // untouched and the bitmap is loaded through PictureBitmapTarget instead.
            val size = PictureUtils.getPictureSize(activity, pictureUrl)
            if (size.width > 0 && size.height > 0) {
                adjustPictureLayout(size)
                GlideImageLoaderHolder.loader.load(
                    binding.ivPicture,
                    pictureUrl,
                    ImageLoadOptions.Builder()
                        .apply { placeholder = R.drawable.picture_placeholder }
                        .build()
                )
                // Decodes the full-size bitmap off the main thread so a later save or share does
                // not have to load it again.
                lifecycleScope.launch {
                    initView()
                }
            } else {
                Glide.with(this)
                    .asBitmap()
                    .load(pictureUrl)
                    .into(PictureBitmapTarget(this))
            }

            binding.wmTemplate.isDirty = false
            // Posting defers the watermark update until the template view has been through layout.
            binding.wmTemplate.post {
                watermarkDelegator.update()
            }

            addClickScale(binding.tvShare)
            addClickScale(binding.tvWatermark)
            addClickScale(binding.tvSave)
            addClickScale(binding.ivClose)
            addClickScale(binding.tvBack)
        }

        binding.ivClose.setOnClickListener(ReturnClickListener(binding.ivClose,this))
        binding.tvBack.setOnClickListener(ReturnTextClickListener(binding.tvBack,this))
        binding.tvWatermark.setOnClickListener(ShowPopupClickListener(binding.tvWatermark, this))
        binding.tvSave.setOnClickListener(SavePictureClickListener(binding.tvSave,this))
        binding.tvShare.setOnClickListener(ShareClickListener(binding.tvShare,this))

        // Draws edge to edge and hides the system bars; a swipe brings them back only briefly.
        activity?.let {
            WindowCompat.setDecorFitsSystemWindows(it.window, false)
            val windowInsetsController = WindowInsetsControllerCompat(it.window, binding.root)
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        EventTracker.track("result_show")
    }

    /**
     * Blocks an IO thread on Glide's future; if this throws, the coroutine fails and sourceBitmap
     * stays null.
     */
    private suspend fun initView() {
        sourceBitmap = withContext(Dispatchers.IO) {
            Glide.with(this@PictureResultFragment).asBitmap().load(pictureUrl).submit().get()
        }
    }

    // Combines a copy of the source picture with the rendered watermark.
    suspend fun drawToBitmap(): Bitmap {
        // Without a finished background decode the picture is loaded here, so drawToBitmap works
        // even when initView has not completed.
        if (sourceBitmap == null) loadSourceBitmap()
        val watermarkBitmap = binding.wmTemplate.captureBitmap()
        return mergeBitmap(Bitmap.createBitmap(sourceBitmap!!), watermarkBitmap)
    }

    private suspend fun loadSourceBitmap() {
        sourceBitmap = GlideImageLoaderHolder.imageLoader.loadAsBitmap(
            data = pictureUrl,
            options = ImageLoadOptions.Builder().build()
        )
    }

    // 保存图片到相册
    fun savePictureToSystemAlbum() {
        // The loading dialog is shown on the main thread before the merge and the album write, and
        // is dismissed after the success toast.
        lifecycleScope.launch {
            val loadingText = getString(R.string.saving)
            LoadingDialogFragment().apply {
                arguments = bundleOf(
                    "param:loading_content" to loadingText
                )
                show(this@PictureResultFragment.childFragmentManager, "LoadingDialog")
            }.let { loadingDialogFragment ->
                val latLng: LatLng = com.google.gson.internal.dkdwsyj_2.dkdwsya(LocationManager.getLatLng())
                activity?.let {
                    AlbumSaver.saveBitmapToAlbum(latLng.latitude, latLng.longitude, it, drawToBitmap())
                }

                val successText = getString(R.string.save_to_album_success)
                ToastUtils.showToast(successText)
                loadingDialogFragment.dismiss()
            }

            // Set only after the coroutine reaches this point, so a save that throws earlier
            // leaves confirmExit asking again.
            imageSaved = true
        }
    }

    fun shareImg() {
        lifecycleScope.launch {
            // Returns before any dialog is shown when the fragment is detached.
            val activity = activity ?: return@launch
            LoadingDialogFragment().apply {
                arguments = bundleOf(
                    "param:loading_content" to null
                )
                show(this@PictureResultFragment.childFragmentManager, "LoadingDialog")
            }.let { loadingDialogFragment ->
                val shareImg = drawToBitmap().run {
                    // The merged picture is written as a JPEG under the share directory, and its
                    // path is what gets shared.
                    val saveAsMd5Jpg = saveAsMd5Jpg(activity.shareImageDir.absolutePath)
                    saveAsMd5Jpg.absolutePath
                }
                lifecycleScope.launch {
                    val context = this@PictureResultFragment.activity ?: return@launch
                    // From API 24 on, a file URI cannot be handed to another app, so a content URI
                    // is served through the FileProvider registered under the package name plus
                    // ".provider".
                    val contentUri = if (Build.VERSION.SDK_INT >= 24) {
                        FileProvider.getUriForFile(context, context.packageName + ".provider", File(shareImg))
                    } else {
                        Uri.fromFile(File(shareImg))
                    }
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, contentUri)
                    }
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
                }
                loadingDialogFragment.dismiss()
            }
        }
    }

    /**
     * Both ratios are truncated to three decimals before comparing. Example: a 1080x2400 picture
     * gives 0.45 and a 1080x2340 screen gives 0.461, so the picture fills the parent with center
     * crop and white controls. A 3000x4000 picture gives 0.75, which misses the first two branches
     * and is placed between the toolbar and the bottom bar. Anything wider than 3:4, such as 1.0,
     * matches no branch and only triggers the watermark refresh.
     */
    fun adjustPictureLayout(size: Size) {
        if (size.width == 0 || size.height == 0) return
        val aspectRatio = size.width.toFloat() / size.height.toFloat()
        val pictureRatio = BigDecimal(aspectRatio.toDouble()).setScale(3, RoundingMode.DOWN).toFloat()
        // This ratio is the screen's width/height.
        val screenRatio = getScreenWidth().toFloat() / getScreenHeight()
        val displayRatio = BigDecimal(screenRatio.toDouble()).setScale(3, RoundingMode.DOWN).toFloat()
        // A picture at least as tall as the screen is stretched over the whole parent and cropped
        // to fill it.
        if (pictureRatio <= displayRatio) {
            (binding.ivPicture.layoutParams as ConstraintLayout.LayoutParams).apply {
                height = 0
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToTop = View.NO_ID
                topToBottom = View.NO_ID
                binding.ivPicture.layoutParams = this
            }
            binding.ivPicture.scaleType = ImageView.ScaleType.CENTER_CROP
            applyTintColor(Color.WHITE)
        }else if (pictureRatio <= (9F / 16F)) {
            (binding.ivPicture.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = View.NO_ID
                binding.ivPicture.layoutParams = this
            }
            binding.ivPicture.adjustViewBounds = true
            binding.clBottom.setPadding(
                0, 0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()
            )
            (binding.tvSave.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt()
                binding.tvSave.layoutParams = this
            }
            applyTintColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.color_333333))
        } else if (pictureRatio <= (3F / 4F)) {
            (binding.ivPicture.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = View.NO_ID
                bottomToBottom = View.NO_ID
                topToBottom = binding.toolbar.id
                bottomToTop = binding.clBottom.id
                binding.ivPicture.layoutParams = this
            }
            applyTintColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.color_333333))
        }
        // The watermark layout is recomputed after the picture's new bounds have been laid out.
        binding.wmTemplate.post {
            watermarkDelegator.refreshLayout()
        }
    }

    /**
     * Tints the close icon and the back, watermark and share texts with their drawables; the save
     * button keeps its own colours.
     */
    fun applyTintColor(@ColorInt color: Int) {
        binding.ivClose.imageTintList = ColorStateList.valueOf(color)
        binding.tvBack.setTextColor(color)
        binding.tvWatermark.setTextColor(color)
        binding.tvShare.setTextColor(color)
        TextViewCompat.setCompoundDrawableTintList(binding.tvBack, ColorStateList.valueOf(color))
        TextViewCompat.setCompoundDrawableTintList(binding.tvWatermark, ColorStateList.valueOf(color))
        TextViewCompat.setCompoundDrawableTintList(binding.tvShare, ColorStateList.valueOf(color))
    }

    fun confirmExit() {
        if (imageSaved) {
            activity?.finish()
        } else {
            ConfirmDialogFragment.newInstance(
                getString(R.string.confirm_to_exit_title), getString(R.string.confirm_to_exit_content)
            ).apply {
                onConfirm = {
                    activity?.finish()
                }
            }
                .show(childFragmentManager, System.currentTimeMillis().toString())
        }
    }

    /**
     * Only checked selections act: position 10000 starts a save, 10001 starts a share, and every
     * other position is ignored.
     */
    override fun onOptionSelected(position: Int, checked: Boolean) {
        if (!checked) return
        when (position) {
            10000 -> lifecycleScope.launch { savePictureToSystemAlbum() }
            10001 -> lifecycleScope.launch { shareImg() }
        }
    }

    override fun onVipUnlocked() {
    }

}

package com.syderia.cam.ui.picture

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.baidu.mapapi.model.LatLng
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.saveAsMd5Jpg
import com.syderia.common.ext.shareImageDir
import com.syderia.common.util.AlbumSaver
import com.syderia.location.LocationManager
import com.xaldxs.timegps.camera.R
import app.dialog2.LoadingDialogFragment
import imageloader.GlideImageLoaderHolder
import imageloader.ImageLoadOptions
import java.io.File
import kotlinx.coroutines.launch

class PictureResultFragment : Fragment() {

    private suspend fun loadSourceBitmap() {
        sourceBitmap = GlideImageLoaderHolder.imageLoader.loadAsBitmap(
            any = pictureUrl.value,
            options = ImageLoadOptions.Builder().build()
        )
    }

    // 保存图片到相册
    fun savePictureToSystemAlbum() {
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
                    // Saving is skipped when the fragment has no activity.
                    AlbumSaver.saveBitmapToAlbum(latLng.latitude, latLng.longitude, it, drawToBitmap())
                }

                val successText = getString(R.string.save_to_album_success)
                ToastUtils.showToast(successText)
                // The dialog is dismissed only after the save call and the toast.
                loadingDialogFragment.dismiss()
            }

            imageSaved = true
        }
    }

    fun shareImg() {
        lifecycleScope.launch {
            // Returns before the dialog is shown, so no dialog is left open without an activity.
            val activity = activity ?: return@launch
            LoadingDialogFragment().apply {
                arguments = bundleOf(
                    "param:loading_content" to null
                )
                show(this@PictureResultFragment.childFragmentManager, "LoadingDialog")
            }.let { loadingDialogFragment ->
                val shareImg = drawToBitmap().run {
                    // Only the path of the written JPEG is kept; the share intent is built from
                    // that file.
                    val saveAsMd5Jpg = saveAsMd5Jpg(activity.shareImageDir.absolutePath)
                    saveAsMd5Jpg.absolutePath
                }
                // This runs as a separate coroutine, so the activity is looked up again in case
                // the fragment has detached.
                lifecycleScope.launch {
                    val context = this@PictureResultFragment.activity ?: return@launch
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

}

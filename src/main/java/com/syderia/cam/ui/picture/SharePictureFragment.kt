/*
 * Shows the picture to share in a cancelable dialog and, 200 ms after the view is created, opens
 * the system share chooser for that file. The image path comes from the share_img_url argument,
 * read once on first use and used both to load the image view and to build the share intent.
 * Tapping the root layout dismisses the dialog, and destroying the view deletes every file in the
 * share directory.
 */
package com.syderia.cam.ui.picture

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentSharePictureBinding
import app.watermark.BaseBindingDialog
import com.syderia.common.ext.getBundleString
import com.syderia.common.ext.getShareDir
import com.syderia.common.ext.initStatusBar
import imageloader.GlideImageLoaderHolder
import imageloader.ImageLoadOptions
import com.xaldxs.timegps.camera.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

class SharePictureFragment : BaseBindingDialog<FragmentSharePictureBinding>() {

    private val shareImgUrl by lazy {
        getBundleString("share_img_url", "", arguments)
    }

    override fun getBindingInflater() = BindingInflater

    override fun onDestroyView() {
        super.onDestroyView()
        // Files are removed only while an activity is still attached, and listFiles() gives null
        // when the directory can't be listed, which skips the loop.
        activity?.let {
            val shareDir = getShareDir(it)
            shareDir.listFiles()?.let {
                for (file in it) {
                    file.delete()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(true)
        initStatusBar(true)
        GlideImageLoaderHolder.loadImage(binding.ivShareImg, shareImgUrl, ImageLoadOptions.Builder().build())
        binding.rootLayout.setOnClickListener(DismissClickListener(binding.rootLayout, this@SharePictureFragment))
        lifecycleScope.launch {
            delay(200)
            shareImg(shareImgUrl)
        }
    }

    private fun shareImg(imgUrl: String) {
        lifecycleScope.launch {
            // Returns without sharing if the fragment has lost its activity by the time the
            // coroutine runs.
            val activity = activity ?: return@launch
            val instance = File(imgUrl)
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(activity, activity.packageName + ".provider", instance)
            } else {
                Uri.fromFile(instance)
            }
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(intent, getString(R.string.share)))
        }
    }
}

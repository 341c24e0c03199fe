/*
 * Opens PictureSelector's gallery from a fragment in single-select mode with no camera entry and
 * thumbnails loaded through GlideImageEngine. It passes at most one file path to onPicked. A
 * cancel, an empty result or an item with no usable path all end without calling onPicked.
 */
package com.google.gson.internal

import androidx.fragment.app.Fragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import imageloader.GlideImageEngine

/** Single-image picker: hands the chosen file's path to [onPicked]. */
object dkdwsyk_2 {
    @JvmStatic
    fun dkdwsya(fragment: Fragment, mimeType: Int, onPicked: (String) -> Unit) {
        PictureSelector.create(fragment)
            .openGallery(mimeType)
            .imageEngine(GlideImageEngine.getInstance())
            .selectionMode(PictureConfig.SINGLE)
            .isCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    // Only the first item is read, which matches the single selection mode.
                    val media = result?.firstOrNull() ?: return
                    // realPath is used when it is non-empty; an empty or null realPath falls back
                    // to path, and a null path stops here.
                    val path = media.realPath?.takeIf { it.isNotEmpty() } ?: media.path ?: return
                    onPicked(path)
                }

                // Cancelling is silent, so the caller gets no signal.
                override fun onCancel() {}
            })
    }
}

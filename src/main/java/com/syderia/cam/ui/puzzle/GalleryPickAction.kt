/*
 * Runs a gallery-pick or media-play block chosen by kind. Picked images come back through
 * PhotoSelectedCallback, which hands them to the same PuzzleFragment.
 */
package com.syderia.cam.ui.puzzle

import androidx.fragment.app.Fragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.syderia.common.ext.ResultCallbackAdapter
import engine.ImageEngineFactory
import preview.GalleryPlayDelegate
import preview.MediaPreviewFragment

/**
 * Small `() -> Unit` blocks: [kind] 0 opens the gallery picker for a [PuzzleFragment],
 * any other value runs a [GalleryPlayDelegate] on a [MediaPreviewFragment].
 */
class GalleryPickAction(
    val fragment: Fragment,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> (fragment as PuzzleFragment).let { f ->
                // 相册选照片添加
                val state = f.puzzleViewModel.puzzleState
                // The free slots cap the picker: totalCount 9 with currentCount 4 gives maxNum 5.
                val maxNum = state.value.totalCount - state.value.currentCount
                val onResult = PhotoSelectedCallback(f)
                val mimeType = PictureMimeType.ofImage()
                // Camera capture is turned off in the picker, at least two images must be chosen,
                // and the result is wrapped in an adapter around onResult.
                PictureSelector.create(f)
                    .openGallery(mimeType)
                    .isCamera(false)
                    .minSelectNum(2)
                    .maxSelectNum(maxNum)
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.create())
                    .forResult(ResultCallbackAdapter(onResult))
            }
            else -> (fragment as MediaPreviewFragment).let { f ->
                if (f.isActive()) {
                    // The play delegate runs only while the fragment is active.
                    f.perform(GalleryPlayDelegate(f))
                }
            }
        }
    }
}

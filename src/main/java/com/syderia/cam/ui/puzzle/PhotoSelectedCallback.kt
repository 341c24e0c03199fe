package com.syderia.cam.ui.puzzle

import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import com.didi.drouter.router.Request

/**
 * Passes the photos picked from the gallery to the [PuzzleFragment].
 */
class PhotoSelectedCallback(val fragment: PuzzleFragment) :
    (List<LocalMedia?>) -> Unit {

    override fun invoke(it: List<LocalMedia?>) {
        // Runs in the fragment's lifecycle scope, so the photos are dropped if the fragment is
        // destroyed before the coroutine runs.
        fragment.lifecycleScope.launch { with(fragment) { addSelectedPhotos(it) } }
    }
}

/** A picked video (kind 1) opens the video watermark editor with it. */
class VideoPickCallback(
    private val kind: Int,
    private val fragment: Fragment,
) : (String) -> Unit {
    override fun invoke(videoPath: String) {
        Request.build("/activity/video/wm/edit").putExtra("video_url", videoPath).start(fragment.activity, null)
    }
}

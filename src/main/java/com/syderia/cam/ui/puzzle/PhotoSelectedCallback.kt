package com.syderia.cam.ui.puzzle

import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch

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

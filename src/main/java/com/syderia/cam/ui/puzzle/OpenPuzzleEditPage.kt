package com.syderia.cam.ui.puzzle

import com.didi.drouter.api.DRouter
import java.util.ArrayList

/**
 * The watermark JSON is cached before the edit page starts so that page can read it.
 */
private suspend fun PuzzleFragment.openPuzzleEditPage(pathList: List<String>) {
    cacheWatermarkJson()
    DRouter.build("/activity/puzzle/edit")
        .putExtra("colum_count", getPuzzleViewModel().puzzleState.value.columCount)
        .putStringArrayList("img_path_list", ArrayList(pathList))
        .start(getActivity(), null)
}

/** Photos picked from the gallery open the puzzle edit page with their paths. */
internal suspend fun PuzzleFragment.addSelectedPhotos(photos: List<com.luck.picture.lib.entity.LocalMedia?>) =
    openPuzzleEditPage(photos.mapNotNull { it?.realPath ?: it?.path })

/*
 * Finishes a puzzle. The stored tiles are composed with the current puzzle state into one bitmap,
 * saved as a uniquely named JPEG behind a loading dialog, and opened on the preview page. The
 * state is then reset and the tiles cleared for the next puzzle.
 */
package com.syderia.cam.ui.puzzle

import androidx.core.os.bundleOf
import com.didi.drouter.api.DRouter
import com.syderia.cam.ui.puzzle.model.PuzzleModel
import com.syderia.cam.utils.PuzzleBitmapUtils
import com.syderia.common.ext.DebugFlags
import com.syderia.common.ext.saveAsFile
import com.xaldxs.timegps.camera.R
import app.dialog2.LoadingDialogFragment as BaseDialogLoading
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// Shows dialogs and starts pages, so it runs on the main thread
internal suspend fun PuzzleFragment.openPuzzlePreviewPage() = withContext(Dispatchers.Main) {
    // If compose gives null, nothing is saved and the state and tiles stay unchanged.
    val bitmap = PuzzleBitmapUtils.compose(puzzleBitmaps, getPuzzleViewModel().puzzleStateFlow.value)
        ?: return@withContext
    val activity = getActivity() ?: return@withContext
    val loadingContent = getString(R.string.saving)
    val loadingDialog = BaseDialogLoading().apply {
        arguments = bundleOf("param:loading_content" to loadingContent)
    }
    loadingDialog.show(childFragmentManager, "LoadingDialog")
    // A random UUID name keeps each saved puzzle from overwriting another, until the next capture
    // clears the folder.
    val file = File(
        DebugFlags.cacheDir(activity),
        "${UUID.randomUUID()}.jpg"
    )
    bitmap.saveAsFile(file)
    loadingDialog.dismiss()
    cacheWatermarkJson()
    DRouter.build("/activity/puzzle/preview")
        .putExtra("param_image_path", file.absolutePath)
        .start(activity, null)

    // Keeps only the column and total counts, so the other fields take their PuzzleModel defaults.
    getPuzzleViewModel().puzzleState.update {
        PuzzleModel(
            columCount = it.columCount,
            totalCount = it.totalCount,
        )
    }
    puzzleBitmaps.clear()
}

package com.syderia.cam.ui.puzzle

/**
 * Calls the preview helper directly; nothing here waits for a result.
 */
private suspend fun PuzzleFragment.openPreviewAndWait() = openPuzzlePreviewPage()

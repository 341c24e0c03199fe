package com.syderia.cam.ui.puzzle

/**
 * Calls the preview helper directly; nothing here waits for a result.
 */
private suspend fun PuzzleFragment.openPreviewAndWait() = openPuzzlePreviewPage()

/** The confirm button's entry: the preview of the puzzle made so far. */
internal suspend fun confirmPuzzle(fragment: PuzzleFragment) = fragment.openPreviewAndWait()

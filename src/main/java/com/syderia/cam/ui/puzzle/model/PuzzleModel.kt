package com.syderia.cam.ui.puzzle.model

import androidx.annotation.Keep

/**
 * Puzzle grid state; defaults give two columns and ten slots, and currentCount starts at zero.
 */
@Keep
data class PuzzleModel(
    val currentCount: Int = 0,
    val columCount: Int = 2,
    val totalCount: Int = 10
) {
    /** The total, as the settings panel shows it. */
    val puzzleCount: Int
        get() = totalCount
}

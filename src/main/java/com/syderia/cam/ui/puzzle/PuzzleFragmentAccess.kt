/*
 * Extension functions that return PuzzleFragment's own properties, so helper code can call getter
 * functions in place of property access.
 */
package com.syderia.cam.ui.puzzle

import com.syderia.cam.ui.main.delegator.CameraDelegator
import com.syderia.cam.ui.main.viewmodel.MainWatermarkViewModel
import com.syderia.cam.ui.puzzle.viewmodel.PuzzleViewModel

// The fragment's view models and camera delegator under the getter names its helpers call.
fun PuzzleFragment.getPuzzleViewModel(): PuzzleViewModel = puzzleViewModel

fun PuzzleFragment.getMainViewModel(): MainWatermarkViewModel = mainViewModel

fun PuzzleFragment.getCameraDelegator(): CameraDelegator = cameraDelegator

/*
 * Starts the camera again through the camera delegator.
 */
package com.syderia.cam.ui.puzzle

import android.content.res.Configuration

private suspend fun PuzzleFragment.restartCamera(configuration: Configuration?) {
    getCameraDelegator().startCamera()
}

/*
 * Handles a click by asking PermissionHelper for storage permission, passing along a gallery-pick
 * action bound to the host fragment.
 */
package com.syderia.cam.ui.puzzle

import android.view.View
import com.syderia.cam.helper.PermissionHelper

class PermissionRequestClickListener(private val host: PuzzleFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        PermissionHelper.requestStoragePermission(host, GalleryPickAction(host, 0))
    }
}

/*
 * Each click starts the storage permission request for the video fragment, with a
 * StoragePermissionAction built from it.
 */
package com.syderia.cam.ui.video

import android.view.View
import com.syderia.cam.helper.PermissionHelper

class PermissionRequestClickListener(
    private val fragment: VideoRecordFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        PermissionHelper.requestStoragePermission(fragment, StoragePermissionAction(fragment))
    }

}

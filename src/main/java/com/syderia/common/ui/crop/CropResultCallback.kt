/*
 * Receives the crop outcome from the crop view. On success it returns the saved file's path to the
 * caller and closes the screen. On failure it shows a toast and leaves the screen open, and both
 * paths hide the loading dialog.
 */
package com.syderia.common.ui.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.syderia.cam.app.formatTag
import com.syderia.common.ext.DEBUG
import com.xaldxs.timegps.camera.R
import com.yalantis.ucrop.callback.BitmapCropCallback
import logging.Logger

class CropResultCallback(val activity: ImageCropActivity) : BitmapCropCallback {
    override fun onBitmapCropped(
        resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int
    ) {
        // Uri.path is nullable, so the result extra may carry null.
        val resultPath = resultUri.path
        if (DEBUG) {
            Logger.log("[${Logger.formatTag("ImageCropActivity")}] cropAndSaveImage success,result path = $resultPath")
        }
        activity.loadingFragment.value.dismiss()
        val result = Intent()
        // Callers read the cropped file's path back under the key param_image_path.
        result.putExtra("param_image_path", resultPath)
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }

    override fun onCropFailure(t: Throwable) {
        if (DEBUG) {
            Logger.error("[${Logger.formatTag("ImageCropActivity")}] save error", t)
        }
        activity.loadingFragment.value.dismiss()
        val message = activity.getString(R.string.crop_fail)
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}

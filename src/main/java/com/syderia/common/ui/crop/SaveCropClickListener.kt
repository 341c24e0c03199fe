/*
 * Starts cropping and saving the image as a JPEG at quality 100 on click, after showing a loading
 * dialog that CropResultCallback dismisses on success or failure.
 */
package com.syderia.common.ui.crop

import android.graphics.Bitmap
import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class SaveCropClickListener(val view: View, val activity: ImageCropActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        // 300ms 内的重复点击忽略，可勾选控件不受限制
        if (time - view.getSingleClickTime() > 300 || view is Checkable) {
            // The debounce stops a quick double tap from starting two saves.
            view.setSingleClickTime(time)
            activity.loadingFragment.value.show(activity.supportFragmentManager, "")
            activity.mCropImageView.cropAndSaveImage(
                Bitmap.CompressFormat.JPEG, 100,
                CropResultCallback(activity)
            )
        }
    }
}

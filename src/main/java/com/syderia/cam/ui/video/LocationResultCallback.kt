/*
 * Reads the watermark location returned by a started activity and posts it, choosing the
 * extra-reading method by platform version.
 */
package com.syderia.cam.ui.video

import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.cam.ui.main.fragment.getLocationResult
import com.syderia.common.ext.post

class LocationResultCallback : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // Below API 33 the older getParcelableExtra is used; from 33 on the getLocationResult
        // extension reads the extra instead.
        val locationResult: WatermarkLocationInfo? = if (Build.VERSION.SDK_INT < 33) {
            data?.getParcelableExtra("location_result")
        } else {
            data?.getLocationResult()
        }
        // A missing result intent or extra yields null here, and then nothing is posted.
        locationResult?.also { result ->
            result.post()
        }
    }

}

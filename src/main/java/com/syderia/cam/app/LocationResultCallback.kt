/*
 * Reads a WatermarkLocationInfo from a returned activity result and posts it when one is present.
 * On Android 13 and later the value comes from LocationResultArgs.getLocationResult. On older
 * versions it comes from the deprecated getParcelableExtra under "location_result". The companion
 * object only holds static logging helpers that delegate to the given logger.
 */
package com.syderia.cam.app

import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.cam.ui.main.fragment.LocationResultArgs
import com.syderia.common.ext.post
import logging.LogWriter
import logging.LoggerHolder

class LocationResultCallback : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        val locationResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data?.let { LocationResultArgs.getLocationResult(it) as Parcelable? }
        } else {
            @Suppress("deprecation")
            data?.getParcelableExtra<Parcelable>("location_result")
        } as WatermarkLocationInfo?
        if (locationResult != null) {
            // A null intent or a missing extra gives null, so nothing is posted.
            post(locationResult)
        }
    }

    companion object {
        /** Passes [message] to [logger] and returns the name of the calling thread. */
        @JvmStatic
        fun logAndGetThreadName(logger: LoggerHolder.Logger, message: String): String {
            logger.log(message)
            return Thread.currentThread().name
        }

        // Log-tag helpers: set [name] as the logger's tag, return the calling thread's name.
        @JvmStatic
        fun tagOf(logger: LogWriter, name: String): String = logger.tagOf(name)

        /**
         * tagOf, tagFor and logPrefix all call logger.tagOf with the same name, so they return the
         * same result.
         */
        @JvmStatic
        fun tagFor(logger: LogWriter, name: String): String = logger.tagOf(name)

        @JvmStatic
        fun logPrefix(logger: LogWriter, name: String): String = logger.tagOf(name)

        @JvmStatic
        fun formatTag(logger: LogWriter, name: String): String = logger.formatTag(name)

        @JvmStatic
        fun applyAndGetThreadName(logger: LogWriter, name: String): String = logger.applyAndGetThreadName(name)
    }
}

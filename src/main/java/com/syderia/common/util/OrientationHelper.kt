/*
 * Turns raw sensor angles from an OrientationEventListener into quarter turns and passes the
 * counter-rotation to the subclass's onRotationChanged. ORIENTATIONS separately maps display
 * rotation constants to degrees.
 */
package com.syderia.common.util

import android.content.Context
import android.util.SparseIntArray
import android.view.Display
import android.view.OrientationEventListener
import android.view.Surface

/**
 * Follows the device orientation and reports it, rounded to 0/90/180/270, as the angle a view
 * must turn to stay upright.
 */
abstract class OrientationHelper(context: Context) {

    companion object {
        /** Display rotation (Surface.ROTATION_*) to degrees. */
        @JvmField
        val ORIENTATIONS = SparseIntArray().apply {
            append(Surface.ROTATION_0, 0)
            append(Surface.ROTATION_90, 90)
            append(Surface.ROTATION_180, 180)
            append(Surface.ROTATION_270, 270)
        }
    }

    var display: Display? = null

    /**
     * Delivers nothing until a caller enables it, and must be disabled to stop sensor updates.
     */
    val orientationEventListener: OrientationEventListener =
        object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                // ORIENTATION_UNKNOWN comes when the device lies flat, and is dropped.
                if (orientation == ORIENTATION_UNKNOWN) return
                // Adding 45 rounds to the nearest quarter: 300 gives 270, and 350 gives 360, which
                // % 360 folds to 0.
                val rounded = ((orientation + 45) / 90 * 90) % 360
                // The reported angle is the opposite turn, so 270 becomes 90. It is sent on every
                // event, even when the value has not changed.
                onRotationChanged((360 - rounded) % 360)
            }
        }

    abstract fun onRotationChanged(orientation: Int)
}

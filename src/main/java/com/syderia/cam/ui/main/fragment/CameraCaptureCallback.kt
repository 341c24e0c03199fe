/*
 * Passes the captured image bytes and the success flag to processCapturedImage inside a coroutine.
 */
package com.syderia.cam.ui.main.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CameraCaptureCallback(private val fragment: PhotoFragment) :
    Function3<ByteArray, Boolean, Int, Unit> {
    override fun invoke(imgByteArray: ByteArray, result: Boolean, extra: Int) {
        // lifecycleScope cancels this work once the fragment is destroyed.
        fragment.lifecycleScope.launch {
            processCapturedImage(
                fragment,
                imgByteArray,
                result
            )
        }
    }
}

package com.syderia.cam.ui.main.delegator

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Starts the camera only if it is already ready; the tick value is ignored.
 */
class CameraReadyDelayTask(val delegator: CameraDelegator) : (Int) -> Unit {
    override fun invoke(tick: Int) {
        if (delegator.cameraReady) {
            delegator.startCamera()
        }
    }
}

/**
 * Resumes only when the check on the continuation passes, so an inactive continuation is not
 * resumed twice.
 */
class ResumeContinuation(val continuation: CancellableContinuation<Boolean>) : (Boolean) -> Unit {
    override fun invoke(done: Boolean) {
        if (continuation.dkdwsya()) {
            continuation.resume(true)
        }
    }
}

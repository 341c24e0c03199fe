package androidx.camera.video.internal.audio

import callback.LoadingDialog

/**
 * Tag 0 expects an AudioSource; every other tag expects a LoadingDialog.
 */
class dkdwsyg_2(@JvmField val dkdwsyc: Int, @JvmField val dkdwsyd: Any) : Runnable {
    override fun run() {
        when (dkdwsyc) {
            // AudioSource.dkdwsyl is a camera-core internal the served library lacks: left out.
            0 -> Unit
            else -> (dkdwsyd as LoadingDialog).dismiss()
        }
    }
}

package androidx.camera.video.internal.audio

import callback.LoadingDialog

/**
 * Tag 0 expects an AudioSource; every other tag expects a LoadingDialog.
 */
class dkdwsyg_2(@JvmField val dkdwsyc: Int, @JvmField val dkdwsyd: Any) : Runnable {
    override fun run() {
        when (dkdwsyc) {
            0 -> AudioSource.dkdwsyl(dkdwsyd as AudioSource)
            else -> (dkdwsyd as LoadingDialog).dismiss()
        }
    }
}

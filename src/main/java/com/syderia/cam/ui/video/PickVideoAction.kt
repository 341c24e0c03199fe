/*
 * Runs as a no-argument function that calls dkdwsyk_2.dkdwsya with the fragment, the video mime
 * type and a VideoPickCallback built from 1 and the fragment.
 */
package com.syderia.cam.ui.video

import com.google.gson.internal.dkdwsyk_2
import com.luck.picture.lib.config.PictureMimeType
import com.syderia.cam.ui.puzzle.VideoPickCallback

class PickVideoAction(private val fragment: VideoRecordFragment): () -> Unit {
    override fun invoke() {
        fragment.run {
            // 进入相册
            dkdwsyk_2.dkdwsya(fragment, PictureMimeType.ofVideo(), VideoPickCallback(1,fragment))
        }
    }
}

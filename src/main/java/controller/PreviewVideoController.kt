/*
 * Video preview controls; initialize must be called to add dkplayer's standard components, with an
 * empty title.
 */
package controller

import android.content.Context
import xyz.doikki.videocontroller.StandardVideoController

/**
 * The video preview's player controls: dkplayer's standard set, not live.
 */
class PreviewVideoController(context: Context) : StandardVideoController(context) {
    fun initialize() {
        addDefaultControlComponent("", false)
    }
}

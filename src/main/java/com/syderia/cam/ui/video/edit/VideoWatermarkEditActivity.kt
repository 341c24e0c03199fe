/*
 * Hosts the video watermark edit fragment full screen and passes it the video_url extra from the
 * launching intent. On create it either reuses a fragment restored into the overlay frame or adds
 * a new one. It also sends every system back press to that fragment's handler. Each call to finish
 * regenerates the watermark settings' security code before the activity closes.
 */
package com.syderia.cam.ui.video.edit

import android.os.Bundle
import androidx.activity.addCallback
import app.binding.OverlayBinding
import com.didi.drouter.annotation.Router
import com.syderia.common.ext.FragmentUtils
import com.syderia.common.ext.getStringExtra
import com.syderia.common.ext.transparentBar
import com.syderia.member.MemberLauncherActivity
import app.watermark.settings.WatermarkSettings

/**
 * Registered with the DRouter router under this path, which is how other screens reach this
 * activity.
 */
@Router(path = "/activity/video/wm/edit")
class VideoWatermarkEditActivity : MemberLauncherActivity() {

    private val binding: OverlayBinding by lazy {
        OverlayBinding.inflate(layoutInflater)
    }
    /**
     * Kept so the back callback reaches whichever fragment, restored or new, sits in the frame.
     */
    private var fragment: VideoWatermarkEditFragment? = null
    private val videoUrl by lazy {
        intent.getStringExtra("video_url", "")
    }

    override fun finish() {
        // Runs before super.finish(), so every finish call regenerates the code. Destruction
        // without finish does not reach this line.
        WatermarkSettings.instance.regenerateSecurityCode()
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        transparentBar(this, true, false)

        val bundle = Bundle().apply {
            putString("video_url", videoUrl)
        }
        // A fragment restored with the saved state is kept instead of adding a second one.
        val restored = supportFragmentManager.findFragmentById(binding.overlayFrame.id) as? VideoWatermarkEditFragment
        val editFragment = restored ?: VideoWatermarkEditFragment().apply {
            arguments = bundle
        }
        if (restored == null) FragmentUtils.addFragment(
            this,
            binding.overlayFrame.id,
            editFragment,
            System.currentTimeMillis().toString()
        )
        fragment = editFragment

        // The callback is enabled by default, so back presses stop here and the fragment decides
        // whether the screen closes.
        onBackPressedDispatcher.addCallback {
            fragment?.handleBackPress()
        }
    }
}

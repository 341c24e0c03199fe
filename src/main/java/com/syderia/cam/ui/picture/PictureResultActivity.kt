/*
 * Hosts a PictureResultFragment for the picture URL passed in the intent. After recreation it
 * reuses the fragment the manager restored instead of adding a second copy. Back presses go to the
 * fragment's confirmExit, and finishing the activity first regenerates the watermark security
 * code.
 */
package com.syderia.cam.ui.picture

import android.os.Bundle
import androidx.activity.addCallback
import com.didi.drouter.annotation.Router
import com.syderia.common.ext.addFragment
import com.syderia.common.ext.getString
import com.syderia.common.ext.transparentBar
import app.binding.FrameContainerBinding
import app.watermark.BaseActivity
import app.watermark.settings.WatermarkSettings
import com.xaldxs.timegps.camera.R

@Router(path = "/activity/picture/result")
class PictureResultActivity : BaseActivity() {
    private val binding by lazy {
        FrameContainerBinding.bind(
            layoutInflater.inflate(R.layout.activity_picture_result, null, false)
        )
    }

    private var pictureFragment:PictureResultFragment? = null

    private val pictureUrl by lazy { intent.getString("picture_url", "") }

    override fun finish() {
        // Runs on each finish call, before the activity is torn down.
        WatermarkSettings.instance.regenerateSecurityCode()

        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        //透明状态栏
        transparentBar(this, true, false)

        val fragmentArgs = Bundle().apply {
            putString("picture_url", pictureUrl)
        }
        // Only after recreation does the fragment manager already hold the old fragment, and
        // looking it up keeps a duplicate from stacking in contentFrame.
        val restored = savedInstanceState?.let {
            supportFragmentManager.findFragmentById(binding.contentFrame.id) as? PictureResultFragment
        }
        // A new fragment gets the URL arguments, while a restored one keeps the arguments it was
        // saved with.
        val target = restored ?: PictureResultFragment()
            .apply { arguments = fragmentArgs }
        if (restored == null) addFragment(
            this,
            FrameFragmentContainer = binding.contentFrame.id,
            fragment = target,
            tag = System.currentTimeMillis().toString()
        )

        pictureFragment = target

        // This enabled callback takes every back press, so the default back handling never
        // finishes the activity by itself.
        onBackPressedDispatcher.addCallback {
            pictureFragment?.confirmExit()
        }

    }
}

package androidx.camera.video

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import logo.state.LogoController

/**
 * The logo editor's crop result: an OK result's cropped file ("param_image_path") becomes the
 * logo.
 */
class dkdwsyac_2 : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val path = result.data?.getStringExtra("param_image_path") ?: return
        LogoController.setLogoUrl(path)
    }
}

/*
 * Drives the crop page from start to finish under Robolectric with native graphics, so real
 * bitmaps are encoded, decoded and drawn. A 400×200 JPEG is written to the cache and the route is
 * started with its path. The recorded intent builds ImageCropActivity. After the square ratio is
 * chosen and the crop is completed, the test waits for the activity to finish and reads the output
 * path from its result.
 */
package jobs

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper.getMainLooper
import android.view.View
import com.didi.drouter.api.DRouter
import com.syderia.common.ui.crop.ImageCropActivity
import com.xaldxs.timegps.camera.R
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J20's crop page: opened by its route with an image, a ratio chosen, saved; the result names the cropped file. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun cropWithSquareRatioReturnsCroppedFile() {
        val image = File(app.cacheDir, "logo/src.jpg").apply { parentFile!!.mkdirs() }
        val bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2266AA.toInt()) }
        image.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Robolectric only records the start, so the test takes the intent from the shadow
        // application and builds the activity itself.
        DRouter.build("/activity/crop/image").putExtra("param_image_path", image.path).start(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ImageCropActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(ImageCropActivity::class.java, intent).setup().get()
        // imageWidth turns positive only once the image is loaded, so the test polls, moving the
        // looper 100 ms per round.
        waitFor(100) { activity.imageWidth > 0 }
        idle()
        val frame = activity.overlayView.cropViewRect // the first crop frame lies on the picture's view
        assertTrue(frame.toString(), frame.bottom <= activity.overlayView.height)
        click(activity.findViewById(R.id.rb_square))
        click(activity.findViewById(R.id.tv_complete))
        waitFor(100) { activity.isFinishing }
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val out = File(result.resultIntent.getStringExtra("param_image_path")!!)
        assertTrue(out.length() > 0 && out.name.startsWith("crop_"))
    }
}

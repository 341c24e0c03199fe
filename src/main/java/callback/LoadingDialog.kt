/*
 * Shows a small transparent dialog holding a tinted image that spins while the dialog is started.
 * onStart begins the rotation and schedules dismissTask on the main-thread handler to run 30
 * seconds later. onStop cancels both, so stopping early leaves nothing pending. show skips
 * finishing activities and, like dismiss, swallows errors.
 */
package callback

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.camera.video.internal.audio.dkdwsyg_2
import androidx.core.content.ContextCompat
import com.xaldxs.timegps.camera.R

class LoadingDialog(context: Context) : Dialog(context) {
    private val rotationAnimator: ObjectAnimator
    private val handler = Handler(Looper.getMainLooper())
    init {
        val imageView = ImageView(context).apply {
            setImageResource(R.drawable.pay_loading)
            setColorFilter(ContextCompat.getColor(context, R.color.pay_color_positive))
        }
        setContentView(imageView)
        // The image makes one full turn every 2000 ms at constant speed and repeats without end
        // until onStop cancels it.
        rotationAnimator = ObjectAnimator.ofFloat(imageView, View.ROTATION, 0f, 360f).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
        }
        window?.apply {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable())
            // Zero turns off the window's enter and exit animations.
            setWindowAnimations(0)
        }
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        rotationAnimator.start()
        // Removing the task first keeps a restart from leaving two delayed posts pending.
        handler.removeCallbacks(dismissTask)
        handler.postDelayed(dismissTask, 30000)
    }

    override fun onStop() {
        super.onStop()
        rotationAnimator.cancel()
        handler.removeCallbacks(dismissTask)
    }

    /**
     * This is initialized during construction, after the init block, and is first used in onStart,
     * which only runs after show.
     */
    private val dismissTask = dkdwsyg_2(1, this)

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Throwable) {
        }
    }

    override fun show() {
        val context = context
        // Only an Activity context is checked. Any other context goes straight to show.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        try {
            super.show()
        } catch (e: Throwable) {
        }
    }
}

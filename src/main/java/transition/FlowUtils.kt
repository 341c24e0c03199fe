/*
 * A Glide TransitionOptions whose colorFilter setter passes a non-null factory to transition().
 * Setting null only clears the stored field and leaves any transition already applied.
 */
package transition

import android.graphics.drawable.Drawable
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.request.transition.TransitionFactory

/**
 * Drawable transition options; setting [colorFilter] sets the transition factory.
 */
class FlowUtils : TransitionOptions<FlowUtils, Drawable>() {
    var colorFilter: TransitionFactory<in Drawable>? = null
        set(value) {
            field = value
            if (value != null) transition(value)
        }
}

package animation

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/**
 * Cross-fade of [duration] ms for drawable loads.
 */
class RadioCheckListener(duration: Int) : DrawableCrossFadeFactory(duration, true)

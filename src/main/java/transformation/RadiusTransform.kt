package transformation

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Rounds the image's corners by the given radius in px.
 */
typealias RadiusTransform = RoundedCorners

/*
 * A Builder collects the values as public vars, and build() hands placeholder, corner, crossFade
 * and timeout, in that order, to the private constructor's placeholderRes, radius, colorFilter and
 * duration. The two setters return the builder, so calls chain.
 */
package imageloader

import androidx.annotation.DrawableRes

/**
 * Options of one image load: placeholder, corner radius (px), cross-fade duration (ms) and
 * timeout (ms); zero means unset.
 */
class ImageLoadOptions private constructor(
    @DrawableRes val placeholderRes: Int,
    val radius: Int,
    val colorFilter: Int,
    val duration: Int,
) {
    class Builder {
        @DrawableRes
        var placeholder: Int = 0
        var corner: Int = 0
        var crossFade: Int = 0
        var timeout: Int = 0

        fun setPlaceholder(@DrawableRes res: Int) = apply { placeholder = res }

        fun setCornerRadius(radius: Int) = apply { corner = radius }

        fun build() = ImageLoadOptions(placeholder, corner, crossFade, timeout)
    }
}

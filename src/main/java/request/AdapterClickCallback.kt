package request

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.BaseRequestOptions

/**
 * Request options collected before a load.
 */
class AdapterClickCallback : BaseRequestOptions<AdapterClickCallback>() {
    /**
     * Applies [transformation]; [isRequired] keeps it even for resources it cannot transform.
     */
    fun transform(transformation: Transformation<Bitmap>, isRequired: Boolean): AdapterClickCallback =
        if (isRequired) transform(transformation) else optionalTransform(transformation)
}

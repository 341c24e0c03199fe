/*
 * perform runs the given Runnable at once on the calling thread and does not check isActive
 * itself, so callers check first. The two delegates each keep the fragment they were built with.
 */
package preview

import androidx.fragment.app.Fragment

/**
 * The media preview screen, only as far as the shared puzzle actions use it: they run a
 * delegate on it while it is active.
 */
open class MediaPreviewFragment : Fragment() {
    /** Added and not being removed. */
    fun isActive(): Boolean = isAdded && !isRemoving

    fun perform(action: Runnable) = action.run()
}

/** The preview's camera-setup step (its body is not in the decompiled code). */
class MediaPreviewDelegate(val fragment: MediaPreviewFragment) : Runnable {
    override fun run() {
    }
}

/** The preview's gallery-play step (its body is not in the decompiled code). */
class GalleryPlayDelegate(val fragment: MediaPreviewFragment) : Runnable {
    override fun run() {
    }
}

/*
 * Forwards to the Context extension getPictureSize and exposes it to Java as a static call.
 */
package app.picture

import android.content.Context
import android.util.Size

/** The picture helpers under the object name some callers use. */
object PictureUtils {
    @JvmStatic
    fun getPictureSize(context: Context, path: String): Size = context.getPictureSize(path)
}

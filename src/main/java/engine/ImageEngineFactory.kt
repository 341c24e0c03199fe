/*
 * create() does no construction itself; it returns whatever GlideImageEngine.getInstance() gives.
 */
package engine

import com.luck.picture.lib.engine.ImageEngine
import imageloader.GlideImageEngine

/** The picture picker's image engine (the shared Glide one). */
object ImageEngineFactory {
    @JvmStatic
    fun create(): ImageEngine = GlideImageEngine.getInstance()
}

/*
 * Holds one lazily built GlideImageLoader and routes every load call to it. The loader is created
 * on first use of imageLoader from AppContextHolder.context, so that context must be set before
 * the first load. instance, loader and getLoader() all return the holder itself, and load and
 * displayImage simply forward to loadImage.
 */
package imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import appcontext.AppContextHolder
import com.syderia.common.imageloader.glide.GlideImageLoader

/**
 * The app's one image loader, Glide over the application context, under the names callers use
 * (instance, loader, getLoader(), imageLoader).
 */
object GlideImageLoaderHolder {

    /**
     * by lazy defaults to synchronized initialisation, so concurrent first calls still build a
     * single loader.
     */
    val imageLoader: GlideImageLoader by lazy { GlideImageLoader(AppContextHolder.context) }

    val instance: GlideImageLoaderHolder
        get() = this

    @get:JvmName("loader")
    val loader: GlideImageLoaderHolder
        get() = this

    fun getLoader(): GlideImageLoaderHolder = this

    /** Loads [any] (url, path, uri, resource id ...) into [view]. */
    fun loadImage(view: ImageView, any: Any, options: ImageLoadOptions) {
        imageLoader.loadImage(view, any, options)
    }

    fun load(view: ImageView, any: Any, options: ImageLoadOptions) = loadImage(view, any, options)

    fun displayImage(view: ImageView, any: Any, options: ImageLoadOptions) = loadImage(view, any, options)
}

/**
 * Loads this source as a Bitmap or a Drawable off the main thread; null when it fails.
 */
suspend inline fun <reified T> Any?.load(options: ImageLoadOptions): T? = when (T::class) {
    // The reified type picks the call: only Bitmap gets the bitmap load. Any other T, Drawable or
    // not, goes to the drawable load and is then cast to T.
    Bitmap::class -> GlideImageLoaderHolder.imageLoader.loadAsBitmap(this, options) as T?
    else -> GlideImageLoaderHolder.imageLoader.loadAsDrawable(this, options) as T?
}

/*
 * Loads images through Glide in three ways: straight into an ImageView, or as a Bitmap or Drawable
 * returned from a suspend call. Each path builds a RequestBuilder for the data and reads the same
 * ImageLoadOptions fields (placeholderRes, radius, duration), with colorFilter read only by the
 * view path. A field takes effect only when it is above zero. Radius and duration go on a fresh
 * AdapterClickCallback that is passed to dkdwsya just before the request starts, and the suspend
 * paths turn any Exception into null.
 */
package com.syderia.common.imageloader.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import animation.RadioCheckListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.syderia.cam.app.LocationResultCallback
import com.syderia.common.ext.DebugFlags
import kotlinx.coroutines.dkdwsyao_2
import kotlinx.coroutines.withContext
import logging.LoggerHolder
import imageloader.ImageLoadOptions
import request.AdapterClickCallback
import transformation.RadiusTransform
import transition.FlowUtils

/**
 * Glide 图片加载器实现
 *
 * 封装了 Glide 的具体操作，提供统一的加载接口
 * 支持：加载到 View、异步加载（Bitmap）、异步加载（Drawable）
 */
class GlideImageLoader(
    private val context: Context
) {

    /**
     * 加载图片到 ImageView
     *
     * @param imageView 目标 ImageView
     * @param any 图片数据
     * @param options 加载选项
     */
    fun loadImage(imageView: ImageView, any: Any, options: ImageLoadOptions) {
        // Glide.with gets the view's own context, not the one given to the constructor, so the
        // request is bound to what that view belongs to.
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(imageView.context)
            .`as`(android.graphics.drawable.Drawable::class.java)
            .load(any)

        // 设置占位图
        if (options.placeholderRes > 0) {
            requestBuilder.dkdwsyi(options.placeholderRes)
        }

        // 设置过渡动画
        if (options.colorFilter > 0) {
            // With colorFilter 3, a FlowUtils gets RadioCheckListener(3) and is handed to
            // dkdwsyad; a value of 0 or below skips this step.
            val newProgressListener = FlowUtils()
            newProgressListener.colorFilter = RadioCheckListener(options.colorFilter)
            requestBuilder.dkdwsyad(newProgressListener)
        }

        // 设置圆角
        val targetOptions = AdapterClickCallback()
        if (options.radius > 0) {
            targetOptions.transform(
                RadiusTransform(options.radius),
                true
            )
        }

        // 设置超时
        if (options.duration > 0) {
            targetOptions.timeout(options.duration)
        }

        // Calling into starts the load and puts the result in imageView, and it returns without
        // waiting for the image.
        requestBuilder
            .dkdwsya(targetOptions)
            .into(imageView)
    }

    /**
     * 异步加载为 Bitmap
     *
     * @param data 图片数据
     * @param options 加载选项
     * @return Bitmap，失败返回 null
     */
    suspend fun loadAsBitmap(data: Any?, options: ImageLoadOptions): Bitmap? =
        withContext(dkdwsyao_2.dkdwsyb) {
            try {
                // The application context is used because no view exists here, so the request is
                // not bound to any screen.
                val requestBuilder: RequestBuilder<Bitmap> = Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(data)

                // 设置占位图
                if (options.placeholderRes > 0) {
                    requestBuilder.dkdwsyi(options.placeholderRes)
                }

                // 设置圆角
                val targetOptions = AdapterClickCallback()
                if (options.radius > 0) {
                    targetOptions.transform(
                        RadiusTransform(options.radius),
                        true
                    )
                }

                // 设置超时
                if (options.duration > 0) {
                    targetOptions.timeout(options.duration)
                }

                // Calling submit().get() blocks the thread running this block until Glide delivers
                // the Bitmap or throws.
                requestBuilder
                    .dkdwsya(targetOptions)
                    .submit()
                    .get()
            } catch (e: Exception) {
                // Failures are logged only when DebugFlags.isDebug is true, under a tag built by
                // LocationResultCallback.formatTag.
                if (DebugFlags.isDebug) {
                    val message = "loadAsBitmap err: $e"
                    LoggerHolder.d(
                        "[${LocationResultCallback.formatTag(LoggerHolder, "GlideImageLoader")}] $message",
                        null
                    )
                }
                // Any Exception, such as a failed get, ends as null, so callers must handle a null
                // Bitmap.
                null
            }
        }

    /**
     * 异步加载为 Drawable
     *
     * @param data 图片数据
     * @param options 加载选项
     * @return Drawable，失败返回 null
     */
    suspend fun loadAsDrawable(data: Any?, options: ImageLoadOptions): Drawable? =
        withContext(dkdwsyao_2.dkdwsyb) {
            try {
                // These are the same steps as loadAsBitmap, except that the requested type is
                // Drawable.
                val requestBuilder: RequestBuilder<android.graphics.drawable.Drawable> = Glide.with(context.applicationContext)
                    .`as`(android.graphics.drawable.Drawable::class.java)
                    .load(data)

                // 设置占位图
                if (options.placeholderRes > 0) {
                    requestBuilder.dkdwsyi(options.placeholderRes)
                }

                // 设置圆角
                val targetOptions = AdapterClickCallback()
                if (options.radius > 0) {
                    targetOptions.transform(
                        RadiusTransform(options.radius),
                        true
                    )
                }

                // 设置超时
                if (options.duration > 0) {
                    targetOptions.timeout(options.duration)
                }

                requestBuilder
                    .dkdwsya(targetOptions)
                    .submit()
                    .get()
            } catch (e: Exception) {
                if (DebugFlags.isDebug) {
                    val message = "loadAsDrawable err: $e"
                    LoggerHolder.d(
                        "[${LocationResultCallback.formatTag(LoggerHolder, "GlideImageLoader")}] $message",
                        null
                    )
                }
                // A null result means the load failed, and the logged message differs from
                // loadAsBitmap only in its prefix.
                null
            }
        }

}

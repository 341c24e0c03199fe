/*
 * Renames three RequestBuilder calls (placeholder, transition and apply) for GlideImageLoader;
 * each returns the builder, so calls still chain.
 */
package com.syderia.common.imageloader.glide

import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.request.BaseRequestOptions

// The request builder's calls under the names GlideImageLoader uses.

fun <T> RequestBuilder<T>.dkdwsyi(@DrawableRes res: Int): RequestBuilder<T> = placeholder(res)

/**
 * The options' type argument accepts T or a supertype of it, as transition itself requires.
 */
fun <T> RequestBuilder<T>.dkdwsyad(options: TransitionOptions<*, in T>): RequestBuilder<T> = transition(options)

fun <T> RequestBuilder<T>.dkdwsya(options: BaseRequestOptions<*>): RequestBuilder<T> = apply(options)

/*
 * Wraps one OkHttp GET in a suspending call that ConfigLoaderCallback resumes. The URL comes from
 * the system property, trimmed, or from the fallback when the property is absent or blank. One
 * lazily built client limits the connect and read phases to 1.5 s each.
 */
package com.syderia.cam.app

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * Loads the SKU page config from the config server (answer handled by [ConfigLoaderCallback]).
 * The server is the system property `config.server.url`; without it the request goes to
 * 127.0.0.1:9, where nothing answers, so the failure path runs and the bundled skus.json stays.
 */
object ConfigLoader {
    const val PROPERTY = "config.server.url"
    private const val DEFAULT = "http://127.0.0.1:9/config"

    /**
     * Built on the first load and then reused by every later call.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(1500, TimeUnit.MILLISECONDS)
            .readTimeout(1500, TimeUnit.MILLISECONDS)
            .build()
    }

    /** True when the server's config was read and handed to Pay. */
    suspend fun loadConfig(): Boolean = suspendCancellableCoroutine { continuation ->
        val url = System.getProperty(PROPERTY)?.trim().takeUnless { it.isNullOrEmpty() } ?: DEFAULT
        val call = client.newCall(Request.Builder().url(url).build())
        // Registered before enqueue, so cancelling the coroutine also cancels the HTTP call.
        continuation.invokeOnCancellation { call.cancel() }
        // ConfigLoaderCallback holds the continuation and must resume it, or the caller stays
        // suspended until it is cancelled.
        call.enqueue(ConfigLoaderCallback(continuation))
    }
}

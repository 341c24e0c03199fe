/*
 * redirect rewrites each request's scheme, host and port from the property, reading it afresh on
 * every call, and RedirectInterceptor applies this inside OkHttp's chain.
 */
package callback

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Where the pay SDK's servers are: the system property `pay.server.url` (scheme, host and port,
 * e.g. http://127.0.0.1:8089) replaces the host of every request, keeping path and query. Without
 * it requests go to 127.0.0.1:9, where nothing answers, so the callers' failure paths run.
 */
object LocalServer {
    const val PROPERTY = "pay.server.url"
    private const val DEFAULT = "http://127.0.0.1:9"

    fun redirect(request: Request): Request {
        // Blank or whitespace-only values fall back to DEFAULT; a malformed value makes toHttpUrl
        // throw IllegalArgumentException.
        val base = (System.getProperty(PROPERTY)?.trim().takeUnless { it.isNullOrEmpty() } ?: DEFAULT)
            .toHttpUrl()
        val url = request.url.newBuilder()
            .scheme(base.scheme)
            .host(base.host)
            .port(base.port)
            .build()
        // Only the URL changes; the method, headers and body carry over.
        return request.newBuilder().url(url).build()
    }

    /** An interceptor that sends each request to [redirect]'s server. */
    class RedirectInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response =
            chain.proceed(redirect(chain.request()))
    }
}

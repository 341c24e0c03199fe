/*
 * token is read on every request, so setting it affects the next call.
 */
package callback

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the device token and time to each request of the gate client and sends it to the server
 * the setting names (see LocalServer).
 */
class SignedRequestInterceptor : Interceptor {
    var token: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = LocalServer.redirect(chain.request()).newBuilder()
        // A null token sends no header at all.
        token?.let { builder.header("token", it) }
        // This is milliseconds since the epoch, taken fresh for each request.
        builder.header("ts", System.currentTimeMillis().toString())
        return chain.proceed(builder.build())
    }
}

/*
 * One shared client is built on first use, so all event posts reuse its connection pool.
 */
package callback

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** The pay SDK's HTTP client for its event posts (sent to LocalServer's server). */
object PreferenceDelegate {
    val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(LocalServer.RedirectInterceptor())
            .build()
    }
}

/*
 * Holds one OkHttpClient shared by all callers, with 10-second connect, read and write timeouts
 * and retry on connection failure. HTTPS connections allow TLS 1.2, 1.1 or 1.0 with all enabled
 * cipher suites, and the cleartext spec lets plain http URLs connect.
 */
package com.syderia.cam.app

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import java.util.concurrent.TimeUnit

object HttpClientHolder {

    /**
     * The client is built on first access; Kotlin's default lazy is synchronized, so concurrent
     * first callers get the same instance.
     */
    val httpClient by lazy {
        val connectionSpec =
            ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .tlsVersions(
                    TlsVersion.TLS_1_2,
                    TlsVersion.TLS_1_1,
                    TlsVersion.TLS_1_0
                )
                .allEnabledCipherSuites()
                .build()

        val fallback = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()

        OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionSpecs(listOf(connectionSpec, fallback))
            .build()
    }

}

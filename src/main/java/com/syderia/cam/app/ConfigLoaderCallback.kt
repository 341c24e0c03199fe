/*
 * Bridges an OkHttp request for the SKU page config into a suspended coroutine. A network failure
 * resumes false. Otherwise the body is parsed as a map from String to Sku lists, and a non-empty
 * map is passed to Pay.setSkuPageConfig, which resumes true. Each resume is guarded by isActive so
 * a cancelled continuation is not resumed.
 */
package com.syderia.cam.app

import com.google.gson.reflect.TypeToken
import com.tools.pay.Pay
import com.tools.pay.Sku
import com.syderia.common.ext.GsonHolder
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class ConfigLoaderCallback(private val continuation: CancellableContinuation<Boolean>) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        var success = false
        if (response.isSuccessful) {
            try {
                // A missing body becomes "", which Gson parses to null; the isNotEmpty check then
                // throws and the catch counts it as a failure.
                val responseBody = response.body?.string() ?: ""
                val typeToken = object : TypeToken<Map<String, List<Sku>>>() {}
                val skuMap = GsonHolder.gson.fromJson<Map<String, List<Sku>>>(responseBody, typeToken.type)
                // An empty map leaves success false and the config unchanged.
                if (skuMap.isNotEmpty()) {
                    Pay.setSkuPageConfig(skuMap)
                    success = true
                }
            } catch (throwable: Throwable) {
                // An unreadable config counts as a failed load
            }
        }
        if (continuation.isActive) {
            continuation.resume(success)
        }
    }
}

// Stand-in for HMS hmf tasks (Huawei Mobile Services, not served): a finished task that hands its
// result or its failure to each listener added, on the main looper.
package com.huawei.hmf.tasks

import android.os.Handler
import android.os.Looper

class Task<TResult> internal constructor(
    private val result: TResult?,
    private val exception: Exception?,
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<in TResult>): Task<TResult> {
        if (exception == null) mainHandler.post { listener.onSuccess(result as TResult) }
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<TResult> {
        val e = exception
        if (e != null) mainHandler.post { listener.onFailure(e) }
        return this
    }
}

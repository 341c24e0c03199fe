// Stand-in for HMS hmf tasks (Huawei Mobile Services, not served): makes finished tasks.
package com.huawei.hmf.tasks

object Tasks {
    @JvmStatic
    fun <TResult> fromResult(result: TResult): Task<TResult> = Task(result, null)

    @JvmStatic
    fun <TResult> fromException(e: Exception): Task<TResult> = Task(null, e)
}

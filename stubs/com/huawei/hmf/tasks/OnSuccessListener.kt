// Stand-in for HMS hmf tasks (Huawei Mobile Services, not served): success callback of a Task.
package com.huawei.hmf.tasks

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}

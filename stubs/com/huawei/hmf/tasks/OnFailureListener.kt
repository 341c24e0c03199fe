// Stand-in for HMS hmf tasks (Huawei Mobile Services, not served): failure callback of a Task.
package com.huawei.hmf.tasks

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

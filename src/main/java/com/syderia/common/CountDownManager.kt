package com.syderia.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import callback.OnTickCallback
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object CountDownManager {

    @JvmField
    val jobsByOwner = mutableMapOf<LifecycleOwner, Job?>()

    fun startCommon(
        lifecycleOwner: LifecycleOwner,
        second: Long,
        onTick: OnTickCallback,
        onFinish: (cancelled: Boolean) -> Unit,
    ) {
        // A new countdown for the same owner cancels the previous one, whose onFinish then reports
        // cancelled as true.
        jobsByOwner[lifecycleOwner]?.cancel()
        val jobs = lifecycleOwner.lifecycleScope.launch {
            // 从 second 每 100 毫秒递减到 0，先回调当前值再等待
            flow {
                // The values step by 100 from second. For example, 1000 emits 1000, 900, … 0 (11
                // ticks), while 250 emits 250, 150, 50 and never 0. A negative second emits
                // nothing.
                for (time in second downTo 0L step 100L) {
                    emit(time)
                    delay(100L)
                }
            }
                .onEach { onTick.invoke(it) }
                .collect()
        }
        jobsByOwner[lifecycleOwner] = jobs
        // This runs both on normal completion and on cancellation, including when the owner's
        // lifecycle is destroyed. It then drops the map entry, if it still holds this job, so the
        // owner is not retained.
        jobs.invokeOnCompletion {
            onFinish(it is CancellationException)
            if (jobsByOwner[lifecycleOwner] === jobs) {
                jobsByOwner[lifecycleOwner] = null
                jobsByOwner.remove(lifecycleOwner)
            }
        }
    }

}

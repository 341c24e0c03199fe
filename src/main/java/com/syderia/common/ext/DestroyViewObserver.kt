/*
 * When registered on a lifecycle, it responds to ON_DESTROY by throwing NullPointerException from
 * onDestroyView.
 */
package com.syderia.common.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class DestroyViewObserver : LifecycleObserver {
    @OnLifecycleEvent(
        value = Lifecycle.Event.ON_DESTROY
    )
    fun onDestroyView() {
        throw NullPointerException()
    }
}

/*
 * Binds onDestroyView to the lifecycle's ON_DESTROY event through the annotation-based observer
 * API, not to a view event.
 */
package com.syderia.common.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

internal class DoOnDestroyViewObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
    }
}

/*
 * Restarts the PhotoFragment's camera through its cameraDelegator when told of a configuration
 * change. UiStateObserver is that same step written as a suspend function value, so it can be
 * passed where a callback is expected.
 */
package com.syderia.cam.ui.main.fragment

import android.content.res.Configuration

/**
 * 配置变化观察者
 */
class ConfigurationObserver(private val fragment: PhotoFragment) {
    suspend fun onConfigurationChanged(config: Configuration) {
        fragment.cameraDelegator.startCamera()
    }
}

/** A configuration change (language) restarts the camera. */
class UiStateObserver(
    private val continuation: Any?,
    private val fragment: PhotoFragment,
) : suspend (Configuration) -> Unit {
    /**
     * Each call builds a new ConfigurationObserver for the same fragment.
     */
    override suspend fun invoke(config: Configuration) {
        ConfigurationObserver(fragment).onConfigurationChanged(config)
    }
}

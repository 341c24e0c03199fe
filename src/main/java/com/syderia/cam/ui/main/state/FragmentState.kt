/*
 * Immutable screen state for the selected tab, tab enabling, immersive mode and watermark-list
 * visibility.
 */
package com.syderia.cam.ui.main.state

import androidx.annotation.Keep

@Keep
data class FragmentState(val tabIndex: Int = 1, val tabEnable: Boolean = true, val isImmersive: Boolean = false,
    val showWatermarkList: Boolean = false)

/*
 * Shows or hides the camera screen's grid lines, and hidden uses GONE so they take no layout
 * space.
 */
package com.syderia.cam.ui.main.delegator

import android.view.View

class GridLineVisibilitySetter(val delegator: CameraDelegator) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        delegator.viewProvider.getGridLines().visibility = if (enabled) View.VISIBLE else View.GONE
    }
}

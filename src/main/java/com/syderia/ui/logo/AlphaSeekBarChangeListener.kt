/*
 * Turns seek bar progress into the shared logo alpha in LogoController.logoState, whether or not
 * the user moved the bar.
 */
package com.syderia.ui.logo

import android.widget.SeekBar
import kotlinx.coroutines.flow.update
import logo.state.LogoController

class AlphaSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        // For example, progress 50 gives 0.5f.
        val alpha = progress / 100f
        LogoController.logoState.update {
            it.copy(alpha = alpha)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}

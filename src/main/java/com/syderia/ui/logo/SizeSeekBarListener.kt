/*
 * Maps seek bar progress to the logo's sizeRatio in LogoController, for user and programmatic
 * changes alike.
 */
package com.syderia.ui.logo

import android.widget.SeekBar
import kotlinx.coroutines.flow.update
import logo.state.LogoController

class SizeSeekBarListener : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        LogoController.logoState.update {
            // Linear map: progress 0 gives 0.5, 50 gives 1.25 and 100 gives 2.0.
            it.copy(sizeRatio = ((progress * 1.5f / 100) + 0.5f))
        }
    }
    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}

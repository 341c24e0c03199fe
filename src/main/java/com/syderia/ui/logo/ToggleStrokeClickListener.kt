/*
 * Click listener that flips the showStroke flag in LogoController's shared logo state and ignores
 * taps within 300 ms.
 */
package com.syderia.ui.logo

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import kotlinx.coroutines.flow.update
import logo.state.LogoController

class ToggleStrokeClickListener(val target: View) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // 300ms 内的重复点击忽略（Checkable 除外）
        if (currentTimeMillis - target.getSingleClickTime() > 300L || target is Checkable) {
            target.setSingleClickTime(currentTimeMillis)
            target as AppCompatTextView
            // update applies the copy atomically to the latest value, so two accepted toggles each
            // flip the flag and neither overwrites the other.
            LogoController.logoState.update {
                it.copy(showStroke = !it.showStroke)
            }
        }
    }
}

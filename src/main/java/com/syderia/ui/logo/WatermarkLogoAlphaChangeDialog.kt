/*
 * Shows a bottom sheet with an opacity seek bar that mirrors the alpha of the shared logo state.
 * While the view is at least STARTED, each new alpha from LogoController.publicLogoState is
 * written into the seek bar as a percentage. The seek bar's own change listener is installed
 * before that collection starts. The content panel's height comes from the "height" fragment
 * argument.
 */
package com.syderia.ui.logo

import androidx.lifecycle.lifecycleScope
import app.watermark.BaseDialogFragment
import com.syderia.common.ext.StateTuple1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.KProperty1
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ui.binding2.PanelBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syderia.common.ext.getBundleInt
import com.xaldxs.timegps.camera.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import logo.state.LogoController

class WatermarkLogoAlphaChangeDialog : BaseDialogFragment<PanelBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> PanelBinding
        get() = PanelBinding::inflate

    /**
     * Read from the arguments once, on first use in onViewCreated, so later changes to the
     * arguments are not seen.
     */
    private val height by lazy {
        getBundleInt(0, "height", arguments)
    }

    /**
     * Falls back to the superclass dialog when no context is available.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = context?.let {
        BottomSheetDialog(
            it,
            R.style.KeyboardBottomSheetDialogTheme
        )
    } ?: super.onCreateDialog(savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iconView.setOnClickListener(AlphaDialogDismissClickListener(binding.iconView, this))
        binding.opacitySeekBar.setOnSeekBarChangeListener(AlphaSeekBarChangeListener())
        LogoController.publicLogoState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .map { StateTuple1(it.alpha) }
            .distinctUntilChanged()
            .onEach {
                // Alpha is scaled to 0..100 and truncated, e.g. 0.5 becomes 50 and 0.999 becomes
                // 99; distinctUntilChanged above skips tuples equal to the previous one.
                binding.opacitySeekBar.progress = (it.first * 100).toInt()
            }.launchIn(lifecycleScope)
        val contentPanel = binding.contentPanel
        // The this@ qualifier is needed because inside this block a bare height refers to the
        // layout params' own height field.
        contentPanel.updateLayoutParams {
            height = this@WatermarkLogoAlphaChangeDialog.height
        }
    }
}

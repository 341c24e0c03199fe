/*
 * Shows a bottom sheet for picking the logo position from top left, top right and center. Each
 * option's listener writes the choice into LogoController. While started, the dialog collects
 * LogoController.publicLogoState and marks the matching option selected, so the highlight follows
 * the shared state rather than the tap itself. The sheet's root height comes from the fragment
 * arguments.
 */
package com.syderia.ui.logo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.watermark.BaseDialogFragment as BaseViewBindingDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syderia.common.ext.getBundleInt
import com.syderia.model.LogoInfo
import com.syderia.model.LogoPosition
import com.syderia.widget.databinding.DialogLogoPositionChangeBinding
import com.xaldxs.timegps.camera.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import logo.state.LogoController

class LogoPositionChangeDialog : BaseViewBindingDialogFragment<DialogLogoPositionChangeBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogLogoPositionChangeBinding
        get() = DialogLogoPositionChangeBinding::inflate

    /**
     * Read from the arguments under the key height on first use, which happens when onViewCreated
     * sizes the root.
     */
    private val height: Int by lazy { getBundleInt(0, "height", arguments) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the base dialog when the fragment has no context.
        return context?.let {
            BottomSheetDialog(it, R.style.KeyboardBottomSheetDialogTheme)
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener(DismissDialogClickListener(binding.ivClose, this))
        binding.clTopRight.setOnClickListener(TopRightClickListener(binding.clTopRight))
        binding.clTopLeft.setOnClickListener(TopLeftClickListener(binding.clTopLeft))
        binding.clCenter.setOnClickListener(CenterClickListener(binding.clCenter))
        // Only the position is compared, so changes to other logo fields do not rerun the
        // highlight, and collection pauses below STARTED.
        LogoController.publicLogoState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .map { it.position }.distinctUntilChanged().onEach { position ->
                // Highlight the option matching the current logo position
                binding.clTopLeft.isSelected = position == LogoPosition.TopLeft
                binding.clTopRight.isSelected = position == LogoPosition.TopRight
                binding.clCenter.isSelected = position == LogoPosition.Center
            }
            .launchIn(lifecycleScope)

        // Apply the height passed in through the arguments
        (binding.clRoot.layoutParams as ViewGroup.LayoutParams).let {
            it.height = this.height
            // Assigning the params back is what makes the view apply the new height.
            binding.clRoot.layoutParams = it
        }
    }
}

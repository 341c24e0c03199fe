package com.syderia.ui.logo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.watermark.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syderia.common.ext.getBundleInt
import app.ui.binding2.SeekBarPanelBinding as DialogLogoSizeChangeBinding
import com.xaldxs.timegps.camera.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import logo.state.LogoController
import kotlin.math.roundToInt

class LogoSizeChangeDialog :
    BaseDialogFragment<DialogLogoSizeChangeBinding>() {

    // Height of the sheet's root layout, passed in the arguments (0 when absent)
    private val height by lazy {
        // Read lazily, so arguments must be set before the view is created.
        getBundleInt(0, "height", arguments)
    }

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> DialogLogoSizeChangeBinding
        get() = DialogLogoSizeChangeBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return context?.let {
            // Falls back to the plain dialog only when the fragment has no context yet.
            BottomSheetDialog(it, R.style.KeyboardBottomSheetDialogTheme)
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // User drags go through SizeSeekBarListener, while the flow below pushes state changes
        // back into the bar.
        binding.seekbar.setOnSeekBarChangeListener(
            SizeSeekBarListener()
        )

        // Keep the seek bar in sync with the logo size while the dialog is started
        LogoController.publicLogoState
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .map {
                it.sizeRatio
            }.distinctUntilChanged()
            .onEach {
                // sizeRatio 0.5..2.0 maps back to progress 0..100 as SizeSeekBarListener maps it
                // forward; repeated ratios are dropped upstream so the bar isn't reset needlessly.
                binding.seekbar.progress = ((it - 0.5f) * 100 / 1.5f).roundToInt()
            }.launchIn(lifecycleScope)

        binding.clRoot.run {
            val layoutParams = layoutParams
            // Applies the height from the arguments to the root layout; when none was passed this
            // sets it to 0.
            layoutParams.height = this@LogoSizeChangeDialog.height
            this.layoutParams = layoutParams
        }

    }

}

/*
 * Shows the logo editing menu as a bottom sheet and gives each option view its own click listener
 * built from that view; every listener except the stroke toggle also receives this dialog. While
 * the view is STARTED, the stroke option's selected state follows the showStroke flag of
 * LogoController.publicLogoState. An activity result launcher is registered when the fragment is
 * constructed. Each time the view is destroyed, a new PlaceholderHolder is posted.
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
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.video.dkdwsyac_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syderia.common.ext.post
import com.syderia.widget.databinding.DialogLogoEditBinding
import com.xaldxs.timegps.camera.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import logo.state.LogoController
import app.placeholder2.PlaceholderHolder

class WatermarkLogoEditDialog : BaseDialogFragment<DialogLogoEditBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogLogoEditBinding =
        DialogLogoEditBinding::inflate

    /**
     * Initialized as a property so registration happens during construction, since
     * registerForActivityResult must be called before the fragment reaches CREATED.
     */
    val cropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), dkdwsyac_2())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return context?.let {
            BottomSheetDialog(it, R.style.KeyboardBottomSheetDialogTheme)
        } ?: super.onCreateDialog(savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Runs only after the base class has finished its own view teardown.
        PlaceholderHolder().post()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener(DialogDismissClickListener(binding.ivClose,this))
        binding.tvReplaceLogo.setOnClickListener(ServiceActionClickListener(binding.tvReplaceLogo,this))
        binding.tvChangePosition.setOnClickListener(HeightFragmentClickListener(binding.tvChangePosition,this))
        binding.tvAddStroke.setOnClickListener(ToggleStrokeClickListener(binding.tvAddStroke))
        binding.tvChangeSize.setOnClickListener(ShowHeightDialogClickListener(binding.tvChangeSize,this))
        binding.tvCut.setOnClickListener(CropImageClickListener(binding.tvCut,this))
        binding.tvChangeAlpha.setOnClickListener(ShowSizeDialogClickListener(binding.tvChangeAlpha,this))
        // flowWithLifecycle pauses collection below STARTED and resumes it later; because
        // distinctUntilChanged sits downstream and keeps its last value, an unchanged showStroke
        // after resuming does not set isSelected again.
        LogoController.publicLogoState
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .map { it.showStroke }
            .distinctUntilChanged()
            .onEach { binding.tvAddStroke.isSelected = it }
            .launchIn(lifecycleScope)
    }
}

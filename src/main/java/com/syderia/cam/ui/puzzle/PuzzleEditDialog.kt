/*
 * Shows a bottom-sheet panel of puzzle controls, backed by a PuzzleViewModel held at activity
 * scope. Once the view exists, it collects the model's state flow and message flow while the
 * dialog is at least STARTED. Each state rebinds the layout, and each ShowToast message shows a
 * toast prompt. The count, tips, minus and plus controls follow the take-picture flag read from
 * the arguments. Each button gets a listener object that keeps a reference back to this dialog, so
 * the actions run against the dialog and its shared model.
 */
package com.syderia.cam.ui.puzzle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.watermark.BaseBottomSheetDialogFragment
import com.syderia.cam.ui.puzzle.viewmodel.PuzzleViewModel
import com.syderia.common.ext.setVisible
import app.binding.ToolbarBinding as DialogPuzzleEditBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PuzzleEditDialog : BaseBottomSheetDialogFragment<DialogPuzzleEditBinding>() {

    // Shared with the hosting activity
    val viewModel: PuzzleViewModel by createViewModelLazy(PuzzleViewModel::class, { requireActivity().viewModelStore }) {
        requireActivity().defaultViewModelProviderFactory
    }

    private val takePictureMode by lazy {
        // Missing arguments and a missing key both fall back to true, so the dialog opens in
        // take-picture mode unless a caller passes false.
        arguments?.getBoolean("is_take_picture_mode", true) ?: true
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogPuzzleEditBinding
        get() = DialogPuzzleEditBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection stops when the lifecycle drops below STARTED and restarts on return, so the
        // view is bound only while the dialog is at least started.
        viewModel.readonlyState
            .flowWithLifecycle(lifecycle, minActiveState = Lifecycle.State.STARTED)
            .onEach { state ->
                with(binding) {
                    bindPuzzleModel(state)
                }
            }.launchIn(lifecycleScope)
        viewModel.messageFlow
            .flowWithLifecycle(lifecycle, minActiveState = Lifecycle.State.STARTED)
            .onEach { message ->
                when (message) {
                    is PuzzleViewModel.Message.ShowToast -> {
                        showToastPrompt(message.message)
                    }
                }
            }.launchIn(lifecycleScope)
        with(binding) {
            with(tvPuzzleCount) {
                setVisible(takePictureMode)
            }
            with(tvTips) {
                setVisible(takePictureMode)
            }
            with(ivMinus) {
                setVisible(takePictureMode)
                setOnClickListener(OwnerClickListener(this@PuzzleEditDialog))
            }
            with(ivPlus) {
                setVisible(takePictureMode)
                setOnClickListener(DebouncedPanelClickListener(this, this@PuzzleEditDialog))
            }
            with(ivPuzzle1) {
                setOnClickListener(DebouncedOpt1ClickListener(this, this@PuzzleEditDialog))
            }
            with(ivPuzzle2) {
                setOnClickListener(DebouncedOpt2ClickListener(this, this@PuzzleEditDialog))
            }
            with(ivPuzzle3) {
                setOnClickListener(DebouncedOpt3ClickListener(this, this@PuzzleEditDialog))
            }
            with(ivPuzzle4) {
                setOnClickListener(DebouncedOpt4ClickListener(this, this@PuzzleEditDialog))
            }
            with(ivClose) {
                setOnClickListener(DebouncedDismissClickListener(this, this@PuzzleEditDialog))
            }
        }
    }
}

/** The settings panel, as its buttons' listeners name their owner. */
typealias CloseableDialog = PuzzleEditDialog

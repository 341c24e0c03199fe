package com.syderia.cam.ui.puzzle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.watermark.BaseBindingDialog
import com.syderia.common.databinding.DialogTipBinding
import com.xaldxs.timegps.camera.R

/** The puzzle screen's first-visit dialog, as PuzzleFragment shows it: the puzzle guide on the tip layout; confirm or close dismisses it. */
class PuzzleGuideDialog : BaseBindingDialog<DialogTipBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogTipBinding = DialogTipBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTip.setText(R.string.tab_puzzle)
        binding.tvDesc.setText(R.string.puzzle_guide_tips)
        binding.tvConfirm.setText(R.string.confirm)
        binding.tvConfirm.setOnClickListener { dismiss() }
        binding.ivClose.setOnClickListener { dismiss() }
    }
}

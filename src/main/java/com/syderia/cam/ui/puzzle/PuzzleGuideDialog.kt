package com.syderia.cam.ui.puzzle

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.xaldxs.timegps.camera.R

/** The puzzle screen's first-visit tip. */
class PuzzleGuideDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.puzzle_guide_tips)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}

package com.syderia.cam.ui.puzzle

import androidx.fragment.app.DialogFragment

/** The puzzle screen's first-visit dialog, as PuzzleFragment shows it. */
class PuzzleGuideDialog : DialogFragment()

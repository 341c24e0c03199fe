/*
 * Opens the NorsaVexDialog with "camera" as its source and links its page-select, slide-offset and
 * dismiss hooks back to PuzzleFragment through callback objects.
 */
package com.syderia.cam.ui.puzzle

import android.os.Bundle
import android.view.View
import ui.preview.fragment.NorsaVexDialog

/**
 * 打开水印弹窗
 */
class OpenDialogClickListener(private val fragment: PuzzleFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val bundle = Bundle().apply {
            putString("from", "camera")
        }
        // The timestamp tag gives each shown dialog its own fragment tag.
        NorsaVexDialog().apply {
            arguments = bundle
            onPageSelected = ShowDialogCallback(fragment)
            onSlideOffset = WatermarkAlphaCallback(fragment)
            onDismissHeight = DismissDialogCallback(fragment)
        }.show(fragment.childFragmentManager, System.currentTimeMillis().toString())
    }
}

/*
 * Shows SettingDialog as a child of PuzzleFragment, passing style 1 and the puzzle-mode flag as
 * arguments. A timestamp tag keeps each shown instance distinct.
 */
package com.syderia.cam.ui.puzzle

import android.os.Bundle
import android.view.View
import com.syderia.setting.dialog.SettingDialog

/**
 * 打开设置弹窗
 */
class SettingDialogClickListener(private val fragment: PuzzleFragment) : View.OnClickListener {

    override fun onClick(v: View?) {

        val bundle = Bundle().apply {
            putInt("param:setting_style", 1)
            putBoolean("param:is_puzzle_mode", true)
        }

        SettingDialog().apply {
            arguments = bundle
        }.show(fragment.childFragmentManager, System.currentTimeMillis().toString())
    }
}

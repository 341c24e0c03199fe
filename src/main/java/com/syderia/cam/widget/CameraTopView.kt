/*
 * Builds the camera screen's top bar from its inflated layout and hands clicks on the flash,
 * settings and VIP icons to listeners supplied by the caller, each wrapped in a single-click
 * guard. It can also open two overlays itself: a settings dialog on the enclosing fragment's child
 * fragment manager, and a flash-mode popup anchored below the flash icon. The popupShown flag is
 * shared state that stops a second flash popup from opening while one is up. showFlashSettings
 * sets it to true, and nothing in this class sets it back; the popup's dismiss listener receives
 * this view.
 */
package com.syderia.cam.widget

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.CameraTopViewBinding
import app.binding.FlashSettingBinding
import com.google.gson.internal.dkdwsya_2
import com.otaliastudios.cameraview.controls.Flash
import com.syderia.cam.ui.setting.viewmodel.CameraSettingViewModel
import com.syderia.common.ext.addClickScale
import com.syderia.common.ext.dpToPx
import com.syderia.common.ext.setOnSingleClickListener
import com.syderia.setting.dialog.SettingDialog
import com.xaldxs.timegps.camera.R
import app.ui.widget.CameraTopDismissListener

class CameraTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {
    /**
     * The two-argument inflate passes this view as the parent, so the layout's children are placed
     * inside this ConstraintLayout as soon as the view is constructed.
     */
    internal val binding: CameraTopViewBinding = CameraTopViewBinding.inflate(LayoutInflater.from(context), this)
    var popupShown = false
    /**
     * A single reusable buffer for getGlobalVisibleRect, so repeated position queries do not
     * allocate a new rect to measure into.
     */
    private val visibleRect = Rect()

    init {
        addClickScale(binding.ivVip)
        addClickScale(binding.ivSetting)
    }

    /**
     * Returns a copy of the buffer, so a caller that keeps or edits the result neither changes
     * visibleRect nor sees it change on the next call.
     */
    fun getPosition(): Rect {
        binding.root.getGlobalVisibleRect(visibleRect)
        return Rect(visibleRect)
    }

    /** The top bar's on-screen rect, as a property (like the bottom bar's). */
    val position: Rect
        /**
         * The explicit JVM name is needed because the default getter name, getPosition, would
         * clash with the method above.
         */
        @JvmName("positionRect") get() = getPosition()

    /**
     * The settings button: the settings panel (style 1) in the camera's mode, as the puzzle tab's
     * SettingDialogClickListener opens it.
     */
    fun showSettings(cameraViewModel: CameraSettingViewModel) = SettingDialog().apply {
        // Style 1 and the puzzle flag, read from settings.enabled, go to the dialog as arguments.
        // The show tag is the current time, so every call gets a distinct tag.
        // FragmentManager.findFragment throws if this view is not inside a fragment.
        arguments = Bundle().apply {
            putInt("param:setting_style", 1)
            putBoolean("param:is_puzzle_mode", cameraViewModel.settings.enabled)
        }
    }.show(FragmentManager.findFragment<Fragment>(this).childFragmentManager, System.currentTimeMillis().toString())

    /**
     * Same as showSettings under another name.
     */
    fun openSettings(cameraViewModel: CameraSettingViewModel) = showSettings(cameraViewModel)

    fun showFlashSettings(cameraViewModel: CameraSettingViewModel) {
        // Stops a second popup from stacking while popupShown is still true.
        if (popupShown) return
        val inflater = LayoutInflater.from(context)
        // This local binding hides the class field, so the anchor below has to be reached through
        // this.binding. attachToParent is false because the PopupWindow hosts the root view.
        val binding = FlashSettingBinding.inflate(inflater, this, false)
        val popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Replaces the WRAP_CONTENT width with the dimension read through dkdwsya_2.dkdwsyb. The
        // same value sets the x offset below.
        popupWindow.width = dkdwsya_2.dkdwsyb(R.dimen.dp_171)
        // Exactly one row is marked for AUTO, ON, OFF or TORCH. Any other flash value leaves all
        // four rows unselected.
        binding.llAutoFlash.isSelected = cameraViewModel.flash == Flash.AUTO
        binding.llOpenFlash.isSelected = cameraViewModel.flash == Flash.ON
        binding.llCloseFlash.isSelected = cameraViewModel.flash == Flash.OFF
        binding.llFlashlight.isSelected = cameraViewModel.flash == Flash.TORCH
        popupWindow.setOnDismissListener(CameraTopDismissListener(this))
        popupWindow.isOutsideTouchable = true
        // The x offset is minus half the popup width, and the popup drops 20dp below the flash
        // icon.
        popupWindow.showAsDropDown(this.binding.ivFlash, -dkdwsya_2.dkdwsyb(R.dimen.dp_171) / 2, dpToPx(20f), Gravity.CENTER)
        popupShown = true
        // Each option stores its mode on the view model and then dismisses the popup, which runs
        // the dismiss listener set above.
        binding.llAutoFlash.setOnSingleClickListener {
            cameraViewModel.setFlashMode(Flash.AUTO)
            popupWindow.dismiss()
        }
        binding.llOpenFlash.setOnSingleClickListener {
            cameraViewModel.setFlashMode(Flash.ON)
            popupWindow.dismiss()
        }
        binding.llCloseFlash.setOnSingleClickListener {
            cameraViewModel.setFlashMode(Flash.OFF)
            popupWindow.dismiss()
        }
        binding.llFlashlight.setOnSingleClickListener {
            cameraViewModel.setFlashMode(Flash.TORCH)
            popupWindow.dismiss()
        }
    }

    fun setFlashImageResource(resId: Int) {
        binding.ivFlash.setImageResource(resId)
    }

    fun setOnFlashClickListener(onClickListener: OnClickListener) {
        binding.ivFlash.setOnSingleClickListener { onClickListener.onClick(it) }
    }

    fun setOnSettingClickListener(onClickListener: OnClickListener) {
        binding.ivSetting.setOnSingleClickListener { onClickListener.onClick(it) }
    }

    fun setOnVipClickListener(onClickListener: OnClickListener) {
        binding.ivVip.setOnSingleClickListener { onClickListener.onClick(it) }
    }

    fun setVipVisible(isVisible: Boolean){
        binding.ivVip.isVisible = isVisible
    }

    companion object{
        const val defaultIndex = 0
    }
}

/*
 * Shows the settings screen either as a fully expanded bottom sheet or as a full-height panel
 * anchored to the left, chosen by an argument. The framework calls the steps in order: onCreate
 * sets the frame style, onCreateDialog picks the dialog class, onViewCreated wires the click
 * listeners, and onStart sizes the panel's window. Each listener receives this dialog so it can
 * act on it or dismiss it. A coroutine in the fragment's lifecycleScope collects the user state
 * flow and redraws the name, avatar and membership banners on every emission.
 */
package com.syderia.setting.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import imageloader.GlideImageLoaderHolder as ImageLoader
import imageloader.ImageLoadOptions
import service.ServiceFactory
import com.syderia.setting.databinding.DialogSettingBinding
import app.watermark.BaseDialogFragment
import callback.FeatureGate as PayTool
import callback.VipFallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tools.pay.Pay
import com.tools.pay.User
import com.syderia.cam.ui.puzzle.MultiActionClickListener as VipClickListener
import com.syderia.common.ext.addClickScale
import com.syderia.common.ext.getBundleInt
import com.syderia.common.ext.gone
import com.syderia.common.ext.visible
import com.xaldxs.timegps.camera.R
import dialog.DialogHost
import dialog.isEnabled
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n", "AutoDispose", "RestrictedApi")
class SettingDialog : BaseDialogFragment<DialogSettingBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogSettingBinding get() {
        return DialogSettingBinding::inflate
    }

    /**
     * Only reset to false here, in onDestroy; while it is true, an empty user name is shown blank
     * instead of as a guest ID.
     */
    var isShowing = false
    /**
     * Read lazily from the arguments, so the arguments must be set before first use; 1 selects the
     * side panel, 0 the bottom sheet.
     */
    private val styleMode by lazy { getBundleInt(0, "param:setting_style", arguments) }
    /**
     * Held as a Lazy, so readers go through value; it is false when the arguments or the key are
     * missing.
     */
    val isPuzzleMode = lazy { arguments?.getBoolean("param:is_puzzle_mode", false) ?: false }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (styleMode == 1)
            // The style must be set here, before onCreateDialog builds the dialog, or it has no
            // effect.
            setStyle(STYLE_NO_FRAME, com.xaldxs.timegps.camera.R.style.FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (styleMode == 0) {
            // Falls back to the plain dialog when no context is attached.
            context?.let { 
                BottomSheetDialog(it, com.xaldxs.timegps.camera.R.style.KeyboardBottomSheetDialogTheme) 
            } ?: super.onCreateDialog(savedInstanceState)
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onDestroy() {
        isShowing = false
        super.onDestroy()

    }

    @SuppressLint("UseKtx")
    override fun onStart() {
        super.onStart()
        // Window attributes are applied here because the dialog's window exists by onStart: wrap
        // width, full height and start gravity give a left-hand panel.
        if (styleMode == 1) {
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.window?.let {
                it.setStatusBarColor(Color.WHITE)
                it.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT)
                it.setGravity(Gravity.START)
                // An empty ColorDrawable leaves the window background transparent, so only the
                // layout's own background shows.
                it.setBackgroundDrawable(ColorDrawable())
                it.setWindowAnimations(com.xaldxs.timegps.camera.R.style.SlideLeftInLeftOut)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Expands the sheet fully, and skipCollapsed makes a drag down go straight to hidden.
            state = STATE_EXPANDED
            skipCollapsed = true
        }

        binding.tvOpenVip.addClickScale()
        binding.ivClose.setOnClickListener(DismissOnClickListener(binding.ivClose, this))
        binding.itemAboutUs.setOnClickListener(AboutUsClickListener(binding.itemAboutUs, this))
        binding.itemLogoff.setOnClickListener(LogoffClickListener(binding.itemLogoff, this))

        binding.itemUserFeedback.setOnClickListener(FeedbackClickListener(binding.itemUserFeedback, this))
        binding.itemContractService.setOnClickListener(DialogOpenClickListener(binding.itemContractService, this))
        // The open button and the non-member banner share one listener type.
        arrayOf(binding.tvOpenVip, binding.flBannerNoVip).forEach {
            it.setOnClickListener(MemberClickListener(it, this))
        }

        binding.itemSetting.setOnClickListener(CameraSettingClickListener(binding.itemSetting, this))
        lifecycleScope.launch {
            // collect suspends until the scope is cancelled, so the UI keeps following user
            // changes for the fragment's lifetime.
            Pay.userState.collect(UserInfoCollector(this@SettingDialog))
        }
    }

    private class UserInfoCollector(private val dialog: SettingDialog) : FlowCollector<User?> {
        @SuppressLint("CheckResult")
        override suspend fun emit(value: User?) {
            val userInfo = value
            // Name order: the user's name, else the default string when isSupportHuawei() is true,
            // else blank while isShowing, else a guest ID.
            dialog.binding.name.text = userInfo?.name.orEmpty().ifEmpty {
                when {
                    PayTool.isSupportHuawei() -> {
                        dialog.getString(R.string.user_name_default)
                    }
                    
                    dialog.isShowing -> ""
                    
                    else -> {
                        // A stored guest ID is reused; a new one is drawn from 123456..987654
                        // inclusive, so it always has six digits, for example ID:524871.
                        val manager = Pay
                        // Generate and persist a random guest ID on first use
                        val guestId = (VipFallback.guestId ?: "")
                            .ifEmpty { (123456..987654).random().toString().also { VipFallback.guestId = it } }
                        "ID:$guestId"
                    }
                }
            }

            dialog.binding.avatar.let {
                // When the avatar string is empty, the app icon resource is loaded instead.
                ImageLoader.load(it, userInfo?.avatar.orEmpty().ifEmpty { R.mipmap.app_icon }, ImageLoadOptions.Builder().build())
            }

            // The service result picks which banner shows; both banners and the spacer are toggled
            // together, so only one banner is visible.
            if (ServiceFactory(DialogHost::class.java).create().isEnabled()) {
                dialog.binding.flBannerNoVip.gone()
                dialog.binding.flBannerVip.visible()
                if (PayTool.isSupportHuawei()) {
                    dialog.binding.vipBadge.visible()
                    arrayOf(dialog.binding.avatar, dialog.binding.name).forEach {
                        // Avatar and name clicks are bound only in this branch; otherwise they
                        // keep any listener set earlier.
                        it.setOnClickListener(VipClickListener(1, dialog))
                    }
                } else {
                    dialog.binding.vipBadge.gone()
                }
                // The spacer is shown only alongside the non-member banner.
                dialog.binding.space.gone()
            } else {
                dialog.binding.flBannerNoVip.visible()
                dialog.binding.flBannerVip.gone()
                dialog.binding.space.visible()
            }
        }
    }
}

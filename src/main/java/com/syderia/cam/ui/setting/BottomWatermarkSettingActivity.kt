/*
 * Shows a settings screen for a bottom watermark, with three layout panels, two toggle icons, two
 * text inputs and a confirm action. The view binding is inflated by hand, and onCreate hooks a
 * click listener onto each interactive view. Three collectors on the view model's state flow then
 * keep the toggle highlights, the panel selection and the input texts in step with the state. Each
 * collector runs only while the activity is at least STARTED, and it reacts only when its own
 * mapped field changes.
 */
package com.syderia.cam.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.watermark.BaseActivity
import app.binding.EditWatermarkBinding
import com.didi.drouter.annotation.Router
import com.syderia.cam.ui.setting.viewmodel.PreviewSettingViewModel
import com.syderia.common.ext.StateTuple1
import com.syderia.common.ext.getStringRes
import com.syderia.common.ext.transparentBar
import com.syderia.common.widget.HeadBar
import com.syderia.common.widget.radiusview.RadiusEditText
import com.xaldxs.timegps.camera.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.watermark.settings.WatermarkSettings
import app.text.AppTextSource

@Router(path = "/activity/bottom/watermark/setting")
class BottomWatermarkSettingActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Built lazily on first access, which happens in onCreate through setContentView. The layout
     * is inflated with no parent, so the root keeps no parent-derived layout params. Every listed
     * id must be present, or the first missing one throws.
     */
    val mBinding by lazy<EditWatermarkBinding> {
        val view = layoutInflater.inflate(R.layout.activity_bottom_watermark_setting, null, false)

        // The first required view that is missing fails with its resource name
        fun <T : View> findRequiredView(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val divider1 = findRequiredView<View>(R.id.divider_1)
        val divider2 = findRequiredView<View>(R.id.divider_2)
        val titleInput = findRequiredView<RadiusEditText>(R.id.et_input_1)
        val etInput2 = findRequiredView<RadiusEditText>(R.id.et_input_2)
        // The result is discarded, but the lookup still throws if the view is absent, so the
        // layout must keep this id.
        findRequiredView<ImageView>(R.id.iv_anti_fake)
        val leftIcon = findRequiredView<ImageView>(R.id.iv_switch)
        val rightIcon = findRequiredView<ImageView>(R.id.iv_switch_anti_fake)
        findRequiredView<LinearLayout>(R.id.ll_input)
        val leftPanel = findRequiredView<LinearLayout>(R.id.ll_watermark_1)
        val rightPanel = findRequiredView<LinearLayout>(R.id.ll_watermark_2)
        val footerLayout = findRequiredView<ConstraintLayout>(R.id.ll_watermark_3)
        val headBar = findRequiredView<HeadBar>(R.id.toolbar)
        val statusText = findRequiredView<TextView>(R.id.tv_confirm)
        findRequiredView<TextView>(R.id.tv_custom_content)
        findRequiredView<TextView>(R.id.tv_real_name)
        findRequiredView<TextView>(R.id.tv_switch_tips)
        findRequiredView<TextView>(R.id.tv_tips)
        findRequiredView<TextView>(R.id.tv_your_name)
        val viewDivider = findRequiredView<View>(R.id.view_divider)
        // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        EditWatermarkBinding(
            view as ConstraintLayout, divider1, divider2, titleInput, etInput2, leftIcon, rightIcon,
            leftPanel, rightPanel, footerLayout, headBar, statusText, viewDivider
        )
    }
    val viewModel by viewModels<PreviewSettingViewModel>()

    /**
     * The content view is set before any listener is attached, and this first touch of mBinding
     * triggers the lazy inflation. Each listener receives its view and this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        transparentBar(this, true, false)
        mBinding.headBar.onBackClickListener = { finish() }
        mBinding.leftIcon.setOnClickListener(BottomWmToggleClickListener(mBinding.leftIcon, this))
        mBinding.rightIcon.setOnClickListener(SecurityToggleClickListener(mBinding.rightIcon, this))
        mBinding.leftPanel.setOnClickListener(SelectType1ClickListener(mBinding.leftPanel, this))
        mBinding.rightPanel.setOnClickListener(SelectType2ClickListener(mBinding.rightPanel, this))
        mBinding.footerLayout.setOnClickListener(SelectType3ClickListener(mBinding.footerLayout, this))
        mBinding.statusText.setOnClickListener(WatermarkConfirmClickListener(mBinding.statusText, this))
        // flowWithLifecycle cancels collection below STARTED and restarts it on return.
        // distinctUntilChanged drops emissions whose mapped tuple equals the previous one.
        viewModel.stateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .map { StateTuple1(it.showBottomWm) }
            .distinctUntilChanged()
            .onEach { mBinding.leftIcon.isSelected = it.value }
            .launchIn(lifecycleScope)
        viewModel.stateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .map { StateTuple1(it.ratioType) }
            .distinctUntilChanged()
            .onEach { tuple ->
                val ratioType = tuple.value
                // The values 1, 2 and 3 each select exactly one panel, and any other value clears
                // all three.
                mBinding.leftPanel.isSelected = ratioType == 1
                mBinding.rightPanel.isSelected = ratioType == 2
                mBinding.footerLayout.isSelected = ratioType == 3
                // Saved texts are only used for the watermark type they were saved with
                mBinding.etInput1.setText((if (WatermarkSettings.instance.getWmInfo().type == ratioType) {
                    WatermarkSettings.instance.getWmInfo().titleInputText
                } else {
                    ""
                }).takeIf { it.isNotEmpty() } ?: AppTextSource.getText(ratioType))
                mBinding.etInput2.setText((if (WatermarkSettings.instance.getWmInfo().type == ratioType) {
                    WatermarkSettings.instance.getWmInfo().contentInputText
                } else {
                    ""
                }).takeIf { it.isNotEmpty() } ?: when (ratioType) {
                    1 -> { "" }
                    2 -> getStringRes(R.string.bottom_watermark_line_2)
                    else -> { "" }
                })
                // The second input is shown only for type 2, but its text is still reset on every
                // type change.
                mBinding.etInput2.isVisible = ratioType == 2
            }
            .launchIn(lifecycleScope)
        // Mirrors the showSecurity flag onto the right icon's selected state, using the same
        // lifecycle and change filtering as the other collectors.
        viewModel.stateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .map { StateTuple1(it.showSecurity) }
            .distinctUntilChanged()
            .onEach { mBinding.rightIcon.isSelected = it.value }
            .launchIn(lifecycleScope)
    }

}

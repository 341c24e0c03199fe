/*
 * Shows four photo ratio options and keeps their selection in step with the ratioType held by the
 * settings view model. The view model is built from a puzzle-mode flag read from the launching
 * intent. Settings are loaded, and then the ratio is watched. Each option's clicks go to its own
 * listener, which is given the option view and this activity.
 */
package com.syderia.cam.ui.setting

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.watermark.BaseActivity
import app.binding.RadioSettingsBinding
import com.didi.drouter.annotation.Router
import com.syderia.cam.ui.setting.viewmodel.CameraSettingViewModelFactory as BaseSettingViewModelFactory
import com.syderia.cam.ui.setting.viewmodel.CameraSettingViewModel
import com.syderia.common.ext.readExtra
import com.syderia.common.ext.transparentBar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@Router(path = "/activity/photo/ratio/setting")
class PhotoRatioSettingActivity : BaseActivity() {

    private val binding by lazy { RadioSettingsBinding.inflate(layoutInflater) }

    /**
     * Read lazily on first use, which happens when the view model factory below runs.
     */
    private val isPuzzleMode by lazy { intent.readExtra<Boolean>("param:is_puzzle_mode") }

    val viewModel by viewModels<CameraSettingViewModel> {
        BaseSettingViewModelFactory(isPuzzleMode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        transparentBar(true, false)
        viewModel.loadSettings()
        // The flow is collected only while the screen is at least started, and
        // distinctUntilChanged skips emissions with the same ratio, so the options are redrawn
        // only when the ratio changes.
        viewModel.settingsFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .map { it.ratioType }
            .distinctUntilChanged()
            .onEach(::updateUiState)
            .launchIn(lifecycleScope)
        binding.optionOne.setOnClickListener(PhotoRatioClickListener0(binding.optionOne, this))
        binding.optionTwo.setOnClickListener(PhotoRatioClickListener1(binding.optionTwo, this))
        binding.optionThree.setOnClickListener(PhotoRatioClickListener2(binding.optionThree, this))
        binding.optionFour.setOnClickListener(PhotoRatioClickListener3(binding.optionFour, this))
    }

    companion object {
        /** The ratio type a new setting starts with (3:4). */
        const val defaultRatioType = 1
    }

    /** The binding under the name the selection observer uses. */
    val mBinding: RadioSettingsBinding
        get() = binding

    /**
     * Selects exactly the option matching type. For example, 2 selects optionThree and clears the
     * rest, while a value outside 0 to 3 leaves none selected.
     */
    private fun updateUiState(type: Int) {
        binding.optionOne.setSelectedStatus(type == 0)
        binding.optionTwo.setSelectedStatus(type == 1)
        binding.optionThree.setSelectedStatus(type == 2)
        binding.optionFour.setSelectedStatus(type == 3)
    }
}

/*
 * Shows four delay options as a radio group and keeps their checked state in step with the camera
 * setting view model. onCreate loads settings, then collects the state while the screen is at
 * least started, reduced to the delay type so only changes reach updateUiState. Each option gets
 * its own click listener, built with its view and this activity.
 */
package com.syderia.cam.ui.setting

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.annotation.Router
import com.syderia.cam.ui.setting.viewmodel.CameraSettingViewModel
import com.syderia.cam.ui.setting.viewmodel.CameraSettingViewModelFactory
import com.syderia.common.ext.getExtra
import com.syderia.common.ext.transparentBar
import app.binding.RadioGroupBinding
import app.watermark.BaseActivity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@Router(path = "/activity/delay/take/photo/setting")
class DelayTakePhotoSettingActivity : BaseActivity() {

    /**
     * Lazy, so one binding is inflated on first use and shared by onCreate, mBinding and
     * updateUiState.
     */
    private val binding by lazy { RadioGroupBinding.inflate(layoutInflater) }

    // 是否是拼图模式
    private val isPuzzleMode by lazy { intent.getExtra<Boolean>("param:is_puzzle_mode") }

    /**
     * The factory lambda runs on first access in onCreate, when the intent's puzzle flag can be
     * read.
     */
    val viewModel by viewModels<CameraSettingViewModel> {
        CameraSettingViewModelFactory(isPuzzleMode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        transparentBar(true, false)

        viewModel.loadSettings()

        // Collection pauses below STARTED; distinctUntilChanged skips repeats, so emitted types 2,
        // 2, 3 call updateUiState twice.
        viewModel.stateFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .map { it.delayTimeType }
            .distinctUntilChanged()
            .onEach { updateUiState(it) }
            .launchIn(lifecycleScope)

        binding.optionOne.setOnClickListener(
            DelayNoneClickListener(
                binding.optionOne, this
            )
        )

        binding.optionFour.setOnClickListener(
            Delay5sClickListener(
                binding.optionFour, this
            )
        )
        binding.optionTwo.setOnClickListener(
            Delay10sClickListener(
                binding.optionTwo, this
            )
        )
        binding.optionThree.setOnClickListener(
            Delay15sClickListener(
                binding.optionThree, this
            )
        )
    }

    companion object {
        /** The delay type a new setting starts with (none). */
        const val defaultDelayType = 0
    }

    /** The binding under the name the selection observer uses. */
    val mBinding: RadioGroupBinding
        get() = binding

    /**
     * Types 0 to 3 check exactly one option, e.g. 1 checks optionFour; any other value leaves all
     * unchecked.
     */
    fun updateUiState(delayTimeType: Int) {
        binding.optionOne.setChecked(delayTimeType == 0)
        binding.optionFour.setChecked(delayTimeType == 1)
        binding.optionTwo.setChecked(delayTimeType == 2)
        binding.optionThree.setChecked(delayTimeType == 3)
    }

}

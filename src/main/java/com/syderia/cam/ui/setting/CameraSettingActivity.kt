/*
 * Shows the camera settings page. It builds its view model from a puzzle-mode flag read from the
 * launching intent and renders each new settings state while the page is at least started. It also
 * toasts view model messages, wires each settings row or icon to its click listener, and asks the
 * view model to reload settings whenever the page resumes.
 */
package com.syderia.cam.ui.setting

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.annotation.Router
import app.watermark.BaseActivity
import databinding.ActivityCameraSettingBinding
import com.syderia.cam.ui.setting.state.CameraSettingState
import com.syderia.cam.ui.setting.viewmodel.CameraSettingViewModel
import com.syderia.cam.ui.setting.viewmodel.CameraSettingViewModelFactory
import com.syderia.common.ext.booleanExtra
import com.syderia.common.ext.transparentBar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Router(path = "/activity/camera/setting")
class CameraSettingActivity : BaseActivity() {

    /**
     * binding
     */
    private val binding: ActivityCameraSettingBinding by lazy {
        // Inflated on first access, which happens in setContentView during onCreate.
        ActivityCameraSettingBinding.inflate(layoutInflater)
    }

    /**
     * 是否合成模式
     */
    val isPuzzleMode by lazy {
        intent.booleanExtra("param:is_puzzle_mode")
    }

    /**
     * viewModel
     */
    val viewModel: CameraSettingViewModel by viewModels {
        // The view model is created lazily, so the intent flag is first read when onCreate starts
        // collecting its flows.
        CameraSettingViewModelFactory(isPuzzleMode as Boolean)
    }

    companion object{
        /**
         * 默认code
         */
        const val defaultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        transparentBar(true, false)
        // Collection pauses below STARTED and restarts above it; distinctUntilChanged drops a
        // state equal to the previous one, so an unchanged reload is not rendered twice.
        viewModel.stateFlow.flowWithLifecycle(this.lifecycle, Lifecycle.State.STARTED).distinctUntilChanged().onEach(::updateUiState).launchIn(lifecycleScope)
        // Messages are not deduplicated, so the same text emitted twice shows two toasts.
        viewModel.messageFlow.flowWithLifecycle(this.lifecycle, Lifecycle.State.STARTED).onEach(::showToast).launchIn(lifecycleScope)

        //照片比例选择
        binding.secondRow.let { it.setOnClickListener(PhotoRatioClickListener(it, this)) }
        //网格线开关
        binding.firstIcon.let { it.setOnClickListener(GridLineClickListener(it, this)) }
        //触屏拍照
        binding.thirdIcon.let { it.setOnClickListener(TouchTakePhotoClickListener(it, this)) }
        //延时拍照
        binding.firstRow.let { it.setOnClickListener(DelayTakePhotoClickListener(it, this)) }
        //水印设置
        binding.thirdRow.let { it.setOnClickListener(WatermarkClickListener(it, this)) }
    }

    /** The binding under the name the state observer uses. */
    val mBinding: ActivityCameraSettingBinding
        get() = binding

    /** Renders a settings state on this page (the first commit's CameraSettingStateObserver, kind 0). */
    private suspend fun updateUiState(state: CameraSettingState) = CameraSettingStateObserver(this, 0).invoke(state)

    /** Shows a view model message as a toast. */
    private suspend fun showToast(msg: CharSequence) {
        // The name is fully qualified so the call reaches the package-level function instead of
        // recursing into this member.
        com.syderia.cam.ui.setting.showToast(msg)
    }

    override fun onResume() {
        super.onResume()
        //需要可能都修改了值，需要主动刷新
        viewModel.loadSettings()
    }
}

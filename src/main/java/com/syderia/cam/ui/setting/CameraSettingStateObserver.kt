/*
 * Receiver and value are cast unchecked, so each kind must be built with the matching pair: kind 0
 * needs a CameraSettingActivity with a CameraSettingState, and any other kind needs a
 * PreviewListFragment with a PreviewUiState, or invoke throws ClassCastException. For kind 0 the
 * ratio and delay codes are turned into labels and an icon through fixed lookups, and the
 * binding's ratio, grid line, press-to-shoot and delay views are set in one pass per emission.
 */
package com.syderia.cam.ui.setting

import com.syderia.cam.ui.setting.state.CameraSettingState
import com.syderia.ui.preview.model.PreviewUiState
import com.xaldxs.timegps.camera.R
import ui.preview.fragment.PreviewListFragment

/**
 * Shared collector: kind 0 renders the camera setting state on the activity,
 * any other kind submits the preview list to the fragment's adapter.
 */
class CameraSettingStateObserver(
    private val receiver: Any,
    private val kind: Int,
): suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as CameraSettingState
                val activity = receiver as CameraSettingActivity
                val defaultCode = CameraSettingActivity.defaultCode
                // This is the fallback label: if ratioType is outside 0 to 3, the label keeps the
                // 3:4 string while the icon resolves to 0.
                var ratioText = activity.getString(R.string.ratio_3_4)
                val ratioIcon = when (state.ratioType) {
                    0 -> {
                        ratioText = activity.getString(R.string.ratio_1_1)
                        R.drawable.ic_camera_1_1
                    }
                    1 -> {
                        ratioText = activity.getString(R.string.ratio_3_4)
                        R.drawable.ic_camera_3_4
                    }
                    2 -> {
                        ratioText = activity.getString(R.string.ratio_9_16)
                        R.drawable.ic_camera_9_16
                    }
                    3 -> {
                        ratioText = activity.getString(R.string.ratio_full)
                        R.drawable.ic_camera_full_screen
                    }
                    else -> 0
                }
                activity.mBinding.ivRatio.setImageResource(ratioIcon)
                activity.mBinding.tvRatio.text = ratioText
                activity.mBinding.ivGridLine.isSelected = state.showGridLine
                activity.mBinding.ivPressToTakePhoto.isSelected = state.cameraPressToTakePhoto
                // Delay codes 0 to 3 map to the four delay strings, and any other code shows the
                // literal "0s".
                val delayText = when (state.delayTimeType) {
                    0 -> activity.getString(R.string.delay_0)
                    1 -> activity.getString(R.string.delay_5)
                    2 -> activity.getString(R.string.delay_10)
                    3 -> activity.getString(R.string.delay_15)
                    else -> "0s"
                }
                activity.mBinding.tvDelayTime.text = delayText
            }
            else -> {
                // A non-zero kind fed anything but a PreviewUiState throws ClassCastException
                // here.
                val state = value as PreviewUiState
                (receiver as PreviewListFragment).adapter.submitList(state.dataList)
            }
        }
    }
}

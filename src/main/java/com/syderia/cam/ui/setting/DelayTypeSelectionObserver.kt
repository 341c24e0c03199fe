/*
 * Marks exactly one delay item as selected for each emitted type code (0 none, 1 five seconds, 2
 * ten, 3 fifteen), and any other code leaves all four unselected.
 */
package com.syderia.cam.ui.setting

class DelayTypeSelectionObserver(
    private val receiver: DelayTakePhotoSettingActivity,
): suspend (Int) -> Unit {

    override suspend fun invoke(value: Int) {
        val activity = receiver
        val type = value
        val defaultDelayType = DelayTakePhotoSettingActivity.defaultDelayType
        activity.mBinding.itemDelayNone.isSelected = type == 0
        activity.mBinding.itemDelay5s.isSelected = type == 1
        activity.mBinding.itemDelay10s.isSelected = type == 2
        activity.mBinding.itemDelay15s.isSelected = type == 3
    }
}

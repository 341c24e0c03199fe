/*
 * Highlights one ratio item per emitted code (0 for 1:1, 1 for 3:4, 2 for 9:16, 3 for full
 * screen), and codes outside 0 to 3 select none.
 */
package com.syderia.cam.ui.setting

class PhotoRatioSelectionObserver(
    private val receiver: PhotoRatioSettingActivity,
): suspend (Int) -> Unit {

    override suspend fun invoke(value: Int) {
        val activity = receiver
        val type = value
        val defaultRatioType = PhotoRatioSettingActivity.defaultRatioType
        activity.mBinding.itemRatio1x1.isSelected = type == 0
        activity.mBinding.itemRatio3x4.isSelected = type == 1
        activity.mBinding.itemRatio9x16.isSelected = type == 2
        activity.mBinding.itemRatioFull.isSelected = type == 3
    }
}

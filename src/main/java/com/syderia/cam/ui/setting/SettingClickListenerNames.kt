/*
 * Type aliases only: each name is the very class it points to, so no wrapper or new behaviour is
 * added.
 */
package com.syderia.cam.ui.setting

// The settings page's names for its row and switch listeners.
typealias PhotoRatioClickListener = PhotoRatioRouteClickListener
/**
 * Grid line and touch shooting map to image-click listener classes rather than route listeners.
 */
typealias GridLineClickListener = CameraSettingImageClickListener
typealias TouchTakePhotoClickListener = CameraSettingSecondImageClickListener
typealias DelayTakePhotoClickListener = DelayTakePhotoRouteClickListener
typealias WatermarkClickListener = BottomWatermarkRouteClickListener

package com.syderia.cam.ui.setting

import com.syderia.common.ext.ToastUtils

/**
 * mark： 通过土司进行操作提醒
 */
val showToast:suspend (msg:CharSequence)->Unit =  {
    val defaultCode = CameraSettingActivity.defaultCode
    ToastUtils.showToast(it)
}

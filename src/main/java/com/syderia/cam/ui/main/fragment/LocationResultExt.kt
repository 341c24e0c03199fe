package com.syderia.cam.ui.main.fragment

import android.content.Intent
import com.syderia.biz.export.location.model.WatermarkLocationInfo

/** The picked location in a result intent (API 33 form), or null. */
fun Intent.getLocationResult(): WatermarkLocationInfo? =
    LocationResultArgs.getLocationResult(this) as WatermarkLocationInfo?

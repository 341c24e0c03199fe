/*
 * Wraps location data with separate switch-type and editable settings for the address, the
 * latitude and longitude, and the altitude.
 */
package com.syderia.model.state

import androidx.annotation.Keep
import com.syderia.biz.export.location.model.WatermarkLocationInfo

/**
 * All switch types default to 0 and all editing is off by default.
 */
@Keep
data class WatermarkLocationInfoWrapper(

    val data: WatermarkLocationInfo = WatermarkLocationInfo(),


    val addressSwitchType: Int = 0,


    val addressEditable: Boolean = false,

    val latLngSwitchType: Int = 0,

    val latLngEditable: Boolean = false,

    val altitudeSwitchType: Int = 0,

    val altitudeEditable: Boolean = false

)

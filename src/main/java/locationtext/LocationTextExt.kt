package locationtext

import app.location.text.LocationInfoUtils
import app.location.text.LocationMessages
import com.syderia.biz.export.location.model.WatermarkLocationInfo

/** The receiver form of LocationInfoUtils.withLocationLevel. */
fun WatermarkLocationInfo.withLocationLevel(): WatermarkLocationInfo =
    LocationInfoUtils.withLocationLevel(this)

/** The text shown while no location is known (permission missing or still loading). */
fun locationStatusText(): String = LocationMessages.locationStatusText()

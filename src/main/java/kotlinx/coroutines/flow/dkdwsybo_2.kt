package kotlinx.coroutines.flow

import com.syderia.biz.export.location.model.WatermarkLocationInfo

/**
 * The state flow of the current location (LocationManager.locationInfoState).
 */
typealias dkdwsybo_2 = StateFlow<WatermarkLocationInfo?>

/*
 * Returns the chosen location to the caller and closes the screen. It reads the current UI state
 * and builds a WatermarkLocationInfo from the first selected POI plus the state's province, city,
 * town and district. That object is set as the "location_result" extra with RESULT_OK.
 */
package location.ui.listeners

import android.app.Activity
import android.content.Intent

import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.location.ui.location.LocationActivity

class SelectResultRunnable(private val activity: LocationActivity) : Runnable {

    override fun run() {
        val resultIntent = Intent()
        val currentState = activity.viewModel.uiState.value
        // If several entries are selected, only the first one counts.
        val selectedPoi = currentState.poiList.firstOrNull { it.isSelected }

        // With no selected POI this is null, and the activity still finishes with RESULT_OK and a
        // null extra. A POI with a null addr or name gives empty strings.
        val watermarkLocationInfo = selectedPoi?.let { poi ->
            WatermarkLocationInfo(
                province = currentState.province,
                city = currentState.city,
                town = currentState.town,
                district = currentState.district,
                address = poi.addr ?: "",
                displayAddr = poi.name ?: ""
            )
        }
        resultIntent.putExtra("location_result", watermarkLocationInfo)
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }

}

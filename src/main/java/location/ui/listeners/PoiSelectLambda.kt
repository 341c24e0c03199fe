/*
 * Handles a tap on a POI: it marks only the tapped entry as selected, then returns the result
 * after a 300 ms delay.
 */
package location.ui.listeners

import com.syderia.location.ui.location.LocationActivity
import com.syderia.location.ui.location.model.LocationPoi

import kotlinx.coroutines.flow.update

class PoiSelectLambda(
    private val activity: LocationActivity
) : Function1<LocationPoi, Unit> {
    override fun invoke(clickedPoi: LocationPoi) {
        // Matching is by id, so if several entries share the tapped id, all of them become
        // selected.
        activity.viewModel.uiState.update { uiState ->
            uiState.copy(poiList = uiState.poiList.map { poi ->
                poi.copy(isSelected = clickedPoi.id == poi.id)
            })
        }

        activity.mainHandler.apply {
            // Pending callbacks are cleared first, so rapid taps within 300 ms post only one
            // SelectResultRunnable, and it reads the latest selection.
            removeCallbacksAndMessages(null)
            postDelayed(SelectResultRunnable(activity), 300)
        }
    }
}

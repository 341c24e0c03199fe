/*
 * Applies each LocationUiState to the location screen. The search status decides whether the state
 * view or the result list is shown. The search tip shows only when there are results and
 * showSearchTips is set.
 */
package location.ui.listeners

import android.view.View

import androidx.core.view.isVisible

import com.syderia.common.ext.gone
import com.syderia.common.ext.visible
import com.syderia.location.ui.location.LocationActivity
import com.syderia.location.ui.location.model.LocationUiState
import com.syderia.location.ui.location.model.SearchStatus
import app.location.config.LocationLevelPref
import app.location.model.AddressFormatter

class LocationStateCollector(
    private val activity: LocationActivity
) {
    suspend operator fun invoke(
        state: LocationUiState
    ) {
        when (state.status) {
            // Idle puts the state view in its dkdwsyf mode and hides the list, whatever poiList
            // holds.
            SearchStatus.Idle -> {
                with(activity.binding) {
                    stateView.dkdwsyb(stateView.dkdwsyf)
                    recyclerView.gone()
                }
            }

            SearchStatus.Searching -> {
                // A search with results hides the state view and hands the list to the adapter. An
                // empty result shows the dkdwsyd mode instead and hides the list.
                if (state.poiList.isNotEmpty()) {
                    with(activity.binding) {
                        stateView.visibility = View.GONE
                        recyclerView.visible()
                    }
                    activity.adapter.submitList(state.poiList)
                } else {
                    with(activity.binding) {
                        stateView.dkdwsyb(stateView.dkdwsyd)
                        recyclerView.gone()
                    }
                }

                // The address line is refreshed on every Searching state, with or without results,
                // from locationModel and the locationLevelType2 setting.
                activity.binding.tvAddress.text = AddressFormatter.formatAddress(
                    activity.viewModel.locationModel, LocationLevelPref.instance.locationLevelType2
                )
            }

            else -> {}
        }
        // This runs for every status, including statuses the when above ignores.
        activity.binding.tvSearchTip.isVisible =
            state.poiList.isNotEmpty() && state.showSearchTips
    }

}

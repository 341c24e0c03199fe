/*
 * Applies an AddressLevelUiState to the activity's views: the toggle, the description and the list
 * visibility follow isAddressLevelEnable, and the adapter gets the data list.
 */
package address.level

import androidx.core.view.isVisible
import com.syderia.location.ui.level.AddressLevelActivity
import com.syderia.location.ui.level.model.AddressLevelUiState
import com.xaldxs.timegps.camera.R

class AddressLevelStateCollector(private val activity: AddressLevelActivity) {

    suspend fun invoke(value: AddressLevelUiState) {
        with(activity.mBinding) {
            levelToggle.isSelected = value.isAddressLevelEnable
            levelDesc.text =
                if (value.isAddressLevelEnable) activity.getString(R.string.address_level_desc) else activity.getString(
                    R.string.address_level_desc_default
                )

            recyclerView.isVisible = value.isAddressLevelEnable
            // The list is submitted even while hidden, so it is already current once the level is
            // enabled.
            activity.adapter.submitList(value.dataList)
        }
    }
}

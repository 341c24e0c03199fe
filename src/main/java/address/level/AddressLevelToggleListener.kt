/*
 * Click handler that flips isAddressLevelEnable in the activity's view-model state and writes the
 * matching level type to LocationLevelPref. It then posts a LocationLevelEvent carrying the stored
 * type. The pref is written inside the update block, so the event posted after it sees the new
 * value.
 */
package address.level

import android.view.View
import android.widget.Checkable
import com.syderia.biz.export.location.LocationLevelEvent
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.postEvent
import com.syderia.common.ext.setSingleClickTime
import com.syderia.location.ui.level.AddressLevelActivity
import kotlinx.coroutines.flow.update
import app.location.config.LocationLevelPref

class AddressLevelToggleListener(private val view: View, private val activity: AddressLevelActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within 300 ms
        if (currentTimeMillis - view.getSingleClickTime() > 300L || view is Checkable) {
            // The time is recorded only for accepted clicks, and a Checkable view passes whatever
            // the interval.
            view.setSingleClickTime(currentTimeMillis)
            activity.viewModel.value.uiState.update { state ->
                val show = state.isAddressLevelEnable.not()
                // Enabling stores 0 and selects only items whose type is 0. Disabling stores -1
                // and clears every selection, so the pref and the list selection stay in step.
                if (show) {
                    LocationLevelPref.locationLevelType2 = 0
                } else {
                    LocationLevelPref.locationLevelType2 = -1
                }
                state.copy(isAddressLevelEnable = show, dataList = state.dataList.map {
                    if (show) {
                        val selected = it.type == 0
                        it.copy(isSelected = selected)
                    } else {
                        it.copy(isSelected = false)
                    }
                })
            }
            postEvent(LocationLevelEvent(LocationLevelPref.locationLevelType2))
        }

    }

}

/*
 * Opens the address-level page from the location screen. Clicks first pass the same 300 ms
 * repeat-click check used elsewhere. It then builds a request for "/activity/address/level",
 * attaches the view model's locationModel under "location_info", and passes the request with the
 * activity to dkdwsyc.
 */
package location.ui.listeners

import android.view.View
import android.widget.Checkable
import android.widget.TextView

import com.didi.drouter.router.dkdwsyi_2
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.syderia.location.ui.location.LocationActivity

class LevelEntryClickListener(private val view: View, private val activity: LocationActivity) :
    View.OnClickListener {

    override fun onClick(p0: View?) {
        val currentClickTime = System.currentTimeMillis()
        // The time check uses the view given at construction, not the clicked view p0.
        if (currentClickTime - getSingleClickTime(view) > 300L || view is Checkable) {
            setSingleClickTime(view, currentClickTime)
            val textView = view as TextView
            val request = dkdwsyi_2.dkdwsyb("/activity/address/level")
            request.dkdwsyb.putParcelable("location_info", activity.viewModel.locationModel)
            (request.dkdwsya as dkdwsyi_2).dkdwsyc(activity, null)
        }
    }

}

/*
 * Runs a POI search with the trimmed search box text when the keyboard's search action fires.
 */
package location.ui.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.google.gson.internal.dkdwsyf_2
import com.syderia.location.ui.location.LocationActivity

class LocationEditorActionListener(
    private val activity: LocationActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.viewModel.searchPoi(dkdwsyf_2.dkdwsyd(activity.binding.etSearch).trim().toString())
        }
        // Returning false leaves every action unconsumed, search included, so default IME handling
        // still runs.
        return false
    }

}

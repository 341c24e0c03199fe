/*
 * Keeps searchKeyword in the UI state in step with the search box, and calls startLocation again
 * when the box is cleared.
 */
package location.ui.listeners

import android.text.Editable
import android.text.TextWatcher

import com.syderia.location.ui.location.LocationActivity

import kotlinx.coroutines.flow.update

class SearchTextWatcher(private val activity: LocationActivity) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        // A null Editable stores an empty keyword, and surrounding spaces are trimmed.
        activity.viewModel.uiState.update { it.copy(searchKeyword = p0?.toString()?.trim() ?: "") }
        // The check is on the untrimmed text, so a box holding only spaces stores an empty keyword
        // but does not call startLocation.
        if (p0.isNullOrEmpty()) {
            activity.viewModel.startLocation()
        }
    }

}

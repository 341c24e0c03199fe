/*
 * Forwards each Baidu map suggestion-search result, including a null one, to the view model on a
 * coroutine.
 */
package com.syderia.location.ui.change.viewmodel

import androidx.lifecycle.viewModelScope
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import kotlinx.coroutines.launch

class AddressSuggestionListener(
    val viewModel: AddressChangeViewModel
) : OnGetSuggestionResultListener {
    override fun onGetSuggestionResult(result: SuggestionResult?) {
        // Runs in viewModelScope, so pending work is cancelled once the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.initAddressResult(result)
        }
    }
}

package com.syderia.location.ui.change

import app.location.model.CityInfo

/** Handler invoked when a city is picked: stores it on the activity and reloads the addresses. */
class SelectedItemHandler(private val activity: AddressChangeActivity) : (CityInfo) -> Unit {
    override fun invoke(item: CityInfo) {
        // The city must be stored before the reload, which reads the current selection.
        activity.selectedCity = item
        activity.reloadAddresses()
    }
}

package com.syderia.location.ui.location

/** Keys the location page shares with its callers. */
object Constants {
    // The head bar's text (a String); the chosen place itself goes back under "location_result".
    const val locationModelIntentKey = "location_model"
}

package com.syderia.location.ui.location

/** Keys the location page shares with its callers. */
object Constants {
    // The result extra the camera pages read back.
    const val locationModelIntentKey = "location_result"
}

package com.syderia.location.ui.change

import androidx.core.util.Supplier

/**
 * [Supplier] that reads [AddressChangeActivity.uid] from the enclosing activity
 * each time `get()` is called.
 */
class ActivityFieldSupplier(private val activity: AddressChangeActivity) : Supplier<Any?> {
    /**
     * The uid is read on each call rather than captured, so a uid set later on the activity is
     * seen.
     */
    override fun get(): Any? = activity.uid
}

/*
 * Both are plain String Suppliers, so one can stand in for the other.
 */
package com.syderia.location.ui.change.dialog

import androidx.core.util.Supplier

// The current city / province the picker highlights.
typealias CitySupplier = Supplier<String>
typealias ProvinceSupplier = Supplier<String>

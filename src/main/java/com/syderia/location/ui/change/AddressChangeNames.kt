/*
 * Gives the address change page's listener types its own names; each alias is the same type, so
 * either name can be used.
 */
package com.syderia.location.ui.change

// The page's names for its listeners.
typealias PopupSelectCallback = SelectedItemHandler
typealias AddressItemListener = ActivityFieldSupplier
typealias SaveClickListener = ConfirmClickListener
typealias RadioCheckListener = TabCheckedChangeListener
typealias AdapterClickCallback = HistoryItemSelectedLambda
typealias AdapterSelectCallback = FavoriteToggle

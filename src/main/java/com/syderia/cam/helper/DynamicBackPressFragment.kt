/*
 * Declares the back-press hook; returning false leaves the press to the host.
 */
package com.syderia.cam.helper

/**
 * A fragment hosted by the main screen that may consume the back press first (true = consumed).
 */
interface DynamicBackPressFragment {
    fun onInterceptBackPress(): Boolean
}

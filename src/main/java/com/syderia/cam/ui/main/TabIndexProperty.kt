/*
 * Holds one shared reference to the FragmentState.tabIndex property.
 */
package com.syderia.cam.ui.main

import com.syderia.cam.ui.main.state.FragmentState

object TabIndexProperty {
    val instance = FragmentState::tabIndex
}

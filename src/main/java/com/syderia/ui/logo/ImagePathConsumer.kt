/*
 * Stores a picked image path as the logo URL through LogoController.
 */
package com.syderia.ui.logo

import logo.state.LogoController

val ImagePathConsumer = { it: String ->
    LogoController.setLogoUrl(it)
}

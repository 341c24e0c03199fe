package com.syderia.model.state

import androidx.annotation.Keep
import com.syderia.model.LogoInfo
import logo.state.LogoController

/**
 * The editable default reads the logo state once, when each instance is built.
 */
@Keep
data class LogoControlInfo(
    val data: LogoInfo = LogoInfo(),

    val switchType: Int = 1,

    // Follows whether the current logo state is shown
    val editable: Boolean = LogoController.logoState.value.show
)

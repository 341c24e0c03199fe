/*
 * Holds a map control's switch type and whether it is editable.
 */
package com.syderia.model.state

import androidx.annotation.Keep

@Keep
data class MapControlInfo(

    val switchType: Int = 1,

    val editable: Boolean = false
)

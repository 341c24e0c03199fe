/*
 * Callback interface for pushing new custom content or new map settings to whatever implements it.
 */
package com.syderia.widget.base

import com.syderia.model.CustomContentInfo
import com.syderia.model.state.MapControlInfo

interface ContentChangeListener {
    fun updateCustomContent(customContent: CustomContentInfo)
    fun updateMap(map: MapControlInfo)
}

package com.syderia.location.ui.location.model

import androidx.annotation.Keep

/**
 * POI点数据模型
 * 
 * @property name POI点名称
 * @property addr 地址信息
 * @property id POI点ID
 * @property isSelected 是否选中
 * @property hasLabel 是否有标签
 */
@Keep
data class LocationPoi(
    val name: String? = "",
    val addr: String? = "",
    val id: String = "",
    val isSelected: Boolean = false,
    val hasLabel: Boolean = false
)

/*
 * Tells DiffUtil how to compare WatermarkInfo rows: the same item means the same title and icon,
 * and changed contents means different content.
 */
package com.syderia.widget.base

import androidx.recyclerview.widget.DiffUtil
import com.syderia.model.WatermarkInfo

class WatermarkDiffCallback : DiffUtil.ItemCallback<WatermarkInfo>() {
    override fun areItemsTheSame(oldItem: WatermarkInfo, newItem: WatermarkInfo): Boolean =
        oldItem.title == newItem.title && oldItem.iconResId == newItem.iconResId

    override fun areContentsTheSame(oldItem: WatermarkInfo, newItem: WatermarkInfo): Boolean =
        oldItem.content == newItem.content

    /**
     * Every changed row gets this one constant payload, which DiffUtil passes along with the
     * item-changed notification.
     */
    override fun getChangePayload(oldItem: WatermarkInfo, newItem: WatermarkInfo): Any? =
        "PAYLOAD_TEXT"
}

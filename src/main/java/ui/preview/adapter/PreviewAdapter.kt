/*
 * Binds preview items into rows where the selected flag drives the row's selected state, a check
 * mark, an edit label and a dimmed icon. Each bind attaches new click listeners that hold the
 * current item and call back through the nullable onSelect and onEdit hooks, which the host sets.
 */
package ui.preview.adapter

import androidx.recyclerview.widget.DiffUtil
import app.ui.binding2.BadgeRowBinding
import app.watermark.BaseBindingAdapter
import com.syderia.common.ext.setVisible
import com.syderia.ui.preview.model.NorsaVexItem

class PreviewAdapter : BaseBindingAdapter<NorsaVexItem, BadgeRowBinding>(DiffCallback()) {

    var onSelect: ((NorsaVexItem) -> Unit)? = null
    var onEdit: ((NorsaVexItem) -> Unit)? = null

    override fun BadgeRowBinding.bind(item: NorsaVexItem) {
        root.isSelected = item.selected
        ivSelected.setVisible(item.selected)
        tvEdit.setVisible(item.selected)
        rightIcon.alpha = if (item.selected) 0.7f else 1f
        rightIcon.setImageResource(item.previewResId)
        // Listeners are rebuilt on every bind, so a tap always sees the item from the latest bind.
        // Its selected flag decides whether the tap edits or selects.
        rightIcon.setOnClickListener(ImageClickListener(rightIcon, item, this@PreviewAdapter))
        tvEdit.setOnClickListener(EditClickListener(tvEdit, item, this@PreviewAdapter))
    }

    class DiffCallback : DiffUtil.ItemCallback<NorsaVexItem>() {
        override fun areItemsTheSame(oldItem: NorsaVexItem, newItem: NorsaVexItem): Boolean {
            // Identity is the pair of major type and sub type, so two items with the same pair
            // count as the same row.
            return oldItem.majorType == newItem.majorType && oldItem.subType == newItem.subType
        }
        override fun areContentsTheSame(oldItem: NorsaVexItem, newItem: NorsaVexItem): Boolean {
            // Only selection is compared. A change to any other field of the same row will not
            // trigger a rebind.
            return oldItem.selected == newItem.selected
        }
        /**
         * DiffUtil asks for a payload only when items are the same but contents differ, which here
         * means selection changed. Every such change gets this one fixed payload.
         */
        override fun getChangePayload(oldItem: NorsaVexItem, newItem: NorsaVexItem): Any? {
            return "payload_select"
        }
    }
}

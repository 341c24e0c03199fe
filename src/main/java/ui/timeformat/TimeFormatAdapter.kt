/*
 * Lists time formats as radio-style rows. Each row shows item.time rendered by TimeStampFormatter
 * in the item's timeType, plus a selection icon. Items are matched by timeType and treated as
 * equal in content when selected matches. A change that DiffUtil detects carries the
 * payload_selected payload, so only the icon state is updated. Clicks are debounced per row and
 * reported through onItemClickListener with the item at the holder's current position.
 */
package ui.timeformat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.LinearImageTextBinding
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.syderia.common.util.TimeStampFormatter
import com.syderia.ui.time.state.TimeFormatItem
import com.xaldxs.timegps.camera.R

class TimeFormatAdapter : ListAdapter<TimeFormatItem, TimeFormatAdapter.TimeFormatViewHolder>(
    TimeFormatDiffCallback()
) {

    /**
     * When this is null, clicks still pass the debounce but nothing is notified.
     */
    var onItemClickListener: ((TimeFormatItem) -> Unit)? = null

    override fun onBindViewHolder(holder: TimeFormatViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.labelText.text = TimeStampFormatter.formatTime(item.timeType, item.time)
        // The item's selected flag is mirrored into the icon view's selected state, which the
        // payload bind also updates.
        holder.binding.iconImage.isSelected = item.selected
        val rootLayout = holder.binding.rootLayout
        // Each full bind replaces the earlier listener. The closure keeps the holder, not the
        // bound position.
        rootLayout.setOnClickListener {
            // Ignore repeated clicks within 300 ms, unless the view is checkable
            val currentTimeMillis = System.currentTimeMillis()
            // getSingleClickTime and setSingleClickTime read and write the last accepted click
            // time for rootLayout. Taps at 1000 and 1200 ms: the second is dropped because 200 is
            // not over 300. A tap at 1400 is then accepted, since it is measured from 1000 and
            // gives 400.
            if (currentTimeMillis - rootLayout.getSingleClickTime() > 300L || rootLayout is Checkable) {
                rootLayout.setSingleClickTime(currentTimeMillis)
                // The item is looked up from the holder's position at click time, so a row that
                // a list change moved without rebinding still gives its own item.
                onItemClickListener?.invoke(getItem(holder.layoutPosition))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeFormatViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_time_format_item, parent, false)
        // Bind the item layout's child views; fail when one of them is missing
        var missingId = R.id.divider_line
        // The divider is looked up only so that it can be passed into the binding.
        val dividerLine = ViewBindings.findChildViewById<View>(view, R.id.divider_line)
        if (dividerLine != null) {
            missingId = R.id.iv_radio_button
            val iconImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_radio_button)
            if (iconImage != null) {
                missingId = R.id.tv_title
                val labelText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                if (labelText != null) {
                    // The cast needs the inflated root to be a LinearLayout.
                    return TimeFormatViewHolder(
                        LinearImageTextBinding(view as LinearLayout, dividerLine, iconImage, labelText)
                    )
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    class TimeFormatDiffCallback : DiffUtil.ItemCallback<TimeFormatItem>() {
        override fun areItemsTheSame(oldItem: TimeFormatItem, newItem: TimeFormatItem): Boolean {
            // timeType is the identity, so two items with the same timeType are treated as the
            // same row.
            return oldItem.timeType == newItem.timeType
        }

        override fun areContentsTheSame(oldItem: TimeFormatItem, newItem: TimeFormatItem): Boolean {
            // Only selected is compared, so a difference in selected alone decides that the row
            // changed.
            return oldItem.selected == newItem.selected
        }

        override fun getChangePayload(oldItem: TimeFormatItem, newItem: TimeFormatItem): Any {
            // DiffUtil calls this only for items that match but differ in content. The fixed value
            // lets the payload bind touch only the icon.
            return "payload_selected"
        }
    }

    override fun onBindViewHolder(
        holder: TimeFormatViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Any other first payload, or none, falls back to the full bind.
        if (payloads.isNotEmpty() && payloads[0] == "payload_selected") {
            val item = getItem(position)
            holder.binding.iconImage.isSelected = item.selected
        } else {
            onBindViewHolder(holder, position)
        }
    }
    /**
     * rootLayout, the binding's root, becomes the holder's itemView.
     */
    class TimeFormatViewHolder(val binding: LinearImageTextBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)
}

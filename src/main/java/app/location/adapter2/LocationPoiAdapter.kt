/*
 * Shows POI rows in a RecyclerView, each bound from a LocationPoi. The diff callback matches rows
 * by id and counts only a change in isSelected as a content change. That change comes back as a
 * payload, so the payload bind only toggles the select icon. A full bind sets the text, label and
 * icon, and attaches a click listener that passes the item to onItemClick.
 */
package app.location.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.layout.binding.RadiusLabelBinding
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.syderia.common.ext.setVisible
import com.syderia.location.ui.location.model.LocationPoi

class LocationPoiAdapter :
    ListAdapter<LocationPoi, LocationPoiAdapter.PoiViewHolder>(PoiDiffCallback()) {

    /**
     * Stays null until the page assigns it; while null, accepted clicks do nothing.
     */
    var onItemClick: ((LocationPoi) -> Unit)? = null
    class PoiDiffCallback : DiffUtil.ItemCallback<LocationPoi>() {
        override fun areItemsTheSame(oldItem: LocationPoi, newItem: LocationPoi) = oldItem.id == newItem.id
        // Only the selection state is compared, so a change is delivered as the select payload
        override fun areContentsTheSame(oldItem: LocationPoi, newItem: LocationPoi) =
            oldItem.isSelected == newItem.isSelected
        /**
         * The same payload string is returned whatever differs, and the payload overload below
         * checks for exactly this value.
         */
        override fun getChangePayload(oldItem: LocationPoi, newItem: LocationPoi) = "payload_select"
    }

    class PoiViewHolder(val mBinding: RadiusLabelBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiViewHolder {
        return PoiViewHolder(
            RadiusLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: PoiViewHolder, position: Int) {
        val item = getItem(position)
        holder.mBinding.tvLocationName.text = item.name
        holder.mBinding.tvLocationDetail.text = item.addr
        holder.mBinding.tvLabel.setVisible(item.hasLabel)
        holder.mBinding.ivSelect.isVisible = item.isSelected
        // The listener keeps the item from this full bind, and payload binds do not replace it.
        // Example: if the last stored click time is 1000 ms, a click at 1200 ms is dropped (200 is
        // not over 300) unless the view is Checkable, and a click at 1400 ms passes and stores
        // 1400.
        holder.mBinding.contentLayout.setOnClickListener {
            val curr = System.currentTimeMillis()
            val last = holder.mBinding.contentLayout.getSingleClickTime()
            if (curr - last > 300 || it is Checkable) {
                it.setSingleClickTime(curr)
                onItemClick?.invoke(item)
            }
        }
    }

    override fun onBindViewHolder(
        holder: PoiViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked, so any other first payload leaves the row as it was;
        // an empty list falls back to the full bind.
        if (payloads.isNotEmpty()) {
            if (payloads[0] == "payload_select") {
                holder.mBinding.ivSelect.isVisible = getItem(position).isSelected
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }
}

/*
 * Shows address levels as icon-and-label rows, where the icon is visible only on the selected row,
 * and reports row clicks through onItemClick. ListAdapter diffs each submitted list with
 * AddressLevelDiffCallback. Rows match by title. A matched row whose selection flag changed gets
 * the select payload, so the payload bind path only toggles the icon instead of rebinding the
 * label and click listener. Clicks on the same row view that come within 300 ms of the last
 * accepted click are dropped.
 */
package address.level.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.layout.binding.IconTextBinding

import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.syderia.common.ext.setVisible
import com.syderia.location.ui.level.model.AddressLevelItemInfo

class AddressLevelAdapter :
    ListAdapter<AddressLevelItemInfo, AddressLevelAdapter.AddressLevelViewHolder>(
        AddressLevelDiffCallback()
    ) {

    /**
     * When this is null, accepted clicks still record their time but nobody is notified.
     */
    var onItemClick: ((AddressLevelItemInfo) -> Unit)? = null

    override fun onBindViewHolder(holder: AddressLevelViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            label.text = item.title
            icon.setVisible(item.isSelected)
        }
        val root = holder.binding.root
        // The listener keeps the item captured at this full bind, and payload binds do not replace
        // it.
        root.setOnClickListener {
            // Ignore repeated clicks within 300 ms
            val currentClickTime = System.currentTimeMillis()
            // Checkable views skip the time window. For example, if the last accepted click was at
            // 1000 ms, a click at 1200 ms gives 200, which is not over 300, so it is dropped; a
            // click at 1301 ms passes.
            if (currentClickTime - getSingleClickTime(root) > 300L || root is Checkable) {
                // The time is stored only for accepted clicks, so the window counts from the last
                // click that went through, not from the last tap.
                setSingleClickTime(root, currentClickTime)
                onItemClick?.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressLevelViewHolder {
        val binding = IconTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressLevelViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: AddressLevelViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        // Only the first payload is examined and an unknown payload does nothing. An empty payload
        // list falls back to the full bind.
        if (payloads.isNotEmpty()) {
            payloads[0].let { payload ->
                if (payload == PAYLOAD_SELECT_STATE) {
                    val item = getItem(position)
                    holder.binding.icon.setVisible(item.isSelected)
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }


    class AddressLevelViewHolder(val binding: IconTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    class AddressLevelDiffCallback : DiffUtil.ItemCallback<AddressLevelItemInfo>() {
        override fun areItemsTheSame(
            oldItem: AddressLevelItemInfo, newItem: AddressLevelItemInfo
        ): Boolean {
            // Title is the identity, so two rows with the same title are treated as the same item.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: AddressLevelItemInfo, newItem: AddressLevelItemInfo
        ): Boolean {
            // Only isSelected is compared, so differences in any other property do not count as a
            // content change.
            return oldItem.isSelected == newItem.isSelected
        }

        override fun getChangePayload(
            oldItem: AddressLevelItemInfo, newItem: AddressLevelItemInfo
        ): Any? {
            // DiffUtil asks for this only for matched items whose contents differ, which here
            // means isSelected changed.
            return PAYLOAD_SELECT_STATE
        }

    }

    companion object {
        private const val PAYLOAD_SELECT_STATE = "payload_select"
    }
}

/*
 * Shows a list of map address entries, binding each MapAddressBean's text, distance and state into
 * a row and passing taps back to the owner through nullable callbacks. Row state is worked out at
 * bind time: the check mark compares the entry's uid with uidSupplier, and the favorite icon
 * depends on what mViewModel returns. Taps go through AddressRowClickListener or
 * AddressCollectionClickListener, which read this adapter's currentList and call onItemClick or
 * onCollectionClick.
 */
package app.location.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.setVisible
import com.syderia.location.ui.change.ActivityFieldSupplier
import com.syderia.location.ui.change.viewmodel.AddressChangeViewModel
import com.xaldxs.timegps.camera.R
import databinding.AdapterMapAddressBinding
import app.location.model.MapAddressBean

class AddressAdapter(val uidSupplier: ActivityFieldSupplier, val mViewModel: AddressChangeViewModel) :
    ListAdapter<MapAddressBean, RecyclerView.ViewHolder>(AddressDiffCallback()) {

    /**
     * Called with the tapped row's entry; while it is null, a row tap only records the click time.
     */
    var onItemClick: ((MapAddressBean) -> Unit)? = null
    var onCollectionClick: ((MapAddressBean) -> Unit)? = null

    // The page's name for onCollectionClick.
    var onCollectItemClick: ((MapAddressBean) -> Unit)?
        get() = onCollectionClick
        set(value) {
            onCollectionClick = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = AdapterMapAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds AddressViewHolder.
        val vh = holder as AddressViewHolder
        val data = getItem(position)

        with(vh.mBinding) {
            tvAddress.text = data.address
            tvAddressDesc.text = data.addressDesc
            // The distance text is always set, even when the check below hides it.
            tvDistance.text = ToastUtils.getFormattedString(R.string.str_distance, data.distance)

            // A distance of 0 or less hides both the distance text and its separator line.
            tvDistance.setVisible(data.distance > 0)
            viewLine.setVisible(data.distance > 0)
            // An entry with an empty uid never shows the check mark, even when uidSupplier returns
            // an empty value too.
            ivChecked.setVisible(data.uid.isNotEmpty() && data.uid == uidSupplier.get())
            // Entries without a uid get no favorite icon, so they cannot be tapped to collect.
            ivCollection.setVisible(data.uid.isNotEmpty())

            // A non-empty id from findFavoriteId means the entry is already a favorite.
            if (mViewModel.findFavoriteId(data.uid).isNotEmpty()) {//选中
                ivCollection.setImageResource(R.drawable.ic_collection_selected)
            } else {//未选中
                ivCollection.setImageResource(R.drawable.ic_collection_default)
            }
            // The position is read from the holder at click time; the listener reads currentList at
            // that index.
            ivCollection.setOnClickListener { v ->
                val pos = vh.layoutPosition
                if (pos != RecyclerView.NO_POSITION) AddressCollectionClickListener(ivCollection, this@AddressAdapter, pos).onClick(v)
            }
            root.setOnClickListener { v ->
                val pos = vh.layoutPosition
                if (pos != RecyclerView.NO_POSITION) AddressRowClickListener(root, this@AddressAdapter, pos).onClick(v)
            }
        }
    }

    class AddressViewHolder(val mBinding: AdapterMapAddressBinding) : RecyclerView.ViewHolder(mBinding.root)

    class AddressDiffCallback : DiffUtil.ItemCallback<MapAddressBean>() {
        override fun areItemsTheSame(oldItem: MapAddressBean, newItem: MapAddressBean): Boolean {
            // Items count as the same only when fully equal, so an entry whose fields change is
            // treated as removed and re-added rather than updated in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MapAddressBean, newItem: MapAddressBean): Boolean {
            return oldItem == newItem
        }
    }
}

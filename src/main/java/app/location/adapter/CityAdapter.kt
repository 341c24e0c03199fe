/*
 * Lists CityInfo entries and marks the one matching the current city. Each row shows a name chosen
 * from the entry, and the row whose name equals curCitySupplier's value gets a check mark and the
 * primary text color. Taps go through CityClickListener, which reads currentList at the tapped
 * position and calls onItemClick.
 */
package app.location.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import com.syderia.common.ext.setVisible
import com.syderia.location.ui.change.dialog.CitySupplier
import com.xaldxs.timegps.camera.R
import databinding.AdapterCityBinding
import app.location.model.CityInfo

class CityAdapter(val curCitySupplier: CitySupplier) :
    ListAdapter<CityInfo, RecyclerView.ViewHolder>(CityDiffCallback()) {

    var onItemClick: ((CityInfo) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = AdapterCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CityViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds CityViewHolder.
        val vh = holder as CityViewHolder
        val data = getItem(position)

        with (vh.mBinding) {
            // When the province equals the city, the area is shown instead. For example, pro "A",
            // city "A", area "B" shows "B", while pro "A", city "C" shows "C".
            val text = if (data.pro == data.city) data.area else data.city
            tvCity.text = text
            // The match uses the displayed text, so curCitySupplier must return the name in that
            // same form, or no row is marked.
            ivChecked.setVisible(curCitySupplier.get() == text)
            if (curCitySupplier.get() == text) {
                tvCity.setTextColor(ContextCompat.getColor(AppContextHolder.CONTEXT, R.color.colorPrimary))
            } else {
                // The color must be reset here because holders are reused and may still carry the
                // primary color from an earlier row.
                tvCity.setTextColor(ContextCompat.getColor(AppContextHolder.CONTEXT, R.color.color_333333))
            }
            // The position is read from the holder when clicked; the listener reads currentList at
            // that index.
            root.setOnClickListener { v ->
                val pos = vh.layoutPosition
                if (pos != RecyclerView.NO_POSITION) {
                    CityClickListener(root, this@CityAdapter, pos).onClick(v)
                }
            }
        }
    }

    class CityViewHolder(val mBinding: AdapterCityBinding): RecyclerView.ViewHolder(mBinding.root)

    class CityDiffCallback: DiffUtil.ItemCallback<CityInfo>() {
        override fun areItemsTheSame(oldItem: CityInfo, newItem: CityInfo): Boolean {
            // Items count as the same only when fully equal, so a changed entry is treated as
            // removed and re-added.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CityInfo, newItem: CityInfo): Boolean {
            return oldItem == newItem
        }
    }

}

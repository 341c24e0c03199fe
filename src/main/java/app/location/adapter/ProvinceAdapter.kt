/*
 * RecyclerView list adapter for province name strings. It highlights the row equal to the
 * supplier's current name and sends row clicks through ProvinceClickListener to
 * itemSelectedListener. The highlight is chosen at bind time, so a change of current province
 * appears only once rows are rebound. The diff treats equal strings as the same item with
 * unchanged content.
 */
package app.location.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.util.Supplier
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import binding.AdapterProvinceBinding
import com.syderia.common.ext.setVisible
import com.syderia.location.ui.change.dialog.ProvinceSupplier
import com.xaldxs.timegps.camera.R

class ProvinceAdapter(curProvinceSupplier: ProvinceSupplier) :
    ListAdapter<String, ProvinceAdapter.ProvinceViewHolder>(ProvinceDiffCallback()) {

    /**
     * Receives the clicked province name; while null, clicks are still debounced but have no
     * effect.
     */
    var itemSelectedListener: ((String) -> Unit)? = null

    /**
     * Read on every bind to decide which row is highlighted.
     */
    val curProvinceSupplier: Supplier<String> = curProvinceSupplier

    // Public so that the click listener can read the clicked item
    public override fun getItem(position: Int): String = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProvinceViewHolder {
        val binding =
            AdapterProvinceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProvinceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProvinceViewHolder, position: Int) {
        val binding = holder.mBinding
        val province = getItem(position)
        binding.firstText.text = province
        // The current row gets the line and a light background. Other rows reset both, because
        // holders are reused across positions.
        if (curProvinceSupplier.get() == province) {
            binding.viewLine.setVisible(true)
            binding.contentLayout.setBackgroundColor(
                ContextCompat.getColor(AppContextHolder.context, R.color.color_F8F8F8)
            )
        } else {
            binding.viewLine.setVisible(false)
            binding.contentLayout.setBackgroundColor(Color.TRANSPARENT)
        }
        // The holder's current position is read at click time, so rows shifted by a list update
        // without a rebind still report the right item.
        binding.root.setOnClickListener { view ->
            val clickedPosition = holder.layoutPosition
            // A holder without a layout position no longer maps to an item, so the click is
            // dropped.
            if (clickedPosition != RecyclerView.NO_POSITION) {
                // A new listener is built per click, so the debounce time lives on the row view,
                // not the listener.
                ProvinceClickListener(binding.root, this, clickedPosition).onClick(view)
            }
        }
    }

    class ProvinceViewHolder(val mBinding: AdapterProvinceBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    class ProvinceDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            return oldItem == newItem
        }
    }
}

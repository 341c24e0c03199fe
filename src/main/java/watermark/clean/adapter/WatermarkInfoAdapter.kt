/*
 * Binds WatermarkInfo items into ValuePairBinding rows, using a DiffUtil callback supplied by the
 * caller. A full bind sets both texts. A payload bind can refresh just the content text.
 */
package watermark.clean.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ValuePairBinding
import com.syderia.common.ext.gone
import com.syderia.common.ext.visible
import com.syderia.model.WatermarkInfo

class WatermarkInfoAdapter(callback: DiffUtil.ItemCallback<WatermarkInfo>) :
    ListAdapter<WatermarkInfo, WatermarkInfoAdapter.InfoViewHolder>(callback) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        val binding =
            ValuePairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) =
        holder.run {
            val item = getItem(position)
            binding.secondText.apply {
                // A null or empty title hides the second text. Otherwise visibility is set
                // explicitly, because a recycled holder may still be hidden from an earlier item.
                if (item.title.isNullOrEmpty()) {
                    gone()
                } else {
                    visible()
                    text = item.title
                }
            }
            binding.firstText.text = item.content
        }

    class InfoViewHolder(val binding: ValuePairBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int, payloads: MutableList<Any>) {
        /**
         * With no payloads, a full rebind is done. Otherwise only the first payload is checked,
         * and any value other than "PAYLOAD_TEXT" leaves the row untouched.
         */
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Partial update: only the content text is refreshed
        when (payloads.first()) {
            "PAYLOAD_TEXT" -> {
                val item = getItem(position)
                val firstText = holder.binding.firstText
                firstText.text = item.content
            }
        }
    }

}

/*
 * Binds WatermarkInfo items to rows with two text fields in a RecyclerView, using the DiffUtil
 * callback the caller passes in. A full bind sets both texts and hides the title text when the
 * title is missing. A partial bind carrying the PAYLOAD_TEXT payload refreshes only the content
 * text. Any bind without payloads falls back to the full bind.
 */
package app.watermark.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.NamePairBinding
import com.syderia.common.ext.gone
import com.syderia.common.ext.visible
import com.syderia.model.WatermarkInfo
import com.xaldxs.timegps.camera.R

class WatermarkInfoAdapter(
    diffCallback: DiffUtil.ItemCallback<WatermarkInfo>,
) : ListAdapter<WatermarkInfo, WatermarkInfoAdapter.WatermarkInfoViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WatermarkInfoViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_watermark_info_8, parent, false)
        val binding = NamePairBinding.bind(itemView)
        return WatermarkInfoViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: WatermarkInfoViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // A null or empty title hides secondText, so a title of "" gives a row that shows only its
        // content; a recycled row that was hidden is made visible again in the else branch.
        if (item.title.isNullOrEmpty()) {
            holder.binding.secondText.gone()
        } else {
            with(holder.binding.secondText) {
                visible()
                text = item.title
            }
        }
        holder.binding.firstText.text = item.content
    }

    override fun onBindViewHolder(
        holder: WatermarkInfoViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isNotEmpty()) {
            // Partial update: only the content text changed
            if (payloads.first() == "PAYLOAD_TEXT") {
                val item = getItem(position)
                holder.binding.firstText.text = item.content
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Keeps the row binding so each bind reaches the text views without looking them up again.
     */
    class WatermarkInfoViewHolder(
        val binding: NamePairBinding
    ) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows WatermarkInfo items as title and content pairs, with each row inflated from one layout and
 * the supplied DiffUtil callback deciding which rows change. A full bind sets both texts. A bind
 * that carries payloads goes through the three-argument overload, which can update just the
 * content. Rows with a null or empty title hide the title view.
 */
package infoadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.HintPairBinding
import com.syderia.common.ext.gone
import com.syderia.common.ext.visible
import com.syderia.model.WatermarkInfo
import com.xaldxs.timegps.camera.R

class WatermarkInfoAdapter(callback: DiffUtil.ItemCallback<WatermarkInfo>) :
    ListAdapter<WatermarkInfo, WatermarkInfoAdapter.WatermarkInfoViewHolder>(callback) {

    override fun onBindViewHolder(
        holder: WatermarkInfoViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        val title = item.title
        // Holders are recycled, so a row hidden here by gone() must be made visible again in the
        // else branch.
        if (title.isNullOrEmpty()) {
            holder.mBinding.tvTitle.gone()
        } else {
            holder.mBinding.tvTitle.visible()
            holder.mBinding.tvTitle.text = item.title
        }
        holder.mBinding.firstText.text = item.content
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WatermarkInfoViewHolder {
        val binding = HintPairBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_watermark_info_6, parent, false
            )
        )
        return WatermarkInfoViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: WatermarkInfoViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Only the first payload is examined. When it equals PAYLOAD_TEXT, just the content text
        // is rewritten and the title is left as it was.
        if (payloads.isNotEmpty()) {
            val firstPayload = payloads.first()
            // Only the content text changed
            if (firstPayload == "PAYLOAD_TEXT") {
                val item = getItem(position)
                holder.mBinding.firstText.text = item.content
            }
        } else {
            // An empty payload list means a full rebind, so the work goes to the two-argument
            // overload.
            onBindViewHolder(holder, position)
        }
    }

    class WatermarkInfoViewHolder(val mBinding: HintPairBinding) :
        RecyclerView.ViewHolder(mBinding.root)
}

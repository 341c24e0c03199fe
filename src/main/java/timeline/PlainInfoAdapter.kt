/*
 * Binds WatermarkInfo items into StatPairBinding rows through a ListAdapter that diffs lists with
 * WatermarkDiffCallback. The two-argument bind fills the title and the content, and hides the
 * title when it is missing. The payload bind refreshes only the content for PAYLOAD_TEXT, which
 * leaves the title and its visibility as they were, and uses the full bind when the payload list
 * is empty.
 */
package timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syderia.common.ext.gone
import com.syderia.common.ext.visible
import com.syderia.model.WatermarkInfo
import com.syderia.widget.base.WatermarkDiffCallback
import app.ui.binding2.StatPairBinding

class PlainInfoAdapter :
    ListAdapter<WatermarkInfo, PlainInfoAdapter.PlainInfoViewHolder>(WatermarkDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): PlainInfoViewHolder {
        val binding = StatPairBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PlainInfoViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PlainInfoViewHolder, position: Int
    ) {
        val item = getItem(position)
        // A null title and an empty title both hide tvTitle. The else branch calls visible() again
        // so that a reused holder does not keep a hidden title.
        if (item.title.isNullOrEmpty()) {
            holder.mBinding.tvTitle.gone()
        } else {
            holder.mBinding.tvTitle.visible()
            holder.mBinding.tvTitle.text = item.title
        }
        holder.mBinding.tvInfo.text = item.content
    }


    // 增量更新：收到 PAYLOAD_TEXT 时只更新文本内容
    override fun onBindViewHolder(
        holder: PlainInfoViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // RecyclerView may merge several change payloads into this list, and only the first
            // entry is compared here.
            if (payloads.first() == "PAYLOAD_TEXT") {
                val item = getItem(position)
                holder.mBinding.tvInfo.text = item.content
            }
        } else {
            // 没有 payload 时执行全量更新
            onBindViewHolder(holder, position)
        }
    }


    class PlainInfoViewHolder(val mBinding: StatPairBinding) : RecyclerView.ViewHolder(mBinding.root)
}

/*
 * Shows WatermarkInfo items as title and content rows inflated from LabelPairBinding, while
 * ListAdapter diffs each submitted list with WatermarkDiffCallback. A full bind sets both text
 * views. The payload overload rewrites only tvInfo when the first payload equals PAYLOAD_TEXT, and
 * falls back to the full bind when no payloads arrive.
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
import app.ui.binding2.LabelPairBinding

class DotAdapter :
    ListAdapter<WatermarkInfo, DotAdapter.DotViewHolder>(WatermarkDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): DotViewHolder {
        // Passing parent with attachToParent false lets the row take its layout params from the
        // RecyclerView without being added to it, since RecyclerView attaches rows itself.
        val binding = LabelPairBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DotViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: DotViewHolder, position: Int
    ) {
        val item = getItem(position)
        // Both branches set visibility because a recycled holder may still have tvTitle gone from
        // an earlier item with a null or empty title.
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
        holder: DotViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind was requested, so only the non-empty case
        // takes the text-only path.
        if (payloads.isNotEmpty()) {
            if (payloads.first() == "PAYLOAD_TEXT") {
                val item = getItem(position)
                holder.mBinding.tvInfo.text = item.content
            }
        } else {
            // 没有 payload 时执行全量更新
            onBindViewHolder(holder, position)
        }
    }


    class DotViewHolder(val mBinding: LabelPairBinding) : RecyclerView.ViewHolder(mBinding.root)
}

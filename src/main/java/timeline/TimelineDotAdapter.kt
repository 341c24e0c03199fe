/*
 * Lists WatermarkInfo items as timeline rows from TitledRowBinding, with ListAdapter diffing
 * through WatermarkDiffCallback. Besides the title and content, the full bind picks which of
 * tvTimeline1 and tvTimeline2 to show from the row's position in currentList, so that the first
 * and last rows differ from the middle ones. The payload bind changes only tvInfo for PAYLOAD_TEXT
 * and leaves both timeline views unchanged.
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
import app.ui.binding2.TitledRowBinding

class TimelineDotAdapter :
    ListAdapter<WatermarkInfo, TimelineDotAdapter.TimelineDotViewHolder>(WatermarkDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): TimelineDotViewHolder {
        val binding = TitledRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TimelineDotViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: TimelineDotViewHolder, position: Int
    ) {
        val item = getItem(position)
        if (item.title.isNullOrEmpty()) {
            holder.mBinding.tvTitle.gone()
        } else {
            holder.mBinding.tvTitle.visible()
            holder.mBinding.tvTitle.text = item.title
        }
        holder.mBinding.tvInfo.text = item.content
        // 处理时间线显示
        with(holder.mBinding)
        {
            // Take a list of three items as an example. Position 0 shows only tvTimeline2,
            // position 2 shows only tvTimeline1, and position 1 shows both.
            when (position) {
                0 -> {
                    tvTimeline1.gone()
                    tvTimeline2.visible()
                }

                // With a single item, position 0 also equals size - 1, but when takes the first
                // branch that matches, so that lone row gets the position 0 treatment.
                currentList.size - 1 -> {
                    tvTimeline1.visible()
                    tvTimeline2.gone()
                }

                else -> {
                    tvTimeline1.visible()
                    tvTimeline2.visible()
                }
            }
        }
    }


    // 增量更新：收到 PAYLOAD_TEXT 时只更新文本内容
    override fun onBindViewHolder(
        holder: TimelineDotViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // This path skips the when block, so tvTimeline1 and tvTimeline2 keep whatever the
            // last full bind set for this holder.
            if (payloads.first() == "PAYLOAD_TEXT") {
                val item = getItem(position)
                holder.mBinding.tvInfo.text = item.content
            }
        } else {
            // 没有 payload 时执行全量更新
            onBindViewHolder(holder, position)
        }
    }


    class TimelineDotViewHolder(val mBinding: TitledRowBinding) :
        RecyclerView.ViewHolder(mBinding.root)
}

/*
 * Builds a fixed list of 32 watermark previews. There are four entries, subTypes 0 to 3, for each
 * majorType from 0 to 7, and each entry carries its preview drawable. NorsaVexViewModel filters
 * this list by majorType to fill one category page. It marks an entry as selected by matching its
 * majorType and subType against the current watermark setting.
 */
package braravio

import com.syderia.ui.preview.model.NorsaVexItem
import com.xaldxs.timegps.camera.R

/**
 * 水印预览目录类
 * 提供八大类预览数据，每类4个
 */
class NorsaVexCatalog {

    /**
     * The (majorType, subType) pairs must stay unique, because selection matches on both fields
     * and a repeated pair would mark two entries. Filtering keeps the list order, so within each
     * category the entries show in subType order 0, 1, 2, 3. For example, filtering on majorType 4
     * yields the four festival previews, and a majorType outside 0 to 7 yields an empty list.
     */
    val previewItems: List<NorsaVexItem> = listOf(
        // 通用类 (majorType=0)
        NorsaVexItem(0, 0, R.drawable.ic_watermark_common_preview_1),
        NorsaVexItem(0, 1, R.drawable.ic_watermark_common_preview_2),
        NorsaVexItem(0, 2, R.drawable.ic_watermark_common_preview_3),
        NorsaVexItem(0, 3, R.drawable.ic_watermark_common_preview_4),

        // 上下班类 (majorType=1)
        NorsaVexItem(1, 0, R.drawable.ic_watermark_clock_in_preview_1),
        NorsaVexItem(1, 1, R.drawable.ic_watermark_clock_in_preview_2),
        NorsaVexItem(1, 2, R.drawable.ic_watermark_clock_in_preview_3),
        NorsaVexItem(1, 3, R.drawable.ic_watermark_clock_in_preview_4),

        // 工作类 (majorType=2)
        NorsaVexItem(2, 0, R.drawable.ic_watermark_work_preview_1),
        NorsaVexItem(2, 1, R.drawable.ic_watermark_work_preview_2),
        NorsaVexItem(2, 2, R.drawable.ic_watermark_work_preview_3),
        NorsaVexItem(2, 3, R.drawable.ic_watermark_work_preview_4),

        // 工程类 (majorType=3)
        NorsaVexItem(3, 0, R.drawable.ic_watermark_project_preview_1),
        NorsaVexItem(3, 1, R.drawable.ic_watermark_project_preview_2),
        NorsaVexItem(3, 2, R.drawable.ic_watermark_project_preview_3),
        NorsaVexItem(3, 3, R.drawable.ic_watermark_project_preview_4),

        // 节日类 (majorType=4)
        NorsaVexItem(4, 0, R.drawable.ic_watermark_festival_preview_1),
        NorsaVexItem(4, 1, R.drawable.ic_watermark_festival_preview_2),
        NorsaVexItem(4, 2, R.drawable.ic_watermark_festival_preview_3),
        NorsaVexItem(4, 3, R.drawable.ic_watermark_festival_preview_4),

        // 卫生保洁类 (majorType=5)
        NorsaVexItem(5, 0, R.drawable.ic_watermark_clean_preview_1),
        NorsaVexItem(5, 1, R.drawable.ic_watermark_clean_preview_2),
        NorsaVexItem(5, 2, R.drawable.ic_watermark_clean_preview_3),
        NorsaVexItem(5, 3, R.drawable.ic_watermark_clean_preview_4),

        // 巡检工单类 (majorType=6)
        NorsaVexItem(6, 0, R.drawable.ic_watermark_inspection_preview_1),
        NorsaVexItem(6, 1, R.drawable.ic_watermark_inspection_preview_2),
        NorsaVexItem(6, 2, R.drawable.ic_watermark_inspection_preview_3),
        NorsaVexItem(6, 3, R.drawable.ic_watermark_inspection_preview_4),

        // 其他类 (majorType=7)
        NorsaVexItem(7, 0, R.drawable.ic_watermark_other_preview_1),
        NorsaVexItem(7, 1, R.drawable.ic_watermark_other_preview_2),
        NorsaVexItem(7, 2, R.drawable.ic_watermark_other_preview_3),
        NorsaVexItem(7, 3, R.drawable.ic_watermark_other_preview_4),
    )
}

package app.placeholder

import com.syderia.cam.ui.guide.model.GuideModel
import com.xaldxs.timegps.camera.R
import appcontext.AppContextHolder

/**
 * Empty object with no state or behaviour; GuideViewModel creates it lazily.
 */
class EmptyViewModel {
    /** The guide pages: three watermark kinds with their preview images and a line each. */
    fun initData(): List<GuideModel> {
        val context = AppContextHolder.context
        return listOf(
            GuideModel(R.drawable.ic_watermark_common_preview_1, R.drawable.ic_watermark_common_preview_2,
                R.drawable.ic_watermark_common_preview_3, context.getString(R.string.guide_desc_1)),
            GuideModel(R.drawable.ic_watermark_clock_in_preview_1, R.drawable.ic_watermark_clock_in_preview_2,
                R.drawable.ic_watermark_clock_in_preview_3, context.getString(R.string.guide_desc_2)),
            GuideModel(R.drawable.ic_watermark_clean_preview_1, R.drawable.ic_watermark_clean_preview_2,
                R.drawable.ic_watermark_clean_preview_3, context.getString(R.string.guide_desc_3)),
        )
    }
}

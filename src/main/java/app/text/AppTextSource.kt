/*
 * Maps 1, 2 and 3 to three fixed string resources, read on each call; any other index yields empty
 * text.
 */
package app.text

import com.syderia.common.ext.getStringRes
import com.xaldxs.timegps.camera.R

object AppTextSource {
    @JvmStatic
    fun getText(index: Int): String {
        return when (index) {
            1 -> R.string.app_name.getStringRes()
            2 -> R.string.bottom_watermark_line_1.getStringRes()
            3 -> R.string.your_name.getStringRes()
            else -> ""
        }
    }
}

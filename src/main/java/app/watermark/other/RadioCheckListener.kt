package app.watermark.other

import com.xaldxs.timegps.camera.R
import common.RowSpaceDecoration

/** Row spacing of the template's item list. */
class RadioCheckListener : RowSpaceDecoration(R.dimen.dp_4)

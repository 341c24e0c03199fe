package app.watermark.inspection

import com.xaldxs.timegps.camera.R
import common.RowSpaceDecoration

/** Row spacing of the template's item list. */
class InspectionItemDecoration3 : RowSpaceDecoration(R.dimen.dp_4)

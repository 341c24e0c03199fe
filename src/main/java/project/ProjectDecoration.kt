package project

import com.xaldxs.timegps.camera.R
import common.RowSpaceDecoration

/** Row spacing of the template's item list. */
class ProjectDecoration : RowSpaceDecoration(R.dimen.dp_4)

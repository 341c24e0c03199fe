package watermark.project.ui

import com.xaldxs.timegps.camera.R
import common.RowSpaceDecoration

/** Row spacing of the template's item list. */
class ProjectItemDecoration : RowSpaceDecoration(R.dimen.dp_4)

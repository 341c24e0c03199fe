/*
 * Inflates its header layout into itself while it is being built, then binds it, so callers can
 * use binding immediately; @JvmOverloads generates the one- and two-argument constructors.
 */
package headerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding2.ProjectHeaderBinding4
import com.xaldxs.timegps.camera.R
import app.watermark.overlay.WatermarkOverlayView

class ProjectHeaderView4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WatermarkOverlayView(context, attrs, defStyleAttr) {

    val binding: ProjectHeaderBinding4

    init {
        LayoutInflater.from(context).inflate(R.layout.item_header_project_4, this)
        binding = ProjectHeaderBinding4.bind(this)
    }
}

/*
 * Shows a project watermark using only what the base class provides: a ProjectHeaderView2 header
 * and a DotAdapter list. No layout is inflated, and rendering is not overridden, so the base class
 * alone turns each UI state into what is shown.
 */
package watermark.project.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.watermark.overlay.WatermarkOverlayView
import com.syderia.model.WatermarkInfo
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.project.model.ProjectModel2
import com.syderia.widget.project.viewmodel.ProjectWatermarkViewModel2
import headerview.ProjectHeaderView2
import timeline.DotAdapter

class ProjectWatermarkView2(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
) : BaseWatermarkView<ProjectModel2>(context, attrs, defStyleAttr) {

    /**
     * Lets the view be built in code with no attributes and no default style.
     */
    constructor(context: Context) : this(context, null, 0)

    /**
     * The adapter takes WatermarkInfo rows.
     */
    override fun createAdapter(): ListAdapter<WatermarkInfo, *> {
        return DotAdapter()
    }

    override fun createHeaderView(context: Context): WatermarkOverlayView {
        return ProjectHeaderView2(context, null, 0)
    }

    override fun getViewModel(): BaseWatermarkViewModel<ProjectModel2> {
        return ViewModelProvider(this).get(ProjectWatermarkViewModel2::class.java)
    }
}

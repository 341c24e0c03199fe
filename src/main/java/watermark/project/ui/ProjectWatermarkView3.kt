/*
 * Shows a project watermark with a ProjectHeaderView3 header above a WatermarkInfoAdapter list.
 * After the base class renders each state, the model's title content is copied into the header's
 * title text.
 */
package watermark.project.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.watermark.overlay.WatermarkOverlayView
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.project.model.ProjectModel3
import com.syderia.widget.project.viewmodel.ProjectWatermarkViewModel3
import headerview.ProjectHeaderView3
import timeline.WatermarkInfoAdapter

class ProjectWatermarkView3(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        BaseWatermarkView<ProjectModel3>(context, attrs, defStyleAttr) {

    /**
     * Builds the view from code with no attributes and no default style.
     */
    constructor(context: Context) : this(context, null, 0)


    override fun createAdapter(): ListAdapter<WatermarkInfo, *> {
        return WatermarkInfoAdapter()
    }

    override fun createHeaderView(context: Context): WatermarkOverlayView {
        return ProjectHeaderView3(context, null, 0)
    }

    /**
     * If the first child is not a ProjectHeaderView3, or its binding is null, the as? cast and
     * null checks skip the title update without failing.
     */
    override fun renderUiState(uiState: WatermarkUiState<ProjectModel3>) {
        super.renderUiState(uiState)
        // The header view is the first child once it has been attached
        (getChildAt(0) as? ProjectHeaderView3)?.binding?.title?.text = uiState.data.title.content
    }

    override fun getViewModel(): BaseWatermarkViewModel<ProjectModel3> {
        return ViewModelProvider(this).get(ProjectWatermarkViewModel3::class.java)
    }
}

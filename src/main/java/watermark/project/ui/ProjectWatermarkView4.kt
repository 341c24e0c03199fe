/*
 * Shows a project watermark with a ProjectHeaderView4 header and a plain info list inside a
 * rounded frame. The constructor inflates the layout, requires the frame and the list, keeps both
 * in a binding, and attaches the base class adapter together with ProjectItemDecoration. Each
 * render lets the base class run first, then hides the whole frame when there are no rows and
 * copies the model's title into the header.
 */
package watermark.project.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.binding2.RadiusFrameOnlyBinding
import app.watermark.overlay.WatermarkOverlayView
import com.syderia.common.widget.radiusview.RadiusFrameLayout
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.base.UnTouchRecyclerView
import com.syderia.widget.project.model.ProjectModel4
import com.syderia.widget.project.viewmodel.ProjectWatermarkViewModel4
import com.xaldxs.timegps.camera.R
import headerview.ProjectHeaderView4
import timeline.PlainInfoAdapter

class ProjectWatermarkView4 @JvmOverloads constructor(context: Context) : BaseWatermarkView<ProjectModel4>(context, null, 0) {


    private val binding: RadiusFrameOnlyBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_watermark_5, this)
        // The frame is required, because renderUiState toggles its visibility.
        val content = ViewBindings.findChildViewById<RadiusFrameLayout>(this, R.id.fl_content)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.fl_content))
        val recyclerView = ViewBindings.findChildViewById<UnTouchRecyclerView>(this, R.id.recycler_view)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.recycler_view))
        binding = RadiusFrameOnlyBinding(this, content, recyclerView)
        recyclerView.adapter = adapter
        // Added only here in the constructor, because repeated addItemDecoration calls would stack
        // decorations.
        recyclerView.addItemDecoration(ProjectItemDecoration())
    }


    override fun createAdapter() = PlainInfoAdapter()

    override fun createHeaderView(context: Context): WatermarkOverlayView {
        return ProjectHeaderView4(context, null, 0)
    }

    override fun renderUiState(uiState: WatermarkUiState<ProjectModel4>) {
        super.renderUiState(uiState)
        // Hiding the frame rather than only the list also removes the rounded background when
        // there are zero rows.
        binding.radiusFrame.visibility = if (uiState.dataList.isNotEmpty()) View.VISIBLE else View.GONE

        (getChildAt(0) as? ProjectHeaderView4)?.binding?.apply {
            // Runs only when the first child is a ProjectHeaderView4 with a non-null binding;
            // otherwise the title is left unchanged.
            title.text = uiState.data.title.content
        }
    }

    /**
     * Repeated calls on this owner return the same ProjectWatermarkViewModel4.
     */
    override fun getViewModel(): BaseWatermarkViewModel<ProjectModel4> {
        return ViewModelProvider(this).get(ProjectWatermarkViewModel4::class.java)
    }
}

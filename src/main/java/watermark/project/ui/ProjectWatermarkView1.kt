/*
 * Shows a project watermark with a rounded title above an info list, plus a ProjectHeaderView1
 * header. The constructor inflates the layout, requires the list and the title view, keeps both in
 * a binding, and attaches the base class adapter to the list. After the base class renders each
 * state, the title shows the model's title content, or a stock construction message when that
 * content is empty.
 */
package watermark.project.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.binding2.RadiusTextViewBinding
import app.watermark.overlay.WatermarkOverlayView
import com.syderia.common.ext.ToastUtils
import com.syderia.common.widget.radiusview.RadiusTextView
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.base.UnTouchRecyclerView
import com.syderia.widget.base.WatermarkDiffCallback
import com.syderia.widget.project.model.ProjectModel1
import com.syderia.widget.project.viewmodel.ProjectWatermarkViewModel1
import com.xaldxs.timegps.camera.R
import headerview.ProjectHeaderView1
import infoadapter.ProjectInfoAdapter

class ProjectWatermarkView1 @JvmOverloads constructor(
        context: Context,
) : BaseWatermarkView<ProjectModel1>(context, null, 0) {

    private val binding: RadiusTextViewBinding

    init {
        // The views must be inflated first, because the lookups below only search this view's
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_watermark_4, this)
        val recyclerView = ViewBindings.findChildViewById<UnTouchRecyclerView>(this, R.id.recycler_view)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.recycler_view))
        // The title is a RadiusTextView, and the binding's radiusText property exposes it to
        // renderUiState.
        val title = ViewBindings.findChildViewById<RadiusTextView>(this, R.id.tv_title)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_title))
        binding = RadiusTextViewBinding(this, recyclerView, title)
        recyclerView.adapter = adapter
    }

    /**
     * WatermarkDiffCallback lets the list adapter compare old and new rows when a new list is
     * submitted.
     */
    override fun createAdapter(): ProjectInfoAdapter = ProjectInfoAdapter(WatermarkDiffCallback())

    override fun createHeaderView(context: Context): WatermarkOverlayView = ProjectHeaderView1(context, null, 0)

    override fun renderUiState(uiState: WatermarkUiState<ProjectModel1>) {
        super.renderUiState(uiState)
        val radiusText = binding.radiusText
        // ifEmpty only replaces a zero-length string; for example, content "" shows the
        // construction_tips text, while " " is shown as it is.
        radiusText.text = uiState.data.title.content.ifEmpty { ToastUtils.getString(R.string.construction_tips) }
    }

    /**
     * This view acts as the ViewModel owner, so the model lives as long as the view's store.
     */
    override fun getViewModel(): BaseWatermarkViewModel<ProjectModel1> {
        return ViewModelProvider(this).get(ProjectWatermarkViewModel1::class.java)
    }
}

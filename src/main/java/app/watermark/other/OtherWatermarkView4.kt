/*
 * Shows a watermark built around a header view and a text list decorated by OtherItemDecoration.
 * The constructor inflates the layout, requires the list and a line view, and attaches the base
 * class adapter plus the decoration. The header comes from createHeaderView. Rendering defers to
 * the base class and then only hides the list when the state has no rows.
 */
package app.watermark.other

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.binding2.RecyclerPanelBinding
import app.watermark.overlay.WatermarkOverlayView
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.base.UnTouchRecyclerView
import com.syderia.widget.other.model.OtherModel4
import com.syderia.widget.other.viewmodel.OtherWatermarkViewModel4
import com.xaldxs.timegps.camera.R
import timeline.WatermarkTextAdapter
import watermark.other.item.HeaderItemView

class OtherWatermarkView4 @JvmOverloads constructor(
        context: Context,
) : BaseWatermarkView<OtherModel4>(context, null, 0) {
    private val binding: RecyclerPanelBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_watermark_other_4, this)
        val recyclerView = ViewBindings.findChildViewById<UnTouchRecyclerView>(this, R.id.recycler_view)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.recycler_view))
        // The line view is looked up as a plain View, because only its presence is needed for the
        // binding.
        val line = ViewBindings.findChildViewById<View>(this, R.id.tv_line)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_line))
        binding = RecyclerPanelBinding(this, recyclerView, line)
        recyclerView.adapter = adapter
        // Runs once in the constructor; each addItemDecoration call adds another decoration, so
        // calling it again would draw the items' decoration twice.
        recyclerView.addItemDecoration(OtherItemDecoration())
    }

    override fun createAdapter() = WatermarkTextAdapter(true)

    /**
     * Supplies HeaderItemView, which fills itself with its own layout when refreshed.
     */
    override fun createHeaderView(context: Context): WatermarkOverlayView {
        return HeaderItemView(context, null, 0)
    }

    override fun renderUiState(uiState: WatermarkUiState<OtherModel4>) {
        super.renderUiState(uiState)
        // With zero rows the list is set to GONE; the header is not affected here.
        binding.recyclerView.visibility = if (uiState.dataList.isNotEmpty()) VISIBLE else GONE
    }

    override fun getViewModel(): BaseWatermarkViewModel<OtherModel4> {
        return ViewModelProvider(this).get(OtherWatermarkViewModel4::class.java)
    }
}

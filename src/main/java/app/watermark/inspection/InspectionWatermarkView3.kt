/*
 * Shows an inspection watermark as a list of text rows inside a rounded frame, with an
 * InspectionHeaderAltView header placed in contentFrame. The layout is inflated at construction
 * and the inherited adapter is attached to the list. The overridden hooks give the base class its
 * adapter, header, header parent and view model. renderUiState lets the base class draw first,
 * then hides the frame when there are no rows.
 */
package app.watermark.inspection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding2.RadiusFrameFrameBinding
import inspection.InspectionHeaderAltView
import app.watermark.overlay.WatermarkOverlayView
import timeline.WatermarkTextAdapter
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.inspection.model.InspectionModel3
import com.syderia.widget.inspection.viewmodel.InspectionWatermarkViewModel3

class InspectionWatermarkView3 @JvmOverloads constructor(
    context: Context
) : BaseWatermarkView<InspectionModel3>(context, null, 0) {

    /**
     * Inflating with this as the parent attaches the layout straight to the view, and because this
     * initializer comes before the init block, binding is ready when init runs.
     */
    private val binding: RadiusFrameFrameBinding =
        RadiusFrameFrameBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(binding) {
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(InspectionItemDecoration3())
        }
    }

    override fun createAdapter(): ListAdapter<WatermarkInfo, *> {
        return WatermarkTextAdapter()
    }

    override fun createHeaderView(context: Context): WatermarkOverlayView? {
        return InspectionHeaderAltView(context, null, 0)
    }

    override fun renderUiState(uiState: WatermarkUiState<InspectionModel3>) {
        super.renderUiState(uiState)
        // An empty dataList hides radiusFrame and any non-empty list shows it again, so the frame
        // follows each new state.
        binding.radiusFrame.isVisible = uiState.dataList.isNotEmpty()
    }

    override fun getHeaderViewParent(): ViewGroup {
        return binding.contentFrame
    }

    override fun getViewModel(): BaseWatermarkViewModel<InspectionModel3> {
        // ViewModelProvider scoped to this view returns the same InspectionWatermarkViewModel3
        // instance on every call for the same owner.
        return ViewModelProvider(this).get(InspectionWatermarkViewModel3::class.java)
    }
}

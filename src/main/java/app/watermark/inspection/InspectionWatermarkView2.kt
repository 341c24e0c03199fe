/*
 * Shows an InspectionModel2 watermark in a LinearRecyclerOnlyBinding layout, with a
 * WorkRecordHeaderView under contentLayout. Its recyclerView uses the inherited adapter plus an
 * InspectionItemDecoration. After the base class renders each ui state, renderUiState reaches into
 * the header's binding to show or hide its three labels and write formatted time into the first
 * two.
 */
package app.watermark.inspection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import com.google.gson.internal.dkdwsyd_2
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.inspection.model.InspectionModel2
import com.syderia.widget.inspection.viewmodel.InspectionWatermarkViewModel2
import app.ui.binding2.LinearRecyclerOnlyBinding
import inspection.WorkRecordHeaderView
import app.watermark.util.isTimeVisible
import app.watermark.util.isWeatherVisible
import app.watermark.overlay.WatermarkOverlayView
import timeline.WatermarkTextAdapter

/**
 *巡检 水印 2
 *
 */
class InspectionWatermarkView2(context: Context) :
    BaseWatermarkView<InspectionModel2>(context, null, 0) {

    val binding: LinearRecyclerOnlyBinding = LinearRecyclerOnlyBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        binding.recyclerView.adapter = adapter
        // The decoration is added once per view instance; any further addItemDecoration call would
        // stack another decoration on the list.
        binding.recyclerView.addItemDecoration(InspectionItemDecoration())
    }

    override fun createAdapter(): ListAdapter<WatermarkInfo, *> {
        return WatermarkTextAdapter()
    }

    override fun createHeaderView(context: Context): WatermarkOverlayView = WorkRecordHeaderView(context, null, 0)

    override fun renderUiState(uiState: WatermarkUiState<InspectionModel2>) {
        super.renderUiState(uiState)
        // The header is expected as contentLayout's first child. When that child is another view
        // type, the method returns after super and leaves the labels untouched.
        val header = binding.contentLayout[0] as? WorkRecordHeaderView ?: return
        val headerBinding = header.binding
        // Both time labels follow the time state's visibility and labelThree follows the weather
        // state. The texts below are still written while the labels are hidden.
        headerBinding.labelOne.isVisible = uiState.time.isTimeVisible()
        headerBinding.labelTwo.isVisible = uiState.time.isTimeVisible()
        headerBinding.labelThree.isVisible = uiState.weather.isWeatherVisible()
        val time = uiState.time.data
        headerBinding.labelOne.text = dkdwsyd_2.dkdwsyc(time, "HH:mm")
        headerBinding.labelTwo.text = dkdwsyd_2.dkdwsyc(time, "yyyy-MM-dd EEEE")

    }

    override fun getHeaderViewParent(): ViewGroup = binding.contentLayout

    override fun getViewModel(): BaseWatermarkViewModel<InspectionModel2> {
        return ViewModelProvider(this).get(InspectionWatermarkViewModel2::class.java)

    }
}

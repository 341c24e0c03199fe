/*
 * Shows an inspection watermark with a time header above a list of text rows, using the same
 * base-class hooks as the other inspection views. The layout is inflated at construction and the
 * inherited adapter is attached to the list. renderUiState lets the base class draw first and
 * hides the list when there are no rows. It then fills the TimeHeaderView at index 0 of
 * radiusLayout with the title, hour, minute and date from the state, so the header must sit first
 * in radiusLayout, the parent that getHeaderViewParent returns.
 */
package app.watermark.inspection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding2.RadiusLinearListBinding
import app.watermark.format.formatTwoDigits
import inspection.TimeHeaderView
import app.watermark.overlay.WatermarkOverlayView
import timeline.WatermarkTextAdapter
import com.google.gson.internal.dkdwsyc
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import app.watermark.util.isTimeVisible
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.inspection.model.InspectionModel4
import com.syderia.widget.inspection.viewmodel.InspectionWatermarkViewModel4
import java.util.Calendar
import java.util.Date

class InspectionWatermarkView4 @JvmOverloads constructor(
    context: Context
) : BaseWatermarkView<InspectionModel4>(context, null, 0) {

    private val binding: RadiusLinearListBinding =
        RadiusLinearListBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(binding) {
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(InspectionItemDecoration4())
        }
    }

    override fun createAdapter(): ListAdapter<WatermarkInfo, *> {
        return WatermarkTextAdapter()
    }

    override fun createHeaderView(context: Context): WatermarkOverlayView? {
        return TimeHeaderView(context, null, 0)
    }

    override fun renderUiState(uiState: WatermarkUiState<InspectionModel4>) {
        super.renderUiState(uiState)
        with(binding) {
            recyclerView.isVisible = uiState.dataList.isNotEmpty()
            // The header view is the first child of the content layout
            (radiusLayout[0] as? TimeHeaderView)?.apply {
                // The time block is shown only when isTimeVisible accepts uiState.time, but the
                // texts below are still filled in either case.
                binding.clContent.isVisible = isTimeVisible(uiState.time)
                binding.tvTitle.text = uiState.data.title.content

                val timeData = uiState.time.data
                // timeData is taken as epoch milliseconds, and the calendar uses the default time
                // zone, so the hour and minute follow the device clock settings.
                val calendar = Calendar.getInstance().apply { this.time = Date(timeData) }
                with(binding) {
                    tvHour.text = calendar.get(Calendar.HOUR_OF_DAY).formatTwoDigits()
                    tvMinute.text = calendar.get(Calendar.MINUTE).formatTwoDigits()
                    // The date line comes from dkdwsyc called on the same timeData with the
                    // pattern yyyy-MM-dd EEEE, while the hour and minute are set separately above.
                    tvDate.text = timeData.dkdwsyc("yyyy-MM-dd EEEE")
                }
            }
        }
    }

    override fun getHeaderViewParent(): ViewGroup {
        // The header is placed in radiusLayout, which is the same layout renderUiState reads child
        // 0 from.
        return binding.radiusLayout
    }

    override fun getViewModel(): BaseWatermarkViewModel<InspectionModel4> {
        return ViewModelProvider(this).get(InspectionWatermarkViewModel4::class.java)
    }
}

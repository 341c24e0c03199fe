/*
 * Renders the clock-in watermark as a recycler list with a ClockInHeaderOneView header, whose
 * weather, hour, minute and date fields are shown or hidden by the state's weather and time flags
 * and filled from the state's timestamp. State comes from a ClockInLocationViewModel.
 */
package app.widget.clockin

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.clockin.ClockInLocationViewModel
import app.ui.binding2.RecyclerLayoutBinding
import app.location.text.LocationMessages.formatTwoDigits
import app.watermark.overlay.WatermarkOverlayView
import app.watermark.util.isTimeVisible
import app.watermark.util.isWeatherVisible
import clockin.header.ClockInHeaderOneView
import com.google.gson.internal.dkdwsyd_2
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.clockin.model.ClockInModel
import timeline.WatermarkInfoAdapter
import java.util.Calendar
import java.util.Date

/**
 * Has only a Context constructor, so it cannot be inflated from XML, which needs a constructor
 * taking an AttributeSet.
 */
class ClockInListView(context: Context) : BaseWatermarkView<ClockInModel>(context, null, 0) {

    init {
        // The recycler layout is inflated straight into this view and given the base class's
        // adapter plus a ClockInItemDecoration.
        val binding = RecyclerLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(ClockInItemDecoration())
    }

    override fun createAdapter(): ListAdapter<WatermarkInfo, *> = WatermarkInfoAdapter()

    override fun createHeaderView(context: Context): WatermarkOverlayView =
        ClockInHeaderOneView(context, null, 0)

    override fun renderUiState(uiState: WatermarkUiState<ClockInModel>) {
        super.renderUiState(uiState)
        (getChildAt(0) as? ClockInHeaderOneView)?.let {
            it.mBinding.run {
                // The weather text and its dot follow the weather flag together; hour, minute and
                // the date line follow the time flag.
                tvWeather.visibility = if (uiState.weather.isWeatherVisible) VISIBLE else GONE
                tvWeatherDot.visibility = if (uiState.weather.isWeatherVisible) VISIBLE else GONE
                tvHour.visibility = if (uiState.time.isTimeVisible) VISIBLE else GONE
                tvMinute.visibility = if (uiState.time.isTimeVisible) VISIBLE else GONE
                tvTimeInfo2.visibility = if (uiState.time.isTimeVisible) VISIBLE else GONE

                // Unlike the other clock-in views, the header itself is never hidden here. The
                // hour uses HOUR_OF_DAY, 0 to 23, so a late-evening timestamp gives 23, not 11.
                val calendar = Calendar.getInstance()
                calendar.time = Date(uiState.time.data)
                tvHour.text =
                    formatTwoDigits(calendar.get(Calendar.HOUR_OF_DAY))
                tvMinute.text = formatTwoDigits(calendar.get(Calendar.MINUTE))
                tvTimeInfo2.text = dkdwsyd_2.dkdwsyc(uiState.time.data, "yyyy.MM.dd EEEE")
            }
        }
    }

    override fun getViewModel(): BaseWatermarkViewModel<ClockInModel> =
        ViewModelProvider(this)[ClockInLocationViewModel::class.java]
}

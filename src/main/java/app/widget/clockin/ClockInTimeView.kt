/*
 * Renders the clock-in watermark with a ClockInArcHeaderView header showing a date line and hour,
 * minute and second, taking state from a ClockInLocationViewModel. After the base rendering it
 * sets header visibility from the state's weather and time flags and derives every text from the
 * single timestamp in uiState.time.data.
 */
package app.widget.clockin

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.clockin.ClockInLocationViewModel
import app.location.text.LocationMessages.formatTwoDigits
import app.watermark.overlay.WatermarkOverlayView
import app.watermark.util.isTimeVisible
import app.watermark.util.isWeatherVisible
import clockin.header.ClockInArcHeaderView
import com.google.gson.internal.dkdwsyd_2
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.clockin.model.ClockInModel
import timeline.WatermarkInfoAdapter
import java.util.Calendar
import java.util.Date

class ClockInTimeView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : BaseWatermarkView<ClockInModel>(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    override fun createAdapter(): ListAdapter<WatermarkInfo, *> = WatermarkInfoAdapter()

    override fun createHeaderView(context: Context): WatermarkOverlayView =
        ClockInArcHeaderView(context, null, 0)

    override fun renderUiState(uiState: WatermarkUiState<ClockInModel>) {
        super.renderUiState(uiState)
        (getChildAt(0) as? ClockInArcHeaderView)?.let {
            it.mBinding.run {
                // Weather controls only the weather text; the three clock fields follow the time
                // flag.
                tvWeather.visibility = if (uiState.weather.isWeatherVisible) VISIBLE else GONE
                tvHour.visibility = if (uiState.time.isTimeVisible) VISIBLE else GONE
                tvSecond.visibility = if (uiState.time.isTimeVisible) VISIBLE else GONE
                tvMinute.visibility = if (uiState.time.isTimeVisible) VISIBLE else GONE
                // The header as a whole is GONE only when both flags are off.
                it.visibility = if (uiState.weather.isWeatherVisible || uiState.time.isTimeVisible) {
                    VISIBLE
                } else {
                    GONE
                }

                // The timestamp is read once so the date line and the clock fields describe the
                // same instant.
                val time = uiState.time.data
                val desc = dkdwsyd_2.dkdwsyc(time, "yyyy.MM.dd EEEE")
                // labelOne's visibility is never changed here, unlike the clock fields.
                labelOne.text = desc
                val calendar = Calendar.getInstance()
                // Fields come from the default time zone; for example 09:07:03 local gives 9, 7
                // and 3 as hour, minute and second before formatTwoDigits.
                calendar.time = Date(time)
                tvHour.text =
                    formatTwoDigits(calendar.get(Calendar.HOUR_OF_DAY))
                tvMinute.text = formatTwoDigits(calendar.get(Calendar.MINUTE))
                tvSecond.text = formatTwoDigits(calendar.get(Calendar.SECOND))
            }
        }
    }

    override fun getViewModel(): BaseWatermarkViewModel<ClockInModel> =
        ViewModelProvider(this)[ClockInLocationViewModel::class.java]
}

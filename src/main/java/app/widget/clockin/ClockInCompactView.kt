/*
 * Renders the compact clock-in watermark with a ClockInCompactHeaderView header and a
 * WatermarkInfoAdapter list, taking state from a ClockInTimeWeatherViewModel. After the base
 * rendering it shows or hides the header's hour and minute by the state's flags and fills them
 * from the state's timestamp.
 */
package app.widget.clockin

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.clockin.ClockInTimeWeatherViewModel
import app.location.text.LocationMessages.formatTwoDigits
import app.watermark.overlay.WatermarkOverlayView
import app.watermark.util.isTimeVisible
import app.watermark.util.isWeatherVisible
import clockin.header.ClockInCompactHeaderView
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.clockin.model.ClockInModel
import timeline.WatermarkInfoAdapter
import java.util.Calendar
import java.util.Date

class ClockInCompactView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : BaseWatermarkView<ClockInModel>(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    override fun createAdapter(): ListAdapter<WatermarkInfo, *> = WatermarkInfoAdapter()

    override fun createHeaderView(context: Context): WatermarkOverlayView =
        ClockInCompactHeaderView(context, null, 0)

    override fun renderUiState(uiState: WatermarkUiState<ClockInModel>) {
        super.renderUiState(uiState)
        (getChildAt(0) as? ClockInCompactHeaderView)?.let {
            it.mBinding.run {
                tvHour.visibility = if (uiState.time.isTimeVisible) VISIBLE else GONE
                tvMinute.visibility = if (uiState.time.isTimeVisible) VISIBLE else GONE
                // The whole header is GONE only when both weather and time are hidden; either flag
                // alone keeps it shown.
                it.visibility = if (uiState.weather.isWeatherVisible || uiState.time.isTimeVisible) {
                    VISIBLE
                } else {
                    GONE
                }

                // time.data is read as epoch milliseconds and split in the default time zone; for
                // example 14:05 local gives HOUR_OF_DAY 14 and MINUTE 5 before formatTwoDigits.
                val calendar = Calendar.getInstance()
                calendar.time = Date(uiState.time.data)
                tvHour.text = formatTwoDigits(calendar.get(Calendar.HOUR_OF_DAY))
                tvMinute.text = formatTwoDigits(calendar.get(Calendar.MINUTE))
            }
        }
    }

    override fun getViewModel(): BaseWatermarkViewModel<ClockInModel> =
        ViewModelProvider(this)[ClockInTimeWeatherViewModel::class.java]
}

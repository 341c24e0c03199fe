/*
 * Shows the clock-in watermark, giving the base view a weather-and-time header, a WatermarkInfo
 * list adapter and a view model. When a UI state arrives, the base view renders it first. This
 * class then finds the header at child index 0, shows or hides its labels from the state's flags,
 * and writes the hour and minute taken from the state's timestamp.
 */
package app.widget.clockin

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.clockin.ClockInWatermarkViewModel
import app.location.text.LocationMessages.formatTwoDigits
import app.watermark.overlay.WatermarkOverlayView
import app.watermark.util.isTimeVisible
import app.watermark.util.isWeatherVisible
import clockin.header.ClockInWeatherTimeView
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.clockin.model.ClockInModel
import timeline.WatermarkInfoAdapter
import java.util.Calendar
import java.util.Date

/**
 * 打卡水印视图
 *
 * @param context Context
 * @param attrs AttributeSet?
 * @param defStyleAttr Int
 */
internal class ClockInWatermarkView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : BaseWatermarkView<ClockInModel>(context, attrs, defStyleAttr) {

    /**
     * For building the view in code: attrs is passed as null and the style attribute as 0.
     */
    constructor(context: Context) : this(context, null, 0)

    /**
     * 创建头部视图
     *
     * @param context Context
     * @return WatermarkOverlayView
     */
    override fun createHeaderView(context: Context): WatermarkOverlayView = ClockInWeatherTimeView(context)

    /**
     * Each call builds a new WatermarkInfoAdapter instance.
     */
    override fun createAdapter(): ListAdapter<WatermarkInfo, *> = WatermarkInfoAdapter()

    /**
     * Runs on every call; ViewModelProvider keyed on this view returns the same
     * stored ClockInWatermarkViewModel each time rather than a new one.
     */
    override fun getViewModel(): BaseWatermarkViewModel<ClockInModel> =
        ViewModelProvider(this)[ClockInWatermarkViewModel::class.java]

    /**
     * 渲染ui状态变化
     *
     * @param uiState WatermarkUiState<ClockInModel>
     */
    override fun renderUiState(uiState: WatermarkUiState<ClockInModel>) {
        // The base rendering runs first, and the header tweaks below are applied on top of it.
        super.renderUiState(uiState)
        // Only the first child is checked. If it is missing or is not a ClockInWeatherTimeView,
        // the method stops here, after the base rendering.
        val timeView = getChildAt(0) as? ClockInWeatherTimeView ?: return
        timeView.mBinding.run {
            tvWeather.isVisible = uiState.weather.isWeatherVisible
            // The hour and minute labels share the one time flag, so they always show or hide
            // together.
            tvHour.isVisible = uiState.time.isTimeVisible
            tvMinute.isVisible = uiState.time.isTimeVisible
            // The whole header is hidden only when both weather and time are hidden. If either one
            // is visible, the header stays visible.
            timeView.isVisible = uiState.weather.isWeatherVisible || uiState.time.isTimeVisible
            // 更新时间
            val calendar = Calendar.getInstance()
            // The time is still read and written even when its labels are hidden. Date(long)
            // treats data as milliseconds since the epoch, and Calendar splits it in the default
            // time zone.
            calendar.time = Date(uiState.time.data)
            // HOUR_OF_DAY gives the 24-hour clock. For a timestamp at 21:05 local time, the hour
            // is 21 and the minute is 5, and each is passed through formatTwoDigits.
            tvHour.text = calendar.get(Calendar.HOUR_OF_DAY).formatTwoDigits()
            tvMinute.text = calendar.get(Calendar.MINUTE).formatTwoDigits()
        }
    }
}

/*
 * Builds the weather-and-time header. ClockInWatermarkView reads its binding to set the visibility
 * of the hour, minute and weather labels and to fill in the time, while this class fills in only
 * the weather text.
 */
package clockin.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding2.ThreeLabelBinding
import app.watermark.overlay.WatermarkOverlayView
import app.watermark.util.formatWeather
import com.syderia.biz.export.location.model.WeatherInfo
import com.xaldxs.timegps.camera.R

/**
 * 头部视图
 *
 * @param context Context
 * @param attrs AttributeSet?
 * @param defStyleAttr Int
 */
internal class ClockInWeatherTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WatermarkOverlayView(context, attrs, defStyleAttr) {

    /**
     * Read directly by ClockInWatermarkView.renderUiState.
     */
    val mBinding: ThreeLabelBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.item_header_clock_in_4, this)
        // Runs after inflation, so the bound labels are the children of this view.
        mBinding = ThreeLabelBinding.bind(this)
    }

    /**
     * 设置天气信息
     *
     * @param weatherInfo WeatherInfo
     */
    override fun setWeatherInfo(weatherInfo: WeatherInfo) {
        // Sets only the text. Whether tvWeather is visible is decided in
        // ClockInWatermarkView.renderUiState.
        mBinding.tvWeather.text = weatherInfo.formatWeather()
    }
}

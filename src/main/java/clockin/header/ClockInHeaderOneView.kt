package clockin.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding2.FiveLabelBinding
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
internal class ClockInHeaderOneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :  WatermarkOverlayView(context, attrs, defStyleAttr) {

    /**
     * Bound once in init and never reassigned; the layout must hold the views this binding expects
     * or bind throws.
     */
    val binding: FiveLabelBinding

    /** [binding] under the name the watermark views read. */
    val mBinding: FiveLabelBinding
        get() = binding

    init {
        // Inflation attaches the layout to this view, so binding to this finds the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.item_header_clock_in_1, this)
        binding = FiveLabelBinding.bind(this)
    }

    /**
     * 设置天气信息
     *
     * @param weatherInfo WeatherInfo
     */
    override fun setWeatherInfo(weatherInfo: WeatherInfo) {
        // Only labelFour holds weather; other labels are left as the layout sets them.
        binding.labelFour.text = weatherInfo.formatWeather()
    }
}

/*
 * A header overlay showing a weather icon, temperature, temperature unit, a time label and the
 * phenomenon text. Construction inflates item_header_common_3 and binds five child views, throwing
 * if any is missing. setWeatherInfo fills the temperature and phenomenon labels, reveals the unit
 * label and picks an icon from the phenomenon string. The time label is not written here;
 * CommonWatermarkView fills it through the binding.
 */
package app.watermark.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.ImageLabelsBinding
import app.watermark.overlay.WatermarkOverlayView
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.common.ext.visible
import com.xaldxs.timegps.camera.R

class WeatherDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkOverlayView(context, attrs, defStyleAttr) {
    val binding: app.ui.binding2.ImageLabelsBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.item_header_common_3, this)

        val view = this
        var rId = R.id.iv_weather
        val iconView = ViewBindings.findChildViewById<ImageView>(view, rId)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(rId)}")
        rId = R.id.tv_temperature
        val labelOne = ViewBindings.findChildViewById<TextView>(view, rId)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(rId)}")
        rId = R.id.tv_temperature_unit
        val labelTwo = ViewBindings.findChildViewById<TextView>(view, rId)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(rId)}")
        rId = R.id.tv_time_info
        val labelThree = ViewBindings.findChildViewById<TextView>(view, rId)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(rId)}")
        rId = R.id.tv_weather
        val labelFour = ViewBindings.findChildViewById<TextView>(view, rId)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(rId)}")
        // The views are passed in the order icon, temperature, unit, time, phenomenon.
        // CommonWatermarkView relies on this order when it addresses them as iconView and labelOne
        // through labelFour.
        binding = app.ui.binding2.ImageLabelsBinding(
            this,
            iconView, labelOne, labelTwo, labelThree, labelFour
        )

    }

    override fun setWeatherInfo(weatherInfo: WeatherInfo) {
        binding.labelFour.text = weatherInfo.phenomenon
        // The unit label is made visible on every update, and nothing in this class hides it
        // again.
        visible(binding.labelTwo)
        binding.labelOne.text = weatherInfo.temperature.toString()

        val weatherType = weatherInfo.phenomenon
        // When there is no phenomenon, the labels are still written but the icon is left as it
        // was, because no mapping can be chosen.
        if (weatherType == null) return
        // Map the weather phenomenon text to its icon
        val drawableId = when {
            weatherType == "晴" -> R.drawable.ic_weather_1
            weatherType == "多云" -> R.drawable.ic_weather_4
            weatherType == "阴" -> R.drawable.ic_weather_2
            weatherType == "阵雨" -> R.drawable.ic_weather_3
            weatherType == "雷阵雨" || weatherType == "雷阵雨伴有冰雹" -> R.drawable.ic_weather_8
            weatherType == "雨夹雪" -> R.drawable.ic_weather_9
            weatherType.contains("雨") -> R.drawable.ic_weather_7
            weatherType.contains("雪") -> R.drawable.ic_weather_13
            weatherType.contains("沙尘") || weatherType == "浮尘" || weatherType == "扬沙" || weatherType == "龙卷风" -> R.drawable.ic_weather_11
            weatherType.contains("雾") -> R.drawable.ic_weather_14
            weatherType.contains("霾") -> R.drawable.ic_weather_12
            else -> R.drawable.ic_weather_10
        }
        binding.iconView.setImageResource(drawableId)
    }
}

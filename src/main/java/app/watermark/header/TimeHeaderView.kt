/*
 * A header overlay that inflates a layout into itself and exposes one weather label and two time
 * labels through a binding. The init block assigns the binding, which setWeatherInfo needs.
 * Weather updates replace only the weather label's text and leave both time labels as they are.
 */
package app.watermark.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.ThreeLabelAltBinding
import app.watermark.overlay.WatermarkOverlayView
import app.watermark.util.formatWeather
import com.syderia.biz.export.location.model.WeatherInfo
import com.xaldxs.timegps.camera.R

class TimeHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): WatermarkOverlayView(context, attrs, defStyleAttr) {
    val binding: ThreeLabelAltBinding

    /** [binding] under the name the watermark views read. */
    val mBinding: ThreeLabelAltBinding
        get() = binding

    init {
        // Inflating with this as the root attaches the layout's views to this view, so the ID
        // lookups below search those new children.
        LayoutInflater.from(context).inflate(R.layout.item_header_common_1, this)

        val view = this
        // rId is reused so that each failure message names the ID that was actually missing. Any
        // missing view stops construction with an exception.
        var rId = R.id.tv_time_info1
        val labelOne = ViewBindings.findChildViewById<TextView>(view, rId)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(rId)}")
        rId = R.id.tv_time_info2
        val labelTwo = ViewBindings.findChildViewById<TextView>(view, rId)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(rId)}")
        rId = R.id.tv_weather
        val labelThree = ViewBindings.findChildViewById<TextView>(view, rId)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(rId)}")
        binding = ThreeLabelAltBinding(
            this,
            labelOne, labelTwo, labelThree
        )

    }

    override fun setWeatherInfo(weatherInfo: WeatherInfo) {
        // Each call replaces the whole text: a space, the R.string.dot separator, another space,
        // and then whatever formatWeather returns for the given info.
        binding.labelThree.text =
            " " + context.getString(R.string.dot) + " " + formatWeather(
                weatherInfo
            )
    }
}

/*
 * A header overlay that inflates item_header_common_2 and binds two time labels and one weather
 * label. The init block completes the binding that setWeatherInfo uses. That method writes only
 * the weather label and leaves the time labels unchanged.
 */
package app.watermark.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.ThreeLabelPlainBinding
import app.watermark.overlay.WatermarkOverlayView
import com.syderia.biz.export.location.model.WeatherInfo
import com.xaldxs.timegps.camera.R

class WeatherHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkOverlayView(context, attrs, defStyleAttr) {
    val binding: ThreeLabelPlainBinding

    /** [binding] under the name the watermark views read. */
    val mBinding: ThreeLabelPlainBinding
        get() = binding

    init {
        // Inflating with this as the root adds the layout's views as children here, so the lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.item_header_common_2, this)

        val view = this
        var rId = R.id.tv_time_info1
        val labelOne = ViewBindings.findChildViewById<TextView>(view, rId)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(rId)}")
        rId = R.id.tv_time_info2
        val labelTwo = ViewBindings.findChildViewById<TextView>(view, rId)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(rId)}")
        rId = R.id.tv_weather
        val labelThree = ViewBindings.findChildViewById<TextView>(view, rId)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(rId)}")
        // The label order follows the lookups above: both time labels first and the weather label
        // last, as labelThree.
        binding = ThreeLabelPlainBinding(
            this,
            labelOne, labelTwo, labelThree
        )

    }

    override fun setWeatherInfo(weatherInfo: WeatherInfo) {
        // The text joins separator, phenomenon, a space, temperature and unit with no other
        // spacing. For a phenomenon P and a temperature of 25, the label reads the separator, then
        // "P 25", then the unit string.
        binding.labelThree.text =
            context.getString(R.string.dot) + weatherInfo.phenomenon + " " + weatherInfo.temperature + context.getString(
                R.string.temperature_unit
            )
    }
}

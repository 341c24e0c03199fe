/*
 * Inspection work-record header that inflates item_header_inspection_2, requires six of its
 * children and binds three text labels. Only the weather label is updated here, through
 * setWeatherInfo. The two time labels are held in binding but never written in this class.
 */
package inspection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.TripleLabelBinding
import com.syderia.biz.export.location.model.WeatherInfo
import com.xaldxs.timegps.camera.R
import app.watermark.overlay.WatermarkOverlayView
import app.watermark.util.formatWeather

/**
 * 巡查日志表头布局。
 */
class WorkRecordHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WatermarkOverlayView(context, attrs, defStyleAttr) {

    val binding : TripleLabelBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.item_header_inspection_2, this)
         // The image lookup and the extra text lookups only fail fast if the layout lacks these
         // views; their results are not stored.
         val ivWorkRecords = requireChild<ImageView>(R.id.iv_work_records)
         val tvSecurityInspection = requireChild<TextView>(R.id.tv_security_inspection)
        val labelOne = requireChild<TextView>(R.id.tv_time1)
        val labelTwo = requireChild<TextView>(R.id.tv_time2)
        val labelThree = requireChild<TextView>(R.id.tv_weather)
        val tvWorkRecords = requireChild<TextView>(R.id.tv_work_records)
        binding = TripleLabelBinding(
            this, labelOne, labelTwo, labelThree,
        )
    }

    override fun setWeatherInfo(weatherInfo: WeatherInfo) {
        // Each call replaces the text with the formatted WeatherInfo.
        binding.labelThree.text = weatherInfo.formatWeather()
    }

    /** 查找必需的子视图，缺失时抛出异常。 */
    private fun <V : View> requireChild(id: Int): V =
        ViewBindings.findChildViewById<V>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}

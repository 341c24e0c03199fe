/*
 * Base ConstraintLayout for watermark header overlays that calls refresh each time the view is
 * attached to a window. Subclasses override refresh and setWeatherInfo, whose defaults do nothing.
 */
package app.watermark.overlay

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.syderia.biz.export.location.model.WeatherInfo

abstract class WatermarkOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refresh()
    }

    open fun setWeatherInfo(weatherInfo: WeatherInfo) {

    }

    open fun refresh() {

    }
}

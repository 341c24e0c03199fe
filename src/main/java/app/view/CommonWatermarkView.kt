/*
 * Shows a watermark whose list rows come from WatermarkInfoAdapter and whose header is a
 * WeatherDetailView, with state from CommonWatermarkViewmodel4. The overridden factory methods
 * supply the adapter, header and view model. renderUiState lets the base class render first. It
 * then sets which header labels show: the time label follows the time state, and the temperature,
 * phenomenon and icon follow the weather state.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.watermark.header.WeatherDetailView
import app.watermark.overlay.WatermarkOverlayView
import app.watermark.util.isTimeVisible
import app.watermark.util.isWeatherVisible
import com.syderia.common.util.TimeStampFormatter
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.common.model.CommonModel
import com.syderia.widget.common.viewmodel.CommonWatermarkViewmodel4
import timeline.WatermarkInfoAdapter
import java.util.Date

class CommonWatermarkView :
    BaseWatermarkView<CommonModel> {

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

    }

    constructor(context: Context) : this(context, null, 0)

    override fun createAdapter(): ListAdapter<WatermarkInfo, *> = WatermarkInfoAdapter()

    override fun createHeaderView(context: Context): WatermarkOverlayView? {
        return WeatherDetailView(context)
    }


    override fun renderUiState(uiState: WatermarkUiState<CommonModel>) {
        super.renderUiState(uiState)
        // The header is looked up as the first child. If that child is not a WeatherDetailView,
        // the method stops after the base rendering and the labels keep their last state.
        val binding = (getChildAt(0) as? WeatherDetailView)?.binding ?: return
        binding.labelThree.visibility = if (isTimeVisible(uiState.time)) VISIBLE else GONE
        binding.labelFour.visibility = if (isWeatherVisible(uiState.weather)) VISIBLE else GONE
        binding.labelOne.visibility = if (isWeatherVisible(uiState.weather)) VISIBLE else GONE
        binding.iconView.visibility = if (isWeatherVisible(uiState.weather)) VISIBLE else GONE

        // The time text is written even when the label was just hidden, so it is already current
        // when the label becomes visible again.
        binding.labelThree.text = TimeStampFormatter.formatTime(
            uiState.time.timeType,
            Date(uiState.time.data)
        )
    }

    override fun getViewModel(): BaseWatermarkViewModel<CommonModel> {
        // Passing this as the owner compiles only because the view is a ViewModelStoreOwner, so
        // the view model lives in this view's store.
        return ViewModelProvider(this)[CommonWatermarkViewmodel4::class.java]
    }

}

/*
 * Shows a list of WatermarkInfo entries with a weather header on top. After the base render, it
 * takes the header from the first child and sets three things: both time lines' visibility from
 * the time switch, the weather line's visibility from the weather switch, and the two time texts
 * from the state's time data. State comes from CommonWatermarkViewmodel2, obtained from a
 * ViewModelProvider with this view as owner.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.watermark.header.WeatherHeaderView
import app.watermark.overlay.WatermarkOverlayView
import app.watermark.util.isTimeVisible
import app.watermark.util.isWeatherVisible
import com.google.gson.internal.dkdwsyd_2
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.common.model.CommonModel2
import com.syderia.widget.common.viewmodel.CommonWatermarkViewmodel2
import timeline.WatermarkInfoAdapter

internal class CommonTimeWatermarkView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : BaseWatermarkView<CommonModel2>(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    override fun createAdapter(): ListAdapter<WatermarkInfo, *> {
        return WatermarkInfoAdapter()
    }

    override fun createHeaderView(context: Context): WatermarkOverlayView {
        return WeatherHeaderView(context, null, 0)
    }

    override fun renderUiState(uiState: WatermarkUiState<CommonModel2>) {
        super.renderUiState(uiState)
        // If the first child is not a WeatherHeaderView, the header is left untouched.
        val view = getChildAt(0) as? WeatherHeaderView
            ?: return
        val dataBinding = view.mBinding
        // Both time lines use the same visibility check, so they are always shown or hidden
        // together.
        dataBinding.tvTimeInfo1.visibility = if (uiState.time.isTimeVisible()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        dataBinding.tvTimeInfo2.visibility = if (uiState.time.isTimeVisible()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        dataBinding.tvWeather.visibility = if (!uiState.weather.isWeatherVisible()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        val dateTime = uiState.time.data
        // tvTimeInfo1 gets the result for the "yyyy.MM.dd EEEE" pattern and tvTimeInfo2 the result
        // for "HH:mm:ss". This is the reverse of the label order in the list view with the time
        // header.
        dataBinding.tvTimeInfo1.text = dkdwsyd_2.dkdwsyc(dateTime, "yyyy.MM.dd EEEE")
        dataBinding.tvTimeInfo2.text = dkdwsyd_2.dkdwsyc(dateTime, "HH:mm:ss")
    }

    override fun getViewModel(): BaseWatermarkViewModel<CommonModel2> {
        return ViewModelProvider(this)[CommonWatermarkViewmodel2::class.java]
    }
}

/*
 * Shows a list of WatermarkInfo entries below a time header. init inflates a recycler layout into
 * this view and attaches the base class's adapter, which WatermarkInfoAdapter supplies through
 * createAdapter. Each render first runs the base rendering, then sets the header's weather
 * visibility and its two time labels. State comes from CommonWatermarkViewmodel1, obtained from a
 * ViewModelProvider with this view as owner.
 */
package app.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding2.RecyclerLayoutBinding
import app.watermark.header.TimeHeaderView
import app.watermark.overlay.WatermarkOverlayView
import app.watermark.other.RadioCheckListener
import app.watermark.util.isWeatherVisible
import com.google.gson.internal.dkdwsyd_2
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.common.model.CommonModel
import com.syderia.widget.common.viewmodel.CommonWatermarkViewmodel1
import timeline.WatermarkInfoAdapter

@SuppressLint("ClickableViewAccessibility")
class CommonListWatermarkView(
    context: Context
) : BaseWatermarkView<CommonModel>(context, null, 0) {
    init {
        val binding = RecyclerLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.recyclerView.also {
            it.adapter = adapter
            // Adds RadioCheckListener as an item decoration on the recycler.
            it.addItemDecoration(RadioCheckListener())
        }
    }

    override fun createAdapter(): ListAdapter<WatermarkInfo, *> {
        return WatermarkInfoAdapter()
    }

    override fun createHeaderView(context: Context): WatermarkOverlayView {
        return TimeHeaderView(context, null, 0)
    }

    override fun renderUiState(uiState: WatermarkUiState<CommonModel>) {
        super.renderUiState(uiState)
        // The header is expected as the first child. If that child is anything else, the header
        // updates are skipped, but the base render has already run.
        val view = getChildAt(0) as? TimeHeaderView
            ?: return
        val dataBinding = view.mBinding
        dataBinding.tvWeather.visibility = if (!uiState.weather.isWeatherVisible()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        val dateTime = uiState.time.data
        // labelOne gets the result for the "HH:mm:ss" pattern and labelTwo the result for
        // "yyyy.MM.dd EEEE", both from the same time value.
        dataBinding.labelOne.text = dkdwsyd_2.dkdwsyc(dateTime, "HH:mm:ss")
        dataBinding.labelTwo.text = dkdwsyd_2.dkdwsyc(dateTime, "yyyy.MM.dd EEEE")
    }

    override fun getViewModel(): BaseWatermarkViewModel<CommonModel> {
        return ViewModelProvider(this)[CommonWatermarkViewmodel1::class.java]
    }
}

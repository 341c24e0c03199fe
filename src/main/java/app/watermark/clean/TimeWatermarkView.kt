/*
 * Shows a watermark with a CleanHeaderFourView header, two side frames and a recycler of
 * WatermarkInfo rows bound by WatermarkInfoAdapter. The base view builds the header, adapter and
 * ViewModel through the overrides here. renderUiState first lets the base render, then fills the
 * header's button, its time labels and the frame visibility from the same state.
 */
package app.watermark.clean

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding2.DualRadiusFrameBinding
import watermark.clean.adapter.WatermarkInfoAdapter
import app.widget.cleanheader.CleanHeaderFourView
import com.google.gson.internal.dkdwsyd_2
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.base.WatermarkDiffCallback
import com.syderia.widget.clean.model.CleanModel4
import com.syderia.widget.clean.viewmodel.CleanWatermarkViewmodel4
import app.watermark.overlay.WatermarkOverlayView
import app.watermark.util.isTimeVisible

class TimeWatermarkView constructor(
    context: Context,
) : BaseWatermarkView<CleanModel4>(context, null, 0) {

    /**
     * This must stay above the init block: initializers run in source order, and init reads
     * binding.recyclerView.
     */
    val binding: DualRadiusFrameBinding =
        DualRadiusFrameBinding.inflate(LayoutInflater.from(context), this)

    override fun createHeaderView(context: Context): WatermarkOverlayView {
        return CleanHeaderFourView(context, null, 0)
    }

    override fun getViewModel(): BaseWatermarkViewModel<CleanModel4> {
        return ViewModelProvider(this)[CleanWatermarkViewmodel4::class.java]
    }

    override fun createAdapter(): ListAdapter<WatermarkInfo, *> {
        return WatermarkInfoAdapter(WatermarkDiffCallback())
    }

    init {
        binding.recyclerView.adapter = adapter
    }

    override fun renderUiState(uiState: WatermarkUiState<CleanModel4>) {
        super.renderUiState(uiState)

        // If child 0 is not the expected header, the method returns early, so the frame visibility
        // below is not updated either.
        val headerView = getChildAt(0) as? CleanHeaderFourView ?: return

        val headerUiState = headerView.binding
        val time = uiState.data
        headerUiState.actionButton.text = time.title.content
        headerUiState.infoLayout.isVisible = uiState.time.isTimeVisible
        // The same uiState.time.data value goes through dkdwsyd_2.dkdwsyc twice, once with the
        // "HH:mm" pattern and once with "yyyy.MM.dd", to fill the two labels.
        headerUiState.firstLabel.text = dkdwsyd_2.dkdwsyc(uiState.time.data, "HH:mm")
        headerUiState.secondLabel.text = dkdwsyd_2.dkdwsyc(uiState.time.data, "yyyy.MM.dd")

        // Both frames show or hide together, depending only on whether any rows exist.
        binding.rightFrame.isVisible = uiState.dataList.isNotEmpty()
        binding.leftFrame.isVisible = uiState.dataList.isNotEmpty()
    }

}

/*
 * Shows a watermark made of a CleanHeaderThreeView header, a recycler of WatermarkInfo rows from
 * WatermarkTextAdapter, and a rounded label for the organization. The base view takes the adapter,
 * header and ViewModel from the overrides here, and this class's renderUiState fills in the header
 * title and the label after the base class has rendered.
 */
package app.watermark.clean

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding2.RadiusLinearRecyclerBinding
import app.widget.cleanheader.CleanHeaderThreeView
import com.syderia.common.ext.ToastUtils
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.ui.edit.model.isSwitchEnabled
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.clean.model.CleanModel3
import com.syderia.widget.clean.viewmodel.CleanWatermarkViewmodel3
import com.xaldxs.timegps.camera.R
import app.watermark.overlay.WatermarkOverlayView
import timeline.WatermarkTextAdapter

class CompanyWatermarkView constructor(
    context: Context,
) : BaseWatermarkView<CleanModel3>(context, null, 0) {

    /**
     * This is declared before the init block because initializers run in source order. If it were
     * moved below, binding would still be null when the adapter is attached.
     */
    val binding: RadiusLinearRecyclerBinding =
        RadiusLinearRecyclerBinding.inflate(LayoutInflater.from(context), this)

    override fun createAdapter(): ListAdapter<WatermarkInfo, *> {
        return WatermarkTextAdapter()
    }

    init {
        binding.recyclerView.adapter = adapter
    }

    override fun createHeaderView(context: Context): WatermarkOverlayView {
        return CleanHeaderThreeView(context, null, 0)
    }

    override fun getViewModel(): BaseWatermarkViewModel<CleanModel3> {
        return ViewModelProvider(this)[CleanWatermarkViewmodel3::class.java]
    }

    override fun renderUiState(uiState: WatermarkUiState<CleanModel3>) {
        super.renderUiState(uiState)
        // The recycler is hidden whenever the state holds no info rows.
        val hasData = uiState.dataList.isNotEmpty()
        binding.recyclerView.isVisible = hasData
        // The header is expected to be child 0. If it is absent or of another type, the method
        // returns here, and the title, the rounded layout and the label all keep their old values.
        val headerView = getChildAt(0) as? CleanHeaderThreeView ?: return
        val headerBinding = headerView.binding
        val data = uiState.data
        headerBinding.titleText.text = data.title.content
        binding.radiusLayout.isVisible = data.organization.isSwitchEnabled
        // Fall back to a hint when no company name is set
        binding.labelText.text = data.organization.content.ifEmpty {
            // Only an empty string falls back to the hint. A name made only of spaces is shown as
            // it is.
            ToastUtils.getString(R.string.company_name_tips)
        }
    }

}

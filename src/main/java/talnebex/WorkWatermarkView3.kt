/*
 * Wraps the watermark in a rounded frame that has separate header and content containers, and
 * points the base view at flHeader through getHeaderViewParent. Construction inflates and binds
 * that layout, then wires the base adapter into the RecyclerView with a top margin. Each render
 * hides the content frame when the list is empty and writes the title into the header inside
 * flHeader.
 */
package talnebex

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding2.RadiusFrameBinding
import com.google.gson.internal.dimenPx
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.work.model.WorkModel3
import com.syderia.widget.work.viewmodel.WorkWatermarkViewModel3
import com.xaldxs.timegps.camera.R
import app.watermark.overlay.WatermarkOverlayView
import timeline.PlainInfoAdapter
import app.ui.header.WatermarkContentView3

class WorkWatermarkView3(
    context: Context
) : BaseWatermarkView<WorkModel3>(
    context,
    attrs = null,
    defStyleAttr = 0
) {

    val mBinding: RadiusFrameBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_watermark_3, this)
        // bind looks up the inflated children by ID, so it must come after the inflate call.
        mBinding = RadiusFrameBinding.bind(this)

        // 配置 `RecyclerView`
        mBinding.recyclerView.apply {
            adapter = this@WorkWatermarkView3.adapter
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = R.dimen.dp_10.dimenPx()
            }
        }
    }

    override fun createAdapter(): ListAdapter<WatermarkInfo, *> {
        return PlainInfoAdapter()
    }

    override fun createHeaderView(context: Context): WatermarkOverlayView {
        return WatermarkContentView3(context, null, 0)
    }

    override fun renderUiState(uiState: WatermarkUiState<WorkModel3>) {
        super.renderUiState(uiState)
        // With an empty dataList, isVisible is set to false, which sets flContent to GONE; one or
        // more items show it again.
        mBinding.flContent.isVisible = uiState.dataList.isNotEmpty()
        // The header is looked up in flHeader, which matches getHeaderViewParent, rather than
        // among this view's own children.
        val headerView = mBinding.flHeader.getChildAt(0) as? WatermarkContentView3 ?: return
        headerView.binding.titleText.text = uiState.data.title.content
    }

    override fun getHeaderViewParent(): ViewGroup = mBinding.flHeader

    override fun getViewModel(): BaseWatermarkViewModel<WorkModel3> {
        return ViewModelProvider(this)[WorkWatermarkViewModel3::class.java]
    }
}

/*
 * Builds a work watermark from a header view and a list of WatermarkInfo rows, giving the base
 * view its adapter, header and view model through overrides. The constructor inflates a recycler
 * layout, attaches the base adapter and sets a top margin. renderUiState lets the base render
 * first, then copies the model's title into the header.
 */
package talnebex

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding2.RecyclerLayoutBinding
import com.google.gson.internal.dimenPx
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.work.model.WorkModel1
import com.syderia.widget.work.viewmodel.WorkWatermarkViewModel1
import com.xaldxs.timegps.camera.R
import app.watermark.overlay.WatermarkOverlayView
import timeline.DotAdapter
import app.ui.header.WatermarkContentView1

class WorkWatermarkView1(
    context: Context
) :
    BaseWatermarkView<WorkModel1>(
        context,
        attrs = null,
        defStyleAttr = 0
    ) {
    init {
        val mBinding = RecyclerLayoutBinding.inflate(LayoutInflater.from(context), this)

        mBinding.recyclerView.apply {
            // The label this@WorkWatermarkView1 picks the view's adapter, not the RecyclerView's
            // own adapter property that is in scope inside apply.
            adapter = this@WorkWatermarkView1.adapter
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = R.dimen.dp_10.dimenPx()
            }
        }
    }

    override fun createAdapter(): ListAdapter<WatermarkInfo, *> = DotAdapter()

    override fun createHeaderView(context: Context): WatermarkOverlayView =
        WatermarkContentView1(context, null, 0)

    override fun renderUiState(uiState: WatermarkUiState<WorkModel1>) {
        super.renderUiState(uiState)
        // The safe cast returns early and leaves the title unchanged when child 0 is not a
        // WatermarkContentView1.
        val headerView = getChildAt(0) as? WatermarkContentView1 ?: return
        headerView.binding.titleText.text = uiState.data.title.content
    }

    override fun getViewModel(): BaseWatermarkViewModel<WorkModel1> {
        return ViewModelProvider(this)[WorkWatermarkViewModel1::class.java]
    }
}

/*
 * Renders a clean watermark as a recycler of timeline-dotted entries below a header that shows the
 * watermark title. It gives BaseWatermarkView a TimelineDotAdapter, a CleanHeaderOneView and a
 * CleanWatermarkViewmodel1. After the base rendering, it writes only the title into the header.
 */
package app.watermark.clean

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding2.RecyclerLayoutBinding
import app.watermark.overlay.WatermarkOverlayView
import app.widget.cleanheader.CleanHeaderOneView
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.clean.model.CleanModel1
import com.syderia.widget.clean.viewmodel.CleanWatermarkViewmodel1
import timeline.TimelineDotAdapter

class CleanWatermarkView(context: Context) : BaseWatermarkView<CleanModel1>(context, null, 0){

    init {

        // The binding stays local because renderUiState finds the header through getChildAt, not
        // through this binding.
        val binding = RecyclerLayoutBinding.inflate(LayoutInflater.from(context), this)

        // 绑定 Adapter
        binding.recyclerView.adapter = adapter

    }

    override fun createHeaderView(context: Context): WatermarkOverlayView {
        return CleanHeaderOneView(context, null, 0)
    }

    override fun renderUiState(uiState: WatermarkUiState<CleanModel1>) {
        super.renderUiState(uiState)

        // Takes the header to be this view's first child. If child 0 is missing or of another
        // type, the safe cast yields null and the title is not set.
        val headerView = getChildAt(0) as? CleanHeaderOneView ?: return

        headerView.binding.titleText.text = uiState.data.title.content
    }

    override fun createAdapter(): ListAdapter<WatermarkInfo, *> {
        return TimelineDotAdapter()
    }

    /**
     * Scoped to this view as ViewModelStoreOwner, so the same view model instance serves every
     * call on this view.
     */
    override fun getViewModel(): BaseWatermarkViewModel<CleanModel1> {
        return ViewModelProvider(this).get(CleanWatermarkViewmodel1::class.java)
    }

}

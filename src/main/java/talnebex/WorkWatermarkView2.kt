/*
 * Plugs a text adapter, a header and its view model into BaseWatermarkView and inflates no layout
 * of its own. The secondary constructor lets code create it with only a Context, passing a null
 * AttributeSet and style 0.
 */
package talnebex

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.work.model.WorkModel2
import com.syderia.widget.work.viewmodel.WorkWatermarkViewModel2
import app.watermark.overlay.WatermarkOverlayView
import timeline.WatermarkTextAdapter
import app.ui.header.WatermarkContentView2

class WorkWatermarkView2
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    BaseWatermarkView<WorkModel2>(
        context,
        attrs,
        defStyleAttr
    ) {

    constructor(context: Context) : this(context, null, 0)
    override fun createAdapter(): ListAdapter<WatermarkInfo, *> =
        WatermarkTextAdapter()

    override fun createHeaderView(context: Context): WatermarkOverlayView =
        WatermarkContentView2(context, null, 0)

    override fun renderUiState(uiState: WatermarkUiState<WorkModel2>) {
        super.renderUiState(uiState)
        // The base renders first, and the title is copied only when child 0 is a
        // WatermarkContentView2; otherwise the method returns with the title untouched.
        val headerView = getChildAt(0) as? WatermarkContentView2 ?: return
        headerView.binding.titleText.text = uiState.data.title.content
    }

    override fun getViewModel(): BaseWatermarkViewModel<WorkModel2> {
        // The provider returns the WorkWatermarkViewModel2 already stored for this owner if there
        // is one, and creates it otherwise.
        return ViewModelProvider(this)[WorkWatermarkViewModel2::class.java]
    }
}

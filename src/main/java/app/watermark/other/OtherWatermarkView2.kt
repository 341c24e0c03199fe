/*
 * Watermark view backed by OtherWatermarkViewModel2 that shows a rounded frame holding a list and
 * a title label. init inflates the layout, requires the frame, the list and the label, and wires
 * up the list. renderUiState then ties the frame's visibility to the list data and copies the
 * title content into the label.
 */
package app.watermark.other

import timeline.WatermarkTextAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import app.ui.binding2.RadiusFrameTextBinding
import com.syderia.common.widget.radiusview.RadiusFrameLayout
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.base.UnTouchRecyclerView
import com.syderia.widget.other.model.OtherModel2
import com.syderia.widget.other.viewmodel.OtherWatermarkViewModel2
import com.xaldxs.timegps.camera.R

class OtherWatermarkView2(context: Context) :
    BaseWatermarkView<OtherModel2>(context, null, 0) {

    val binding : RadiusFrameTextBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_watermark_other_2, this)
        val flContent = requireChild<RadiusFrameLayout>(R.id.fl_content)
        val recyclerView = requireChild<UnTouchRecyclerView>(R.id.recycler_view)
        val labelText = requireChild<TextView>(R.id.tv_store_name)
        // Only the frame, the list and the tv_store_name label are kept, and renderUiState reaches
        // them through this binding.
        binding = RadiusFrameTextBinding(
            this, flContent, recyclerView,
             labelText
        )
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(FirstViewClickListener())
    }

    override fun createAdapter(): ListAdapter<WatermarkInfo, *> {
        return WatermarkTextAdapter(true)
    }

    override fun renderUiState(uiState: WatermarkUiState<OtherModel2>) {
        super.renderUiState(uiState)
        // Visibility depends only on dataList, so a non-empty title does not keep the frame shown.
        binding.radiusFrame.isVisible = !uiState.dataList.isEmpty()
        // The title content is written as is, with no fallback text when it is empty, unlike the
        // labels in OtherWatermarkView1.
        binding.labelText.text = uiState.data.title.content
    }

    override fun getViewModel(): BaseWatermarkViewModel<OtherModel2> =
        ViewModelProvider(this)[OtherWatermarkViewModel2::class.java]

    /** 查找必需的子视图，缺失时抛出异常。 */
    private fun <V : View> requireChild(id: Int): V =
        ViewBindings.findChildViewById<V>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}

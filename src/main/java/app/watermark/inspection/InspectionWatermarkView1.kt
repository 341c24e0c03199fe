/*
 * Hosts an InspectionModel1 watermark in a FrameRecyclerOnlyBinding layout that is inflated into
 * this view. The layout's recyclerView gets the inherited adapter, and contentFrame is returned as
 * the parent for the InspectionHeaderView header. The view model comes from this view's own store
 * without a factory.
 */
package app.watermark.inspection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import com.syderia.model.WatermarkInfo
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.base.WatermarkDiffCallback
import com.syderia.widget.inspection.model.InspectionModel1
import com.syderia.widget.inspection.viewmodel.InspectionWatermarkViewModel1
import app.ui.binding2.FrameRecyclerOnlyBinding
import app.watermark.list.WatermarkInfoAdapter
import inspection.InspectionHeaderView
import app.watermark.overlay.WatermarkOverlayView

/**
 *巡检 水印 1
 *
 */
class InspectionWatermarkView1(context: Context) :
    BaseWatermarkView<InspectionModel1>(context, null, 0) {


    val binding: FrameRecyclerOnlyBinding = FrameRecyclerOnlyBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        // This block runs after the binding initializer because Kotlin runs property initializers
        // and init blocks in declaration order. Moving it above the binding property would not
        // compile.
        binding.recyclerView.adapter = adapter
    }


    override fun createAdapter(): ListAdapter<WatermarkInfo, *> {
        return WatermarkInfoAdapter(WatermarkDiffCallback())
    }

    override fun createHeaderView(context: Context): WatermarkOverlayView = InspectionHeaderView(context, null, 0)

    override fun getHeaderViewParent(): ViewGroup {
        return binding.contentFrame
    }

    override fun getViewModel(): BaseWatermarkViewModel<InspectionModel1> {
        return ViewModelProvider(this).get(InspectionWatermarkViewModel1::class.java)
    }

}

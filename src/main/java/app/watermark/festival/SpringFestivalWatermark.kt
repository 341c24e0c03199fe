/*
 * Gives FestivalWatermarkView the spring festival settings: a text adapter tinted by a color
 * resource, a FestivalHeaderOne overlay, bg_festival__1 and a view model titled from
 * happy_spring_festival. It declares only a Context constructor, so LayoutInflater cannot create
 * it from XML and it must be built in code.
 */
package app.watermark.festival

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import com.syderia.common.ext.ToastUtils
import com.syderia.model.WatermarkInfo
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.festival.model.FestivalModel
import com.syderia.widget.festival.viewmodel.FestivalWatermarkViewModel
import com.xaldxs.timegps.camera.R
import app.watermark.overlay.WatermarkOverlayView
import ralnotro.FestivalHeaderOne
import priviza.FestivalViewModelFactory
import timeline.WatermarkTextAdapter

/**
 * 春节 水印
 *
 */
class SpringFestivalWatermark(
    context: Context
) : FestivalWatermarkView(context, null, 0) {

    override fun createAdapter(): ListAdapter<WatermarkInfo, *> {
        return WatermarkTextAdapter(true, R.color.color_6C390B)
    }

    /**
     * The header gets the context with no attributes and style 0, matching the single
     * three-argument constructor that the header classes declare.
     */
    override fun createHeaderView(context: Context): WatermarkOverlayView = FestivalHeaderOne(context, null, 0)

    override fun getBackgroundRes() = R.drawable.bg_festival__1

    override fun getRecyclerViewWidth() = R.dimen.dp_172

    override fun getViewModel(): BaseWatermarkViewModel<FestivalModel> {
        return ViewModelProvider(
            this,
            FestivalViewModelFactory(ToastUtils.getString2(R.string.happy_spring_festival))
        ).get(FestivalWatermarkViewModel::class.java)

    }
}

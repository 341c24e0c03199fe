package app.watermark.festival

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import com.syderia.common.ext.ToastUtils
import com.syderia.model.WatermarkInfo
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.festival.model.FestivalModel
import com.syderia.widget.festival.viewmodel.FestivalWatermarkViewModel
import com.xaldxs.timegps.camera.R
import app.watermark.overlay.WatermarkOverlayView
import ralnotro.FestivalHeaderTwo
import priviza.FestivalViewModelFactory
import timeline.WatermarkTextAdapter

/**
 * 清明节 水印
 *
 */
class QingMingFestivalWatermark @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    FestivalWatermarkView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    /**
     * Same shape as the other festival watermarks; only the colour, header, background and title
     * string differ.
     */
    override fun createAdapter(): ListAdapter<WatermarkInfo, *> {
        return WatermarkTextAdapter(true, R.color.color_476C4D)
    }

    override fun createHeaderView(context: Context): WatermarkOverlayView = FestivalHeaderTwo(context, null, 0)

    override fun getBackgroundRes() = R.drawable.bg_festival__2

    override fun getRecyclerViewWidth() = R.dimen.dp_172

    /**
     * The title string is resolved when the view model is requested and handed to
     * FestivalViewModelFactory as the model title.
     */
    override fun getViewModel(): BaseWatermarkViewModel<FestivalModel> {
        return ViewModelProvider(
            this,
            FestivalViewModelFactory(ToastUtils.getString2(R.string.qing_ming_festival))
        ).get(FestivalWatermarkViewModel::class.java)

    }
}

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
import ralnotro.FestivalHeaderThree
import priviza.FestivalViewModelFactory
import timeline.WatermarkTextAdapter

/**
 * 端午节 水印
 *
 */
class DragonBoatFestivalWatermark @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    FestivalWatermarkView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    /**
     * Text colour for the dragon boat variant; it pairs with FestivalHeaderThree and
     * bg_festival__3.
     */
    override fun createAdapter(): ListAdapter<WatermarkInfo, *> {
        return WatermarkTextAdapter(true, R.color.color_295966)
    }

    override fun createHeaderView(context: Context): WatermarkOverlayView = FestivalHeaderThree(context, null, 0)

    override fun getBackgroundRes() = R.drawable.bg_festival__3

    override fun getRecyclerViewWidth() = R.dimen.dp_172

    /**
     * Keep the string resource key exactly as it is spelled, since it is what R.string exposes.
     */
    override fun getViewModel(): BaseWatermarkViewModel<FestivalModel> {
        return ViewModelProvider(
            this,
            FestivalViewModelFactory(ToastUtils.getString2(R.string.dragon_boast_festival))
        ).get(FestivalWatermarkViewModel::class.java)

    }
}

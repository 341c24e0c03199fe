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
import ralnotro.FestivalHeaderFour
import priviza.FestivalViewModelFactory
import timeline.WatermarkTextAdapter

/**
 * 家庭团圆 水印
 *
 */
class FamilyReunionWatermark @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    FestivalWatermarkView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    /**
     * Text colour for the family reunion variant; it pairs with FestivalHeaderFour and
     * bg_festival__4.
     */
    override fun createAdapter(): ListAdapter<WatermarkInfo, *> {
        return WatermarkTextAdapter(true, R.color.color_5A420A)
    }


    override fun createHeaderView(context: Context): WatermarkOverlayView = FestivalHeaderFour(context, null, 0)

    override fun getBackgroundRes() = R.drawable.bg_festival__4

    override fun getRecyclerViewWidth() = R.dimen.dp_172

    /**
     * The title comes from family_reunion and is bound through FestivalViewModelFactory, like the
     * other festivals.
     */
    override fun getViewModel(): BaseWatermarkViewModel<FestivalModel> {
        return ViewModelProvider(
            this,
            FestivalViewModelFactory(ToastUtils.getString2(R.string.family_reunion))
        ).get(FestivalWatermarkViewModel::class.java)
    }
}

/*
 * Draws the watermark as stacked text lines rather than a list. renderUiState needs an Activity
 * context and a view obtained from DialogHost through ServiceFactory; without either it returns
 * without drawing. It then builds a tip line followed by one line per dataList entry, all grey and
 * size 10, and sets them as that view's background drawable. It does not call super.renderUiState.
 * State comes from CommonWatermarkViewmodel3.
 */
package app.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import appcontext.AppContextHolder
import service.ServiceFactory
import app.watermark.drawable.WatermarkTextDrawable
import com.syderia.common.ext.ToastUtils
import com.syderia.drawable.model.WatermarkTextModel
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.common.model.CommonModel3
import com.syderia.widget.common.viewmodel.CommonWatermarkViewmodel3
import com.xaldxs.timegps.camera.R
import dialog.DialogHost
import timeline.WatermarkInfoAdapter

internal class CommonTextWatermarkView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : BaseWatermarkView<CommonModel3>(context, attrs, defStyleAttr) {

    /** The template view creates it from a context alone. */
    constructor(context: Context) : this(context, null, 0)

    override fun createAdapter(): ListAdapter<WatermarkInfo, *> {
        return WatermarkInfoAdapter()
    }

    override fun renderUiState(uiState: WatermarkUiState<CommonModel3>) {
        // A non-Activity context, for example an application context, ends the render here.
        val activity = this.context as? Activity
            ?: return
        val view = ServiceFactory(DialogHost::class.java).get().createDialogViewOrNull(activity)
            ?: return

        // The tip comes first, then the dataList entries are spread into the same list, with a
        // null content drawn as an empty line. For example, three entries give four text lines.
        val textList = arrayListOf(
            WatermarkTextModel(
                text = ToastUtils.getString2(R.string.text_watermark_tip),
                textColor = ContextCompat.getColor(AppContextHolder.context, R.color.color_9E9E9E),
                textSize = 10,
            ),
            *uiState.dataList.map {
                WatermarkTextModel(
                    text = it.content ?: "",
                    textColor = ContextCompat.getColor(
                        AppContextHolder.context, R.color.color_9E9E9E
                    ),
                    textSize = 10,
                    isBold = false
                )
            }.toTypedArray(),
        )
        val drawable = WatermarkTextDrawable(textList, 0)
        // Each render creates a new drawable, replacing the previous background.
        view.background = drawable
    }

    override fun getViewModel(): BaseWatermarkViewModel<CommonModel3> {
        return ViewModelProvider(this)[CommonWatermarkViewmodel3::class.java]
    }


}

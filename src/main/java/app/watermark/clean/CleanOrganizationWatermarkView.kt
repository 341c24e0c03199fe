/*
 * Renders a clean watermark with an organization name on the left, a recycler of watermark
 * entries, and a right-hand header with time labels and a title button. Its overrides give
 * BaseWatermarkView the adapter, the header view, the header parent and the view model. After the
 * base rendering, renderUiState maps each WatermarkUiState onto the inflated
 * LinearRecyclerTextBinding.
 */
package app.watermark.clean

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.ui.binding2.LinearRecyclerTextBinding
import app.watermark.overlay.WatermarkOverlayView
import app.watermark.util.isTimeVisible
import app.widget.cleanheader.CleanHeaderTwoView
import com.google.gson.internal.dkdwsyd_2
import com.syderia.common.ext.getResString
import com.syderia.model.state.WatermarkUiState
import com.syderia.ui.edit.model.isSwitchEnabled
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.clean.model.CleanModel2
import com.syderia.widget.clean.viewmodel.CleanWatermarkViewmodel2
import com.xaldxs.timegps.camera.R
import timeline.WatermarkTextAdapter

class CleanOrganizationWatermarkView(context: Context) : BaseWatermarkView<CleanModel2>(context, null, 0) {

    /**
     * Inflated with this view as parent, so the layout sits under the watermark view from
     * construction on.
     */
    private val binding: LinearRecyclerTextBinding = LinearRecyclerTextBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        binding.recyclerView.adapter = adapter
    }

    /**
     * Header views belong in rightLayout, and renderUiState reads the header back from index 0
     * there.
     */
    override fun getHeaderViewParent(): ViewGroup =
        binding.rightLayout

    override fun renderUiState(uiState: WatermarkUiState<CleanModel2>) {
        super.renderUiState(uiState)

        // An empty data list hides the recycler rather than leaving an empty list area.
        binding.recyclerView.isVisible = uiState.dataList.isNotEmpty()
        binding.leftLayout.isVisible = uiState.data.organization.isSwitchEnabled()
        // Empty organization content falls back to the organization_name_tip string, while any
        // non-empty name is shown as it is.
        val content = uiState.data.organization.content.takeIf { it.isNotEmpty() }
            ?: getResString(R.string.organization_name_tip)
        binding.emptyText.text = content

        // The get operator throws if rightLayout has no children. If the first child is not a
        // CleanHeaderTwoView, the method returns and the time labels and title stay unchanged.
        val cleanHeaderTwoView = binding.rightLayout[0] as? CleanHeaderTwoView ?: return


        val bind = cleanHeaderTwoView.binding
        // All four views use one visibility check, so time, weekday, date and divider show or hide
        // together.
        bind.firstLabel.isVisible = uiState.time.isTimeVisible()
        bind.secondLabel.isVisible = uiState.time.isTimeVisible()
        bind.thirdLabel.isVisible = uiState.time.isTimeVisible()
        bind.dividerView.isVisible = uiState.time.isTimeVisible()
        val time = uiState.time.data
        // The same time value is formatted with three patterns, one for each label: hour and
        // minute, weekday name, and year-month-day.
        bind.firstLabel.text = dkdwsyd_2.dkdwsyc(time, "HH:mm")
        bind.secondLabel.text = dkdwsyd_2.dkdwsyc(time, "EEEE")
        bind.thirdLabel.text = dkdwsyd_2.dkdwsyc(time, "yyyy-MM-dd")

        bind.labelButton.text = uiState.data.title.content
    }

    override fun createAdapter() = WatermarkTextAdapter()

    /**
     * Returns the header type that renderUiState expects to find in rightLayout.
     */
    override fun createHeaderView(context: Context): WatermarkOverlayView {
        return CleanHeaderTwoView(context, null, 0)
    }

    /**
     * This view acts as the ViewModelStoreOwner, so repeated calls on the same view get the same
     * CleanWatermarkViewmodel2.
     */
    override fun getViewModel(): BaseWatermarkViewModel<CleanModel2> {
        return ViewModelProvider(this).get(CleanWatermarkViewmodel2::class.java)
    }


}

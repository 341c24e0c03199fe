/*
 * Watermark view backed by OtherWatermarkViewModel1 that shows a rounded panel holding a list and
 * several text labels. init inflates the layout, finds each required child (throwing if one is
 * missing) and groups them in binding. renderUiState calls the base class first, then shows, hides
 * and fills the labels from each WatermarkUiState. createHeaderView builds a separate header view
 * from its own layout.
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
import app.ui.binding2.RadiusConstraintListBinding
import com.syderia.common.ext.string
import com.syderia.common.widget.radiusview.RadiusConstraintLayout
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.ui.edit.model.isSwitchEnabled
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.base.UnTouchRecyclerView
import com.syderia.widget.other.model.OtherModel1
import com.syderia.widget.other.viewmodel.OtherWatermarkViewModel1
import com.xaldxs.timegps.camera.R
import watermark.other.item.WatermarkItemView
import app.watermark.overlay.WatermarkOverlayView
import app.watermark.util.formatTime
import app.watermark.util.isTimeVisible

class OtherWatermarkView1(context: Context) :
    BaseWatermarkView<OtherModel1>(context, null, 0) {

    /**
     * Assigned once in init, so every later access sees the same inflated children.
     */
    val binding : RadiusConstraintListBinding

    init {
        // The layout is attached directly to this view, so the requireChild lookups below search
        // it.
        LayoutInflater.from(context).inflate(R.layout.layout_watermark_other_1, this)

         val clContent = requireChild<RadiusConstraintLayout>(R.id.cl_content)
        // 列表
         val recyclerView = requireChild<UnTouchRecyclerView>(R.id.recycler_view)
        // 标签
         val tvCompanyName = requireChild<TextView>(R.id.tv_company_name)
        val tvCompanyTitle = requireChild<TextView>(R.id.tv_company_title)
        val tvDepartment = requireChild<TextView>(R.id.tv_department)
        val tvDepartmentTitle = requireChild<TextView>(R.id.tv_department_title)
        val tvTime = requireChild<TextView>(R.id.tv_time)
        binding = RadiusConstraintListBinding(
            this, clContent, recyclerView, tvCompanyName,
            tvCompanyTitle, tvDepartment, tvDepartmentTitle,
            tvTime,
        )
        // 属性初始化
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(RadioCheckListener())
    }

    /**
     * Returns a new WatermarkTextAdapter on each call.
     */
    override fun createAdapter(): ListAdapter<WatermarkInfo, *> {
        return WatermarkTextAdapter(true)
    }

    override fun createHeaderView(context: Context): WatermarkOverlayView {
        // Returns the WatermarkItemView wrapper, not the inflated layout. The tv_title lookup and
        // the cast only check the layout: they throw NullPointerException if tv_title is missing,
        // or ClassCastException if the root is not a RadiusConstraintLayout.
        return WatermarkItemView(context, null, 0).apply {
            // attachToRoot is false, so the returned view is the layout root itself; addView then
            // attaches it, and the cast below checks its type.
            val view = LayoutInflater.from(context).inflate(R.layout.item_header_other_1, this, false)
            addView(view)
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))
            view as RadiusConstraintLayout
        }
    }

    override fun renderUiState(uiState: WatermarkUiState<OtherModel1>) {
        super.renderUiState(uiState)
        // An empty dataList hides the list.
        binding.recyclerView.isVisible = uiState.dataList.isNotEmpty()
        // Both department-switch labels follow the same flag, and the two company-switch labels
        // below follow the company flag.
        binding.priceText.isVisible = uiState.data.department.isSwitchEnabled()
        binding.dateText.isVisible = uiState.data.department.isSwitchEnabled()
        binding.subtitleText.isVisible = uiState.data.company.isSwitchEnabled()
        binding.titleText.isVisible = uiState.data.company.isSwitchEnabled()
        binding.noteText.isVisible = uiState.time.isTimeVisible()
        // Empty department content shows the department_tip string instead: content "" shows the
        // hint, while "Sales" shows Sales.
        binding.dateText.text = uiState.data.department.content.ifEmpty { string(R.string.department_tip) }
        binding.titleText.text = uiState.data.company.content.ifEmpty { string(R.string.company_name_tips) }
        // The whole panel hides only when all four parts are off: no list rows, both switches
        // disabled and time hidden. Any one of them keeps it visible.
        binding.radiusLayout.isVisible = uiState.dataList.isNotEmpty() || uiState.data.department.isSwitchEnabled() || uiState.data.company.isSwitchEnabled() || uiState.time.isTimeVisible()
        binding.noteText.text = uiState.time.formatTime()
    }

    /**
     * The view itself is the ViewModel owner, so repeated calls on the same view return the same
     * instance.
     */
    override fun getViewModel(): BaseWatermarkViewModel<OtherModel1> =
        ViewModelProvider(this)[OtherWatermarkViewModel1::class.java]

    /** 查找必需的子视图，缺失时抛出异常。 */
    private fun <V : View> requireChild(id: Int): V =
        ViewBindings.findChildViewById<V>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}

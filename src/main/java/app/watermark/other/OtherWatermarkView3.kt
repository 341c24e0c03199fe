/*
 * Shows a watermark made of an info list and a time label inside a fixed layout that also holds an
 * emblem image and a courts text. The constructor inflates the layout, stops with an exception if
 * any of four required children is absent, and keeps only the list and time label in a binding.
 * Each UI state is rendered first by the base class, then this class hides the list when it has no
 * rows and shows the time only when the state allows it.
 */
package app.watermark.other

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.binding2.RecyclerTextBinding
import app.watermark.util.formatTime
import app.watermark.util.isTimeVisible
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.base.UnTouchRecyclerView
import com.syderia.widget.other.model.OtherModel3
import com.syderia.widget.other.viewmodel.OtherWatermarkViewModel3
import com.xaldxs.timegps.camera.R
import timeline.WatermarkInfoAdapter

class OtherWatermarkView3 @JvmOverloads constructor(
        context: Context,
) : BaseWatermarkView<OtherModel3>(context, null, 0) {

    private val binding: RecyclerTextBinding

    init {
        // Inflating with this as the root attaches the layout's views directly under this view, so
        // the lookups below search its children.
        LayoutInflater.from(context).inflate(R.layout.layout_watermark_other_3, this)
        // The emblem and courts views are only checked for presence, not kept in the binding
        ViewBindings.findChildViewById<ImageView>(this, R.id.iv_national_emblem)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.iv_national_emblem))
        val recyclerView = ViewBindings.findChildViewById<UnTouchRecyclerView>(this, R.id.recycler_view)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.recycler_view))
        ViewBindings.findChildViewById<TextView>(this, R.id.tv_courts)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_courts))
        val tvTime = ViewBindings.findChildViewById<TextView>(this, R.id.tv_time)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_time))
        // The binding must be assigned here because it is a non-null val read later by
        // renderUiState.
        binding = RecyclerTextBinding(this, recyclerView, tvTime)
        // Attaches the adapter held by the base class, which is the one returned by createAdapter.
        recyclerView.adapter = adapter
    }

    /**
     * Builds the list adapter from a value obtained through R.dimen.sp_10 and a true flag.
     */
    override fun createAdapter() = WatermarkInfoAdapter(com.google.gson.internal.dkdwsya_2.dkdwsyb(R.dimen.sp_10), true)

    override fun renderUiState(uiState: WatermarkUiState<OtherModel3>) {
        super.renderUiState(uiState)
        val recyclerView = binding.recyclerView
        val tvTime = binding.labelText
        // An empty data list collapses the list with GONE, so it takes no space instead of leaving
        // a blank gap.
        recyclerView.visibility = if (uiState.dataList.isNotEmpty()) VISIBLE else GONE
        tvTime.visibility = if (uiState.time.isTimeVisible()) VISIBLE else GONE
        tvTime.text = uiState.time.formatTime()
    }

    /**
     * ViewModelProvider returns the same OtherWatermarkViewModel3 instance for repeated calls on
     * this owner.
     */
    override fun getViewModel(): BaseWatermarkViewModel<OtherModel3> {
        return ViewModelProvider(this).get(OtherWatermarkViewModel3::class.java)
    }
}

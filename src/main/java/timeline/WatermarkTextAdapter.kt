/*
 * Shows each WatermarkInfo as a row with the content text and an optional title text, both drawn
 * in one color resource and weight set per adapter. Lists are diffed with WatermarkDiffCallback.
 * onCreateViewHolder builds a DualTextRowBinding from the two text views of the inflated layout.
 * The full bind sets text, weight, color and title visibility. The payload bind updates only the
 * content text when it gets the text payload.
 */
package timeline

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.DualTextRowBinding
import com.syderia.common.ext.gone
import com.syderia.common.ext.visible
import com.syderia.model.WatermarkInfo
import com.syderia.widget.base.WatermarkDiffCallback
import com.xaldxs.timegps.camera.R

/**
 * textColor is a color resource id, not a color value; each bind resolves it through
 * ContextCompat.getColor.
 */
class WatermarkTextAdapter(
    private val bold: Boolean = false,
    private val textColor: Int = R.color.white,
) : ListAdapter<WatermarkInfo, WatermarkTextAdapter.WatermarkTextViewHolder>(
    WatermarkDiffCallback()
) {

    override fun onBindViewHolder(holder: WatermarkTextViewHolder, position: Int) {
        val dualDate = getItem(position)
        holder.binding.leftText.text = dualDate.content
        if (bold) {
            holder.binding.rightText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            holder.binding.leftText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            holder.binding.rightText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            holder.binding.leftText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }
        // The color is resolved with the view's own context, so the value follows that context's
        // theme and configuration.
        holder.binding.leftText.setTextColor(ContextCompat.getColor(holder.binding.leftText.context, textColor))
        holder.binding.rightText.setTextColor(ContextCompat.getColor(holder.binding.rightText.context, textColor))
        // A null or empty title hides the right text. The visible branch restores it, which
        // recycled holders need.
        if (dualDate.title.isNullOrEmpty()) {
            holder.binding.rightText.gone()
        } else {
            holder.binding.rightText.visible()
            holder.binding.rightText.text = dualDate.title
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): WatermarkTextViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_watermark_info_2, parent, false)
        // Bind the item layout's child views; fail when one of them is missing
        var missingId = R.id.tv_info
        val leftText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_info)
        if (leftText != null) {
            missingId = R.id.tv_title
            val rightText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            if (rightText != null) {
                // The cast needs the inflated root to be a ConstraintLayout, or it throws
                // ClassCastException.
                return WatermarkTextViewHolder(
                    DualTextRowBinding(view as ConstraintLayout, leftText, rightText)
                )
            }
        }
        // missingId names the lookup that failed: tv_info if the first view is absent, tv_title if
        // only the second is.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun onBindViewHolder(
        holder: WatermarkTextViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            val payload = payloads.first()
            // Only the first payload is compared. On a match, only the left text is refreshed;
            // weight, color and title keep what the last full bind set.
            if (payload == "PAYLOAD_TEXT") {
                val info = getItem(position)
                holder.binding.leftText.text = info.content
            }
        } else {
            // No payloads means a full rebind through the two-argument overload.
            onBindViewHolder(holder, position)
        }
    }

    class WatermarkTextViewHolder(val binding: DualTextRowBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows each WatermarkInfo as a row with an optional icon, a primary text taken from content and
 * an optional secondary text taken from title. ListAdapter diffs each submitted list with
 * WatermarkDiffCallback. onCreateViewHolder inflates the row layout and wraps its three child
 * views in an InfoRowBinding. The full bind sets every view from the item, the adapter-wide bold
 * flag and the pixel text size. The payload bind refreshes only the primary text when asked, and
 * falls through to the full bind when no payload is given.
 */
package timeline

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.InfoRowBinding
import com.google.gson.internal.dkdwsya_2
import com.syderia.common.ext.gone
import com.syderia.common.ext.visible
import com.syderia.model.WatermarkInfo
import com.syderia.widget.base.WatermarkDiffCallback
import com.xaldxs.timegps.camera.R

/**
 * Watermark Info Adapter
 *
 * A RecyclerView Adapter for displaying watermark information rows.
 * Each row contains an optional icon, primary text, and optional secondary text.
 *
 */
class WatermarkInfoAdapter(
    private val textSize: Int,
    private val bold: Boolean,
) : ListAdapter<WatermarkInfo, WatermarkInfoAdapter.WatermarkInfoViewHolder>(
    WatermarkDiffCallback()
) {

    /**
     * Bind data to ViewHolder
     */
    override fun onBindViewHolder(holder: WatermarkInfoViewHolder, position: Int) {
        // getItem reads from the list last passed to submitList, so position must fall inside that
        // current list.
        val infoRow = getItem(position)
        holder.binding.apply {

            // Bind primary text
            primaryText.text = infoRow.content

            // Show or hide icon
            if (infoRow.iconResId > 0) {
                // An id of 0 or below means no icon. Holders are recycled, so both branches must
                // set visibility, or a row without an icon could keep one shown for an earlier
                // item.
                iconView.visible()
                iconView.setImageResource(infoRow.iconResId)
            } else {
                iconView.gone()
            }

            // Apply bold style if needed
            if (bold) {
                // The style comes from the adapter's bold flag, not from the item, so every row of
                // one adapter shares the same weight.
                primaryText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                secondaryText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            } else {
                primaryText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                secondaryText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            }

            // Bind secondary text
            if (infoRow.title.isNullOrEmpty()) {
                // A null or empty title hides the secondary text; its old text is left in place
                // but is not shown.
                secondaryText.gone()
            } else {
                secondaryText.visible()
                secondaryText.text = infoRow.title
            }

            // Set dynamic text size (in pixels)
            secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            // COMPLEX_UNIT_PX takes textSize as raw pixels, so a value of 36 gives 36 px at any
            // screen density; the caller must already have converted from sp or dp.
            primaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
    }

    /**
     * Create ViewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WatermarkInfoViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the root's layout params are resolved against it.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_watermark_info_1, parent, false)
        // Bind the item layout's child views; fail when one of them is missing
        var missingId = R.id.iv_info
        val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_info)
        if (iconView != null) {
            missingId = R.id.tv_info
            val primaryText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_info)
            if (primaryText != null) {
                missingId = R.id.tv_title
                val secondaryText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                if (secondaryText != null) {
                    // The cast needs the layout's root to be a ConstraintLayout, or it throws
                    // ClassCastException.
                    val binding = InfoRowBinding(view as ConstraintLayout, iconView, primaryText, secondaryText)
                    return WatermarkInfoViewHolder(binding)
                }
            }
        }
        // missingId holds the first lookup that failed. For example, if iv_info is found but
        // tv_info is not, missingId is tv_info when this throw is reached.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    /**
     * Current list change callback
     */
    override fun onCurrentListChanged(
        previousList: MutableList<WatermarkInfo>,
        currentList: MutableList<WatermarkInfo>
    ) {
        super.onCurrentListChanged(previousList, currentList)
    }

    /**
     * Bind data with payload (partial update)
     */
    override fun onBindViewHolder(
        holder: WatermarkInfoViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list asks for a full rebind, which the two-argument overload handles.
        if (payloads.isNotEmpty()) {

            val payload = payloads.first()

            // Only the first payload is checked, and it is matched by string equality.
            if (payload == "PAYLOAD_TEXT") {

                val infoRow = getItem(position)
                holder.binding.primaryText.text = infoRow.content

            }

        } else {
            // With no payloads, the row goes through the full bind: icon, style, both texts and
            // size.
            onBindViewHolder(holder, position)
        }
    }

    /**
     * ViewHolder
     */
    class WatermarkInfoViewHolder(val binding: InfoRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Constructor with default text size
     */
    constructor() : this(dkdwsya_2.dkdwsyb(R.dimen.sp_12), false)
}

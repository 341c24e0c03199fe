/*
 * Feeds a RecyclerView with WatermarkItemInfo rows. Each row is shown as a WatermarkEditView,
 * except itemType 10, which gets an inflated add-custom row. When a new list is submitted,
 * WatermarkItemDiffCallback compares it with the old one and getChangePayload names the one field
 * group that changed. The three-argument onBindViewHolder then patches only that part, and an
 * empty payload list falls back to the full bind. Click results reach callers through onLogoClick
 * and onItemClick, throttled by setSingleClickListener.
 */
package itemlist

import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable

import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import appcontext.AppContextHolder

import com.google.gson.internal.DimensionUtils
import com.syderia.common.ext.gone
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.syderia.common.ext.visible
import com.syderia.common.util.TimeStampFormatter
import com.syderia.ui.edit.model.WatermarkItemInfo
import com.syderia.ui.edit.model.parseTimeInfo
import com.xaldxs.timegps.camera.R

import databinding.LayoutAddCustomBinding

import watermark.edit.WatermarkEditView

import imageloader.GlideImageLoaderHolder
import imageloader.ImageLoadOptions

import java.util.Date

class WatermarkItemAdapter : ListAdapter<WatermarkItemInfo, RecyclerView.ViewHolder>(
    WatermarkItemDiffCallback()
) {

    /**
     * Read when the icon is clicked, not when the row is bound, so assigning it after binding
     * still takes effect; while it is null, logo taps do nothing.
     */
    var onLogoClick: ((WatermarkItemInfo) -> Unit)? = null
    /**
     * Fired by the background of editable content rows and by the whole add-custom row; while it
     * is null, those clicks do nothing.
     */
    var onItemClick: ((WatermarkItemInfo) -> Unit)? = null

    /**
     * The WatermarkEditView itself is the row view; its binding gives access to rightIcon,
     * backgroundView and ivLogo.
     */
    class ContentViewHolder(val rootView: WatermarkEditView) : RecyclerView.ViewHolder(rootView)

    /**
     * Row for itemType 10; it shows no item data and only forwards clicks to onItemClick.
     */
    class AddCustomViewHolder(itemView : View): RecyclerView.ViewHolder(itemView)

    override fun getItemViewType(position: Int): Int {
        val info = getItem(position)
        /**
         * View type 1 marks the add-custom row (itemType 10). Every other itemType, including 0
         * and 8, shares view type 0, which onCreateViewHolder turns into a ContentViewHolder.
         */
        return if(info.itemType == 10) 1 else 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // An empty list means no partial update was described, for example when getChangePayload
        // returned null, so the two-argument overload rebinds the whole row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val itemInfo = getItem(position)
            // Each partial branch first resets the logo, so it is hidden on a partial update
            // unless the row is itemType 8, where the logo is loaded again.
            payloads.forEach { payload ->
                when (payload) {
                    "payload_switch" -> {
                        if (holder is ContentViewHolder) {
                            if (itemInfo.itemType == 8) bindLogo(holder, itemInfo) else clearLogo(holder)
                            holder.rootView.setSwitchType(itemInfo.switchType)
                        }
                    }

                    "payload_content" -> {
                        if (holder is ContentViewHolder) {
                            if (itemInfo.itemType == 8) bindLogo(holder, itemInfo) else clearLogo(holder)
                            holder.rootView.setContent(
                                buildSpannedString {
                                    bold {
                                        append(itemInfo.contentPrefix)
                                    }
                                    inSpans(
                                        ForegroundColorSpan(
                                            ContextCompat.getColor(AppContextHolder.context, R.color.color_333333)
                                        ),
                                        AbsoluteSizeSpan(
                                            DimensionUtils.getDimensionPx(R.dimen.sp_12),
                                        )
                                    ) {
                                        // itemType 0 rows show a time instead of the stored
                                        // content: parseTimeInfo yields a timeType and an
                                        // epoch-millisecond time, and TimeStampFormatter turns
                                        // them into text.
                                        if (itemInfo.itemType == 0) {
                                            val timeInfo = parseTimeInfo(itemInfo)
                                            append(
                                                TimeStampFormatter.formatTime(timeInfo.timeType, Date(timeInfo.time))
                                            )
                                        } else {
                                            append(itemInfo.content)
                                        }
                                    }
                                }
                           )

                        }
                    }

                    "payload_extra" -> {
                        if (holder is ContentViewHolder) {
                            clearLogo(holder)
                            // An extra change only refreshes itemType 0, whose time text is
                            // rebuilt, and itemType 8, whose logo is reloaded from extra; for any
                            // other type the row just ends with its logo hidden.
                            when (itemInfo.itemType) {
                                0 -> {
                                    holder.rootView.setContent(
                                        buildSpannedString {
                                            bold {
                                                append(itemInfo.contentPrefix)
                                            }
                                            inSpans(
                                                ForegroundColorSpan(
                                                    ContextCompat.getColor(AppContextHolder.context, R.color.color_333333)
                                                ),
                                                AbsoluteSizeSpan(
                                                    DimensionUtils.getDimensionPx(R.dimen.sp_12),
                                                )
                                            ) {
                                                val timeInfo = parseTimeInfo(itemInfo)
                                                append(
                                                    TimeStampFormatter.formatTime(
                                                        timeInfo.timeType, Date(timeInfo.time)
                                                    )
                                                )
                                            }
                                        }
                                    )
                                }
                                8 -> {
                                    bindLogo(holder, itemInfo)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than 0 becomes the add-custom row, so the 1 returned by
        // getItemViewType lands here.
        return when(viewType) {
            0 -> {
                ContentViewHolder(WatermarkEditView(parent.context))
            }
            else -> {
                AddCustomViewHolder(
                    LayoutAddCustomBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                )
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemInfo = getItem(position)
        when(holder) {
            is ContentViewHolder -> {
                // A recycled holder may still show the logo of an earlier itemType 8 row, so the
                // logo is hidden first and shown again further down only for itemType 8.
                clearLogo(holder)
                holder.rootView.setEditable(itemInfo.editable)
                // The prefix is bold and the rest uses color_333333 at sp_12, which
                // AbsoluteSizeSpan takes as pixels. For example, prefix "Time: " is followed by
                // the formatted time for itemType 0, or by content for any other type.
                holder.rootView.setContent(
                    buildSpannedString {
                        bold {
                            append(itemInfo.contentPrefix)
                        }
                        inSpans(
                            ForegroundColorSpan(
                                ContextCompat.getColor(AppContextHolder.context, R.color.color_333333)
                            ),
                            AbsoluteSizeSpan(
                                DimensionUtils.getDimensionPx(R.dimen.sp_12),
                            )
                        ) {
                            if (itemInfo.itemType == 0) {
                                val timeInfo = parseTimeInfo(itemInfo)
                                append(
                                    TimeStampFormatter.formatTime(timeInfo.timeType, Date(timeInfo.time))
                                )
                            } else{
                                append(itemInfo.content)
                            }
                        }
                    }
                )
                holder.rootView.setSwitchType(itemInfo.switchType)
                // Listeners are replaced on every full bind, so each click lambda captures the
                // itemInfo this row was bound with.
                holder.rootView.binding.let { binding ->
                    binding.rightIcon.setSingleClickListener {
                        onLogoClick?.invoke(itemInfo)
                    }
                    binding.backgroundView.setSingleClickListener {
                        // Taps on the background of a non-editable row are dropped, while the
                        // right icon still reaches onLogoClick.
                        if (itemInfo.editable) {
                            onItemClick?.invoke(itemInfo)
                        }
                    }
                }

                if (itemInfo.itemType == 8) {
                    bindLogo(holder, itemInfo)
                }
            }

            is AddCustomViewHolder -> {
                // onItemClick receives the itemType 10 item here, so a handler can tell this row
                // from content rows by its itemType.
                holder.itemView.setSingleClickListener {
                    onItemClick?.invoke(itemInfo)
                }
            }
        }
    }

    companion object {
        /**
         * When extra is non-empty, ivLogo is made visible and loaded using extra as the image
         * source. An empty extra hides ivLogo instead.
         */
        fun bindLogo(holder: ContentViewHolder, info: WatermarkItemInfo) {
            with(holder.rootView.binding) {
                if (info.extra.isNotEmpty()) {
                    ivLogo.visible()
                    GlideImageLoaderHolder.instance.displayImage(
                        ivLogo, info.extra, ImageLoadOptions.Builder().build()
                    )
                } else {
                    ivLogo.gone()
                }
            }
        }

        fun clearLogo(holder: ContentViewHolder) {
            holder.rootView.binding.ivLogo.gone()
        }
    }

    /**
     * Rows count as the same item when their itemType matches; content, contentPrefix, switchType
     * and extra then decide whether and how that row is rebound.
     */
    class WatermarkItemDiffCallback : DiffUtil.ItemCallback<WatermarkItemInfo>() {
        override fun areItemsTheSame(
            oldItem: WatermarkItemInfo,
            newItem: WatermarkItemInfo
        ): Boolean {
            return oldItem.itemType == newItem.itemType
        }

        override fun areContentsTheSame(
            oldItem: WatermarkItemInfo,
            newItem: WatermarkItemInfo
        ): Boolean {
            // content and contentPrefix are compared as one joined string, content first. Any
            // difference there, in switchType or in extra makes DiffUtil call getChangePayload.
            return oldItem.content + oldItem.contentPrefix == newItem.content + newItem.contentPrefix
                    && oldItem.switchType == newItem.switchType
                    && oldItem.extra == newItem.extra
        }

        override fun getChangePayload(
            oldItem: WatermarkItemInfo,
            newItem: WatermarkItemInfo
        ): Any? {
            // Exactly one payload is chosen, by priority: content, then switchType, then extra. If
            // content and extra both change, only payload_content is sent. When only contentPrefix
            // differs, nothing matches and super returns null, which leads to a full bind through
            // the empty-payload path.
            return when {
                oldItem.content != newItem.content -> "payload_content"
                oldItem.switchType != newItem.switchType -> "payload_switch"
                oldItem.extra != newItem.extra -> "payload_extra"
                else -> super.getChangePayload(oldItem, newItem)
            }
        }
    }
}

/**
 * Sets a click listener that ignores clicks coming within 300 ms of the previous one,
 * unless the view is [Checkable].
 */
private inline fun <T : View> T.setSingleClickListener(crossinline block: (T) -> Unit) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // The gap is measured from the last accepted click, since ignored clicks don't update the
        // stored time. Clicks at 1000, 1200 and 1400 ms fire only at 1000 and 1400, because 200 is
        // not above 300 but 400 is. Checkable views accept every click.
        if (currentTimeMillis - getSingleClickTime() > 300L || this is Checkable) {
            setSingleClickTime(currentTimeMillis)
            block(this)
        }
    }
}

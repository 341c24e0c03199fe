/*
 * Shows purchase options (Sku items) as selectable tiles and highlights the one at
 * selectedPosition. createBinding chooses one of two tile layouts from the adapter's item count
 * when each row is inflated: compact tiles for three or more items, otherwise wider tiles with a
 * trapezoid title and a badge at the top end. bindItem then fills each tile from its Sku and
 * resets per-item state, such as badge visibility and the strikethrough, because rows are reused.
 */
package ui

import app.watermark.BaseAdapter
import android.content.res.Resources
import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.google.gson.internal.dkdwsyd_2
import com.tools.pay.Sku
import com.syderia.common.ext.gone
import com.syderia.common.ext.screenWidth
import com.syderia.common.ext.visible
import com.xaldxs.timegps.camera.R
import databinding.ItemMemberVipBinding

class MemberVipAdapter:BaseAdapter<ItemMemberVipBinding, Sku>() {
    /**
     * Index of the highlighted tile, starting at the first one. Nothing here redraws rows when it
     * changes, so a new value shows only when rows are next bound.
     */
    var selectedPosition = 0

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMemberVipBinding =
        ItemMemberVipBinding.inflate(inflater, parent, false).apply {
            // itemCount is read when the row is inflated. Rows created before the list size
            // changes keep the layout chosen at that time.
            if (itemCount >= 3) {
                // Three or more options: compact tiles sharing the screen width
                root.updateLayoutParams {
                    // Width is a third of the screen width minus 10dp, capped at 120dp. For
                    // example, a 1080px screen at density 3 gives (1080 − 30) / 3 = 350px, under
                    // the 360px cap, while a 1440px screen gives 470px, which is capped to 360px.
                    width = ((screenWidth() - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
                    ).toInt()) / 3).coerceAtMost(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 120f, Resources.getSystem().displayMetrics
                        ).toInt()
                    )
                }
                // Clears any title background, so the compact tile shows only the tinted title
                // text.
                tvName.setBackgroundResource(0)
                tvName.setTextColor(ContextCompat.getColorStateList(tvName.context, R.color.sku_item_title_color))
            } else {
                // Fewer options: wide tiles with a trapezoid title and the badge at the top end
                root.updateLayoutParams {
                    // Wide tiles use a fixed 167dp width regardless of screen size.
                    width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 167f, Resources.getSystem().displayMetrics
                    ).toInt()
                }
                tvName.setPadding(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt()
                )
                tvName.setBackgroundResource(R.drawable.sel_trapezoid)
                tvName.setTextColor(ContextCompat.getColorStateList(tvName.context, R.color.sku_item_title_color2))
                // These casts assume the title, price and badge sit in a ConstraintLayout; any
                // other parent would throw ClassCastException.
                tvName.updateLayoutParams {
                    (this as ConstraintLayout.LayoutParams).topMargin = 0
                }
                tvPrice.updateLayoutParams {
                    (this as ConstraintLayout.LayoutParams).topMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 25f, Resources.getSystem().displayMetrics
                    ).toInt()
                }
                hotLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                // Detaches the badge from the start edge and pins it to the parent's top and end,
                // 40dp down and 13dp in from the right.
                hotLabel.updateLayoutParams {
                    val params = this as ConstraintLayout.LayoutParams
                    params.startToStart = ConstraintLayout.LayoutParams.UNSET
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    params.topMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics
                    ).toInt()
                    params.rightMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 13f, Resources.getSystem().displayMetrics
                    ).toInt()
                }
            }
        }

    override fun bindItem(mViewBinding: ItemMemberVipBinding, item: Sku, position: Int) {
        with(mViewBinding) {
            // Setting selected on the container also marks its children selected, so the title's
            // colour state list can follow the selection.
            container.isSelected = selectedPosition == position
            // The badge is shown only for non-empty text and hidden otherwise, so a reused tile
            // does not keep an earlier item's badge.
            if (item.badge.isNotEmpty()){
                hotLabel.visible()
                hotLabel.text = item.badge
            } else{
                hotLabel.gone()
            }
            tvName.text = item.name
            tvPrice.text = dkdwsyd_2.dkdwsya(item.price)
            tvPriceDesc.text =  item.desc
            // Sets or clears only the strikethrough bit and keeps the other paint flags. Clearing
            // matters because a reused view may still carry the flag from an earlier item.
            tvPriceDesc.paintFlags = if (item.descThrough)tvPriceDesc.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            else tvPriceDesc.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }
}

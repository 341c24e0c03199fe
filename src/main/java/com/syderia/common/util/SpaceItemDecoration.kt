/*
 * Sets per-item offsets from dp spacing that is converted to pixels once. Each item's column,
 * first row and last row are worked out from its adapter position and the grid's span count. A
 * layout that is not a grid counts as one column and gets no side offsets.
 */
package com.syderia.common.util

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between list / grid items, given in dp: [horizontalDp] between columns, [verticalDp]
 * between rows. [includeEdge] also spaces the outer edges of a grid; [setTopSpace] and
 * [setBottomSpace] add the row spacing above the first and below the last item.
 */
class SpaceItemDecoration(context: Context, horizontalDp: Float, verticalDp: Float) :
    RecyclerView.ItemDecoration() {

    private val horizontal = dp(context, horizontalDp)
    private val vertical = dp(context, verticalDp)

    var includeEdge = false
    var setTopSpace = false
    var setBottomSpace = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items being removed have no adapter position and keep zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        val firstRow = position < spanCount
        // The last row starts at count minus the number of items in the final row. With 8 items in
        // 3 columns that is 8 - 1 - 1 = 6, so positions 6 and 7 are in the last row.
        val lastRow = position >= count - (count - 1) % spanCount - 1
        if (spanCount > 1) {
            if (includeEdge) {
                // The shares keep every cell's left plus right equal. For 30px over 3 columns the
                // columns get 30/10, 20/20 and 10/30, so every gap and both outer edges are 30.
                outRect.left = horizontal - column * horizontal / spanCount
                outRect.right = (column + 1) * horizontal / spanCount
            } else {
                // Without edges the columns get 0/20, 10/10 and 20/0, which still leaves 30
                // between neighbours and nothing at the sides.
                outRect.left = column * horizontal / spanCount
                outRect.right = horizontal - (column + 1) * horizontal / spanCount
            }
        }
        if (firstRow && (includeEdge || setTopSpace)) outRect.top = vertical
        // Every row except the last gets spacing below it; the last row gets it only with
        // includeEdge or setBottomSpace.
        outRect.bottom = if (!lastRow || includeEdge || setBottomSpace) vertical else 0
    }

    private fun dp(context: Context, value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
}

package com.syderia.common.util

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between list items: [horizontalDp] between columns, [verticalDp] between rows (half on
 * each side of an item).
 */
class SpaceItemDecoration(context: Context, horizontalDp: Float, verticalDp: Float) :
    RecyclerView.ItemDecoration() {
    private val horizontal = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, horizontalDp, context.resources.displayMetrics
    ).toInt()
    private val vertical = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, verticalDp, context.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2)
    }
}

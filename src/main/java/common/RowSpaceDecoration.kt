/*
 * Adds a bottom gap between the rows of a RecyclerView list and leaves the last row flush.
 */
package common

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.dkdwsya_2

/**
 * Spacing between the rows of a template's item list: [spaceRes] below every item but the last.
 */
open class RowSpaceDecoration(@DimenRes private val spaceRes: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 5 items, positions 0 to 3 get the gap and 4 does not. With no adapter the count is
        // 0, so every position returns early, as do views at NO_POSITION.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) return
        outRect.bottom = dkdwsya_2.dkdwsyb(spaceRes)
    }
}

/*
 * Debounces taps on an item's image, then routes each accepted tap by selection: a selected item
 * goes to the adapter's onEdit callback and an unselected one to onSelect.
 */
package ui.preview.adapter

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.syderia.ui.preview.model.NorsaVexItem

class ImageClickListener(val view: View, val item: NorsaVexItem, val adapter: PreviewAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - view.getSingleClickTime() > 300 || view is Checkable) {
            view.setSingleClickTime(now)
        } else return
        //防重复点击
        if (item.selected) {
            adapter.onEdit?.invoke(item)
        } else {
            adapter.onSelect?.invoke(item)
        }
    }
}

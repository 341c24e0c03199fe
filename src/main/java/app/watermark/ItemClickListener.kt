/*
 * Forwards a click on an item root to the adapter's itemClickListener, if one is set, with the
 * position captured at bind time.
 */
package app.watermark

import android.view.View

class ItemClickListener constructor(
    private val adapter: BaseAdapter<*, *>,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.itemClickListener?.onItemClick(adapter, v, position)
    }
}

/*
 * Long-press listener that BaseAdapter sets on each item root; because it reports the press as
 * unhandled, releasing still delivers the click.
 */
package app.watermark

import android.view.View

class ItemLongClickListener constructor(
    private val adapter: BaseAdapter<*, *>,
    position: Int
) : View.OnLongClickListener {

    // 长按事件不消费
    override fun onLongClick(v: View): Boolean {
        return false
    }
}

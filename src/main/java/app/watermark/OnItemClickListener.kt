/*
 * Being a fun interface, it accepts a Kotlin lambda of adapter, view and position.
 */
package app.watermark

import android.view.View

/** A row click of a BaseAdapter: the adapter, the row view and its position. */
fun interface OnItemClickListener {
    fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int)
}

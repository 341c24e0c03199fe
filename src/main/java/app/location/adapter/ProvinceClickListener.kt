/*
 * Forwards the province at a fixed adapter position to the adapter's itemSelectedListener. The
 * debounce time is read from and stored on clickedView, not the view passed to onClick, and
 * Checkable views are never debounced.
 */
package app.location.adapter

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class ProvinceClickListener(
    private val clickedView: View,
    private val adapter: ProvinceAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within 300 ms
        if (currentTimeMillis - clickedView.getSingleClickTime() > 300L || clickedView is Checkable) {
            clickedView.setSingleClickTime(currentTimeMillis)
            adapter.itemSelectedListener?.invoke(adapter.getItem(position))
        }
    }

}

/*
 * Handles a tap on an address row's favorite icon. A tap fires only if more than 300 ms have
 * passed since the last recorded time, or if the view is Checkable. For example, with a last time
 * of 1000, a tap at 1200 is dropped and one at 1400 fires. When a tap fires, it passes the entry
 * at position in the adapter's currentList to onCollectionClick.
 */
package app.location.adapter

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

// 封装常用的单击事件监听器
class AddressCollectionClickListener(
    val view: View,
    val adapter: AddressAdapter,
    val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val triggerDelay: Long = 300
        // 进行已经触发过点击的判断
        val lastSingleClickTime: Long = getSingleClickTime(view)
        val triggerTime: Long = System.currentTimeMillis()
        val time: Boolean = triggerTime - lastSingleClickTime > triggerDelay
        // 如果当前视图是 checkable，双击需要根据两次状态来判断
        val checkable = view is Checkable
        // 如果已经触发过单击，并且视图不是 checkable，就不要再重复触发了
        if (time || checkable) {
            // Only taps that fire record a time, so dropped taps do not extend the window.
            view.setSingleClickTime(triggerTime)
            // The view must be an ImageView, or this cast throws.
            view as ImageView
            adapter.onCollectionClick?.invoke(adapter.currentList[position])
        }
    }
}

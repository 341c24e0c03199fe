/*
 * Handles a tap on a city row. A tap fires only when more than 300 ms have passed since the time
 * recorded for the view, or when the view is Checkable. When it fires, it records the new time and
 * passes the CityInfo at position in currentList to the adapter's onItemClick.
 */
package app.location.adapter

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

// 封装常用的单击事件监听器
class CityClickListener(
    val view: View,
    val adapter: CityAdapter,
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
            view.setSingleClickTime(triggerTime)
            // The view must be a ConstraintLayout, or this cast throws before the callback runs.
            view as ConstraintLayout
            adapter.onItemClick?.invoke(adapter.currentList[position])
        }
    }
}

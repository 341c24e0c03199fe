package activity

import androidx.fragment.app.FragmentActivity

/**
 * Activity 处理器
 */
interface ActivityHandler {

    /**
     * 处理 Activity
     */
    fun handle(activity: FragmentActivity?)
}

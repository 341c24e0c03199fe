// Stand-in for ByteDance AppLog's attribution helper (not served): init does nothing.
package com.bytedance.applog.attribution

object AttributionHelper {
    @JvmStatic
    fun init() {
    }
}

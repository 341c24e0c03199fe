// Stand-in for HMS JOS (Huawei app update check, not served): hands out the update client.
package com.huawei.hms.jos

import android.content.Context

object JosApps {
    @JvmStatic
    fun getAppUpdateClient(context: Context): AppUpdateClient = AppUpdateClient()
}

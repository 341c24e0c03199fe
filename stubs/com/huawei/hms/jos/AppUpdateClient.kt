// Stand-in for HMS JOS (Huawei app update check, not served). There is no AppGallery here to ask,
// so the check finds nothing and calls nothing back.
package com.huawei.hms.jos

import android.content.Context
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack

class AppUpdateClient internal constructor() {
    fun checkAppUpdate(context: Context, callback: CheckUpdateCallBack) {
    }
}

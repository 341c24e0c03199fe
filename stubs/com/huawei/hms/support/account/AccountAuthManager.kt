// Stand-in for HMS Account Kit (Huawei sign-in, not served): hands out the sign-in service.
package com.huawei.hms.support.account

import android.content.Context
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.service.AccountAuthService

object AccountAuthManager {
    @JvmStatic
    fun getService(context: Context, params: AccountAuthParams): AccountAuthService = AccountAuthService()
}

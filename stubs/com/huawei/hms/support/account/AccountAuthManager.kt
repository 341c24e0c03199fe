// Stand-in for HMS Account Kit (Huawei sign-in, not served): hands out the sign-in service.
package com.huawei.hms.support.account

import android.content.Context
import android.content.Intent
import com.huawei.hmf.tasks.Task
import com.huawei.hmf.tasks.Tasks
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.service.AccountAuthService

object AccountAuthManager {
    @JvmStatic
    fun getService(context: Context, params: AccountAuthParams): AccountAuthService = AccountAuthService()

    /** The sign-in page's answer: the account a test set through StubAccount, else a failure. */
    @JvmStatic
    fun parseAuthResultFromIntent(data: Intent?): Task<AuthAccount> = AccountAuthService().silentSignIn()
}

// Stand-in for HMS Account Kit (Huawei sign-in, not served): silent sign-in answers with the
// account a test set through StubAccount, otherwise with a failure.
package com.huawei.hms.support.account.service

import android.content.Intent

import com.huawei.hmf.tasks.Task
import com.huawei.hmf.tasks.Tasks
import com.huawei.hms.support.account.StubAccount
import com.huawei.hms.support.account.result.AuthAccount

class AccountAuthService internal constructor() {
    fun silentSignIn(): Task<AuthAccount> {
        val account = StubAccount.account
            ?: return Tasks.fromException(IllegalStateException("silentSignIn: Huawei sign-in is not available in this build"))
        return Tasks.fromResult(account)
    }

    /** The HMS sign-in page; nothing here answers it (a test hands in its result). */
    val signInIntent: Intent get() = Intent("com.huawei.hms.account.signIn")

    fun logout() {
        StubAccount.account = null
    }
}

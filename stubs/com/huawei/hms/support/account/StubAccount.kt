// Test-only hook of the HMS Account Kit stand-in (Huawei sign-in is not served): the only way a
// signed-in account gets into it. Nothing outside tests sets it.
package com.huawei.hms.support.account

import com.huawei.hms.support.account.result.AuthAccount

object StubAccount {
    @Volatile
    internal var account: AuthAccount? = null

    /** Makes the next silent sign-ins answer with [account]; null signs out. */
    @JvmStatic
    fun signInForTest(account: AuthAccount?) {
        this.account = account
    }
}

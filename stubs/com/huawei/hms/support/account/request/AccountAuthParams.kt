// Stand-in for HMS Account Kit (Huawei sign-in, not served): the sign-in parameters.
package com.huawei.hms.support.account.request

class AccountAuthParams internal constructor() {
    companion object {
        @JvmField
        val DEFAULT_AUTH_REQUEST_PARAM = AccountAuthParams()
    }
}

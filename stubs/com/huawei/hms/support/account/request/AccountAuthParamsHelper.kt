// Stand-in for HMS Account Kit (Huawei sign-in, not served): builds sign-in parameters.
package com.huawei.hms.support.account.request

class AccountAuthParamsHelper(private val params: AccountAuthParams) {
    fun createParams(): AccountAuthParams = params
}

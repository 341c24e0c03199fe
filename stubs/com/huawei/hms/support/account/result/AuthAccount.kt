// Stand-in for HMS Account Kit (Huawei sign-in, not served): a signed-in Huawei account. Only a
// test makes one (see StubAccount).
package com.huawei.hms.support.account.result

class AuthAccount(
    val unionId: String?,
    val openId: String?,
    val displayName: String?,
    val avatarUriString: String?,
)

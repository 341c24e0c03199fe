/*
 * An immutable settings record; isIbu is a function, so its answer is computed each time it is
 * called.
 */
package com.syderia.member

import androidx.annotation.Keep

@Keep
data class MemberConfigBean(
    val wxAppId: String = "",
    val channel: String = "",
    val androidId: String = "",
    val loggable: Boolean = false,
    val appVersionName: String? = null,
    val isIbu: () -> Boolean,
    val appName: String
)

/*
 * Data holder pairing a status with optional (Any, Sku) pairs; @Keep exempts it from code
 * shrinking.
 */
package com.syderia.member.model

import androidx.annotation.Keep
import com.tools.pay.Sku

@Keep
data class VipDetailModel(
    val status: MemberStatus = MemberStatus.Default,
    val data: List<Pair<Any, Sku>>? = emptyList(),
)

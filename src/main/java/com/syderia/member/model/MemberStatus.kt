/*
 * Sealed status type for member data, with Default as VipDetailModel's default.
 */
package com.syderia.member.model

sealed class MemberStatus {
    object Default : MemberStatus()
}

/*
 * A throwable data class carrying an integer code and a text msg.
 */
package com.syderia.member

import androidx.annotation.Keep

@Keep
data class MemberException(
    val code: Int,
    val msg: String
) :
    Exception()

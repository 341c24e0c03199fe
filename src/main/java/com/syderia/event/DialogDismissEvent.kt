/*
 * Immutable event that carries one integer height, kept by @Keep.
 */
package com.syderia.event

import androidx.annotation.Keep

@Keep
data class DialogDismissEvent(val height:Int)

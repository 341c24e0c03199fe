/*
 * Immutable event that carries one float progress value, kept by @Keep.
 */
package com.syderia.event

import androidx.annotation.Keep

@Keep
data class DialogSlideEvent(val progress:Float)

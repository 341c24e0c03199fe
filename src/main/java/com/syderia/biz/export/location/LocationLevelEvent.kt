/*
 * Immutable carrier of a single Int level, kept intact by @Keep during shrinking.
 */
package com.syderia.biz.export.location

import androidx.annotation.Keep

@Keep
data class LocationLevelEvent(val level: Int)

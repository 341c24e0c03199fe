/*
 * Immutable carrier of a single granted flag, kept intact by @Keep during shrinking.
 */
package com.syderia.biz.export.app

import androidx.annotation.Keep

@Keep
data class LocationPermissionEvent(
    val granted: Boolean
)

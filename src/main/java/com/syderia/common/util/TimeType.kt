/*
 * Fourteen constants, TIME0 to TIME13, marked @Keep so their names survive code shrinking.
 */
package com.syderia.common.util

import androidx.annotation.Keep

@Keep
enum class TimeType {
    TIME0,

    TIME1,

    TIME2,

    TIME3,

    TIME4,

    TIME5,

    TIME6,

    TIME7,

    TIME8,

    TIME9,

    TIME10,

    TIME11,

    TIME12,

    TIME13
}

/*
 * Logo placements, each with a snake_case string value; @Keep keeps the names.
 */
package com.syderia.model

import androidx.annotation.Keep

@Keep
enum class LogoPosition(val value: String) {
    TopLeft("top_left"),
    TopRight("top_right"),
    Center("center");
}

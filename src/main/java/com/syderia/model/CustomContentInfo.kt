/*
 * Pair of title and content text, both empty by default; @Keep keeps the class.
 */
package com.syderia.model

import androidx.annotation.Keep

@Keep
data class CustomContentInfo(
    val title: String = "",
    val content: String = "",
)

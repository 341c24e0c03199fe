/*
 * Holds a watermark's icon resource, content and title, and accepts many alias names for each
 * through a secondary constructor whose defaults chain into one another.
 */
package com.syderia.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

/**
 * In each alias chain the last alias given wins: content = "a" with text = "b" yields content "b".
 */
@Keep
data class WatermarkInfo(
    @DrawableRes
    val iconResId: Int = -1,
    val content: String? = "",
    val title: String? = ""
) {
    /** The names the templates use for the icon, the content and the title. */
    constructor(
        iconResId: Int = -1,
        content: String? = "",
        title: String? = "",
        icon: Int = iconResId,
        imageId: Int = icon,
        text: String? = content,
        value: String? = text,
        description: String? = value,
        subTitle: String? = description,
        contentText: String? = subTitle,
        label: String? = title,
        name: String? = label,
        tag: String? = name,
    ) : this(iconResId = imageId, content = contentText, title = tag)
}

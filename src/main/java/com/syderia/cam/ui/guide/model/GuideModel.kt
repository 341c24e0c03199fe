/*
 * Parcelable content for one guide page: three drawable resource ids and a description, defaulting
 * to 0 and empty.
 */
package com.syderia.cam.ui.guide.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GuideModel(
    val top1GuideResId: Int = 0,
    val top2GuideResId: Int = 0,
    val bottomGuideResId: Int = 0,
    val bottomDesc: String = ""
): Parcelable

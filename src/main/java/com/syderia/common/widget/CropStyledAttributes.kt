/*
 * Calls the styled-attribute setup of ucrop's overlay and crop image views by reflection, looking
 * the method up again on each call.
 */
package com.syderia.common.widget

import android.content.res.TypedArray
import com.yalantis.ucrop.view.CropImageView
import com.yalantis.ucrop.view.OverlayView

// ucrop keeps processStyledAttributes protected (its UCropView shares the package); CropView reaches it here.
internal fun OverlayView.processStyledAttributes(a: TypedArray) {
    // getDeclaredMethod searches only this exact class. A missing method throws
    // NoSuchMethodException, and an error inside the method arrives wrapped in
    // InvocationTargetException.
    OverlayView::class.java.getDeclaredMethod("processStyledAttributes", TypedArray::class.java)
        .apply { isAccessible = true }.invoke(this, a)
}

internal fun CropImageView.processStyledAttributes(a: TypedArray) {
    CropImageView::class.java.getDeclaredMethod("processStyledAttributes", TypedArray::class.java)
        .apply { isAccessible = true }.invoke(this, a)
}

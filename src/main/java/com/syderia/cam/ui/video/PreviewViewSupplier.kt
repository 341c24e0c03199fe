/*
 * Each get call returns the fragment's binding content layout as the preview view.
 */
package com.syderia.cam.ui.video

import android.view.View
import androidx.core.util.Supplier

class PreviewViewSupplier(private val fragment: VideoRecordFragment) : Supplier<View?> {

    override fun get(): View {
        return fragment.mBinding.contentLayout
    }

}

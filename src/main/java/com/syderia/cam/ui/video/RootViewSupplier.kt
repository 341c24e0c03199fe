/*
 * Returns the fragment's binding root ConstraintLayout, read from mBinding each time get is
 * called.
 */
package com.syderia.cam.ui.video

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Supplier

/**
 * 根视图提供器
 * 提供根视图供提供器使用
 */
class RootViewSupplier(private val fragment: VideoRecordFragment) : Supplier<ConstraintLayout> {
    
    override fun get(): ConstraintLayout {
        return fragment.mBinding.root
    }
}

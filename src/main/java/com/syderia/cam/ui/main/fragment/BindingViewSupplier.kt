/*
 * Hands out the top view from the given PhotoFragment's binding each time get is called.
 */
package com.syderia.cam.ui.main.fragment

import android.view.View
import androidx.core.util.Supplier

/**
 * 提供 PhotoFragment 绑定中的顶部视图
 */
class BindingViewSupplier(private val fragment: PhotoFragment) : Supplier<View> {
    override fun get(): View = fragment.mBinding.topView
}

package com.syderia.cam.ui.main.fragment

import android.view.View
import androidx.core.util.Supplier

class BindingSupplier(private val fragment: PhotoFragment) : Supplier<View> {
    /**
     * Each call reads the binding again, so it returns the current root layout.
     */
    override fun get(): View {
        return fragment.mBinding.rootLayout
    }
}

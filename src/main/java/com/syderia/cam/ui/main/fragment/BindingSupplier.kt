package com.syderia.cam.ui.main.fragment

import android.view.View
import androidx.core.util.Supplier
import android.view.ViewGroup
import com.syderia.cam.ui.main.delegator.CameraDelegator
import com.syderia.cam.ui.setting.viewmodel.CameraSettingViewModel

class BindingSupplier(private val fragment: PhotoFragment) : Supplier<View> {
    /**
     * Each call reads the binding again, so it returns the current root layout.
     */
    override fun get(): View {
        return fragment.mBinding.rootLayout
    }
}

/** The screen's root, where the location tip is added. */
class BindingProvider(private val fragment: PhotoFragment) : Supplier<ViewGroup> {
    override fun get(): ViewGroup = fragment.mBinding.rootLayout
}

/** The preview, which the camera permission screen stands in for. */
class DecorViewProvider(private val fragment: PhotoFragment) : Supplier<View> {
    override fun get(): View = RootViewSupplier(fragment).get()
}

/** The top bar, the location tip's anchor. */
class CameraViewsProvider(private val fragment: PhotoFragment) : Supplier<View> {
    override fun get(): View = BindingViewSupplier(fragment).get()
}

// The fragment's lazily made helpers, read as their value.
val CameraDelegator.value: CameraDelegator
    get() = this

val CameraSettingViewModel.value: CameraSettingViewModel
    get() = this

/*
 * Hands out the camera PreviewView from the given PhotoFragment's binding each time get is called.
 */
package com.syderia.cam.ui.main.fragment

import androidx.camera.view.PreviewView
import androidx.core.util.Supplier

/**
 * 提供 PhotoFragment 绑定中的预览视图
 */
class RootViewSupplier(private val fragment: PhotoFragment) : Supplier<PreviewView> {
    override fun get(): PreviewView = fragment.mBinding.previewView
}

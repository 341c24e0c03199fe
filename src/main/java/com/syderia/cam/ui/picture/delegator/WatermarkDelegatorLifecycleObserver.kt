/*
 * Ties the watermark delegator to the activity lifecycle: on resume it asks the watermark view
 * model to refresh the security code, and on destroy it removes itself as an observer and
 * unregisters the delegator.
 */
package com.syderia.cam.ui.picture.delegator

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.syderia.cam.ui.main.viewmodel.MainWatermarkViewModel
import com.syderia.common.ext.unregister

class WatermarkDelegatorLifecycleObserver(
    val delegator: WatermarkTranslateDelegator
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        delegator.activity.lifecycle.removeObserver(this)
        delegator.unregister()
    }

    override fun onResume(owner: LifecycleOwner) {
        // The cast throws if the view model is not a MainWatermarkViewModel.
        val viewModel = delegator.viewModel.value as MainWatermarkViewModel
        viewModel.refreshSecurityCode()
    }
}

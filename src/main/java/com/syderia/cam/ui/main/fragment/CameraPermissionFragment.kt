/*
 * Shows a prompt screen while camera access is missing and logs when it is shown. A tap on the
 * label, with a 300 ms debounce, starts the camera permission check through PermissionHelper. When
 * access is granted, it tells the activity-scoped MainViewModel. After a short pause it may then
 * ask for location.
 */
package com.syderia.cam.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import analytics.EventTracker
import app.watermark.BaseFragment
import com.syderia.cam.helper.PermissionHelper
import com.syderia.cam.ui.main.viewmodel.MainViewModel
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.xaldxs.timegps.camera.R
import app.binding.LabelRowBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.request.PermissionRequest

class CameraPermissionFragment : BaseFragment() {

    private val viewModel: MainViewModel by activityViewModels()

    private lateinit var mBinding: LabelRowBinding

    /**
     * Read once, on first use, from the "is_video" argument; false when there are no arguments or
     * the key is absent.
     */
    private val isVideo: Boolean by lazy {
        arguments?.getBoolean("is_video", false) == true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = LabelRowBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.onEvent("noaccess_camera_show")
        mBinding.labelText.setOnClickListener { btn ->
            val time = System.currentTimeMillis()
            // Example: an accepted tap at 1000 ms, then 1250 ms, gives 250, which is ignored; a
            // tap at 1400 ms gives 400 and is accepted. Checkable views skip the debounce.
            if (time - btn.getSingleClickTime() > 300 || btn is Checkable) {
                btn.setSingleClickTime(time)
                val isVideoValue = isVideo
                // With no activity attached the permission check is skipped, but the click event
                // at the end is still logged.
                activity?.let { act ->
                    PermissionHelper.checkCameraPermission(PermissionRequest.init(this), act, isVideoValue, {}) {
                        viewModel.grantCameraPermission()
                        // 相机权限已授予，申请位置权限
                        lifecycleScope.launch {
                            // Runs in lifecycleScope, so it is cancelled if the fragment's
                            // lifecycle ends during the wait. Location is asked for only when
                            // PermissionHelper reports no request in progress, so two dialogs do
                            // not overlap.
                            delay(200)
                            if (PermissionHelper.isPermissionRequestIdle()) {
                                PermissionHelper.requestLocationPermission(this@CameraPermissionFragment)
                            }
                        }
                    }
                }
                EventTracker.onEvent("noaccess_camera_set_click")
            }
        }
    }
}

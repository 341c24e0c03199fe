/*
 * Builds and runs the photo camera screen. onCreateView looks up each required view by id and
 * wraps them in a CameraScreenBinding. onViewCreated then hands that binding to the camera,
 * watermark and permission helpers and wires the top and bottom bar taps. The camera and watermark
 * helpers are built on first access and dropped in onDestroyView, so each new view gets helpers
 * tied to its own binding. The watermark layout is saved to AppSettings when the view is destroyed
 * and loaded into the next view, and events from the activity-shared view model are collected only
 * while the view is at least started.
 */
package com.syderia.cam.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.tools.pay.Pay
import com.tools.pay.User
import com.syderia.cam.ui.main.MainBindingViews
import com.syderia.cam.ui.main.delegator.AlwaysTrueProvider
import com.syderia.cam.ui.main.delegator.CameraDelegator
import com.syderia.cam.ui.main.delegator.PermissionDelegator
import com.syderia.cam.ui.main.delegator.WatermarkDelegator
import com.syderia.cam.ui.main.viewmodel.MainViewModel
import com.syderia.cam.ui.main.viewmodel.MainWatermarkViewModel
import com.syderia.cam.ui.setting.viewmodel.CameraSettingViewModelFactory as BaseSettingViewModel
import com.syderia.cam.ui.setting.viewmodel.CameraSettingViewModel
import com.syderia.cam.widget.CameraBottomView
import com.syderia.cam.widget.CameraTopView
import com.syderia.cam.widget.GridLineView
import com.syderia.cam.widget.watermark.WatermarkTemplateView
import com.syderia.common.ext.initStatusBar
import com.syderia.member.BaseVipFragment
import com.syderia.cam.app.LocationResultCallback
import app.binding.CameraScreenBinding
import app.settings.AppSettings
import callback.FeatureGate
import callback.VipFallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.xaldxs.timegps.camera.R

class PhotoFragment : BaseVipFragment() {

    /**
     * Scoped to this fragment, so it outlives each view and lasts as long as the fragment; the
     * factory is built with false.
     */
    val settingViewModel by viewModels<CameraSettingViewModel> {
        BaseSettingViewModel(false)
    }
    /**
     * Scoped to the host activity, so every fragment of the same activity that asks for
     * MainViewModel gets this one instance.
     */
    private val photoViewModel by activityViewModels<MainViewModel>()
    /**
     * Lateinit: reading it, directly or through mBinding, before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CameraScreenBinding

    /** The camera screen's views, for the listeners. */
    val mBinding: CameraScreenBinding
        get() = binding
    private val stateViewModel by viewModels<MainWatermarkViewModel>()
    /**
     * This is created on first access because it needs binding, which only exists after
     * onCreateView; the first access must come after that point.
     */
    private var cameraDelegatorInstance: CameraDelegator? = null
    /**
     * The getter captures the binding current at the moment of the first access and caches the
     * result. Once onDestroyView nulls the cache, the next access builds a new instance for the
     * new binding.
     */
    val cameraDelegator: CameraDelegator
        get() = cameraDelegatorInstance ?: CameraDelegator(
            this, false, MainBindingViews(binding),
            AlwaysTrueProvider.instance,
            CameraCaptureCallback(this),
        ).also { cameraDelegatorInstance = it }
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment reaches the created state; the returned result goes to
     * LocationResultCallback.
     */
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LocationResultCallback())
    /**
     * Built during construction, when binding is not yet assigned, so it receives providers
     * wrapping the fragment instead of the binding itself.
     */
    private val permissionDelegator =
        PermissionDelegator(
            this,
            BindingProvider(this),
            DecorViewProvider(this),
            androidx.camera.core.dkdwsyn_2(this),
            CameraViewsProvider(this),
            SettingsLauncherAction(this),
        )

    // 水印模板相关操作
    private var watermarkDelegatorInstance: WatermarkDelegator? = null
    /**
     * Cached like cameraDelegator: the first access must follow onCreateView, and the cache is
     * cleared in onDestroyView so the next view gets a helper bound to its own watermark and
     * preview views.
     */
    val watermarkDelegator: WatermarkDelegator
        get() = watermarkDelegatorInstance
            ?: WatermarkDelegator(this, binding.watermarkView, binding.previewView)
                .also { watermarkDelegatorInstance = it }

    /**
     * Both flags follow the same rule. With payment off, the user counts as VIP; otherwise isVip
     * from the current Pay user state is used, and VipFallback.isVip() decides when that state is
     * null. For example, with payment on, a null user state and VipFallback.isVip() false, both
     * flags are false, so both the trial tip and the VIP entry are shown.
     */
    override fun refreshVipState() {
        // 未开启付费时视为会员
        val trialVip = if (!FeatureGate.isPayEnabled()) true
        else (Pay.userState.value as User?)?.isVip ?: VipFallback.isVip()
        binding.bottomView.setTrialTipVisible(!trialVip)
        val topVip = if (!FeatureGate.isPayEnabled()) true
        else (Pay.userState.value as User?)?.isVip ?: VipFallback.isVip()
        binding.topView.setVipVisible(!topVip)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_photo, container, false)
        // Each lookup fails fast with a NullPointerException naming the missing id's resource, so
        // a layout lacking any of these thirteen views crashes here rather than at first use.
        val bottomView = ViewBindings.findChildViewById<CameraBottomView>(view, R.id.camera_bottom)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.camera_bottom)}")
        val previewView = ViewBindings.findChildViewById<PreviewView>(view, R.id.camera_preview)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.camera_preview)}")
        val topView = ViewBindings.findChildViewById<CameraTopView>(view, R.id.camera_top)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.camera_top)}")
        val flCameraPermission = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_camera_permission)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fl_camera_permission)}")
        val flScaleFactor = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_scale_factor)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fl_scale_factor)}")
        val focusPoint = ViewBindings.findChildViewById<View>(view, R.id.focusPoint)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.focusPoint)}")
        val gridLine = ViewBindings.findChildViewById<GridLineView>(view, R.id.grid_line)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.grid_line)}")
        val ivPreviewImg = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_preview_img)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_preview_img)}")
        val operationGroup = ViewBindings.findChildViewById<Group>(view, R.id.operation_group)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.operation_group)}")
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbar)}")
        val tvCameraScaleFactor = ViewBindings.findChildViewById<TextView>(view, R.id.tv_camera_scale_factor)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_camera_scale_factor)}")
        val tvCountDown = ViewBindings.findChildViewById<TextView>(view, R.id.tv_count_down)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_count_down)}")
        val wmTemplate = ViewBindings.findChildViewById<WatermarkTemplateView>(view, R.id.wm_template)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.wm_template)}")
        // The inflated root is cast to ConstraintLayout, so the layout's root must be one, and the
        // arguments must stay in the order the CameraScreenBinding constructor expects.
        binding = CameraScreenBinding(
            view as ConstraintLayout, bottomView, previewView, topView,
            flCameraPermission, flScaleFactor, focusPoint, gridLine, ivPreviewImg,
            operationGroup, toolbar, tvCameraScaleFactor, tvCountDown, wmTemplate,
        )
        return binding.rootLayout
    }

    override fun onDestroyView() {
        // Stores the template only when the view returns non-null, non-empty JSON, so an empty
        // watermark view never overwrites the previously saved layout.
        binding.watermarkView.getWatermarkJsonInfo()?.takeIf { it.isNotEmpty() }?.let {
            AppSettings.photoWatermarkJsonInfo = it
        }
        super.onDestroyView()
        // Nulled after the view is torn down because the cached helpers hold the old binding's
        // views; the next view's first access rebuilds them.
        cameraDelegatorInstance = null
        watermarkDelegatorInstance = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation, so settings changed while the fragment was
        // paused are picked up when it returns.
        settingViewModel.loadSettings()
    }

    /**
     * Runs after onCreateView, so binding is set here. The first reads of cameraDelegator and
     * watermarkDelegator below are what build them against this view, and the watermark JSON
     * loaded is the one onDestroyView last saved.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStatusBar()
        // 监听相机状态
        cameraDelegator.bindUiStates()
        // 加载之前的水印模板配置信息
        watermarkDelegator.loadWatermarkJson(AppSettings.photoWatermarkJsonInfo)
        // 处理权限逻辑
        permissionDelegator.observeState()
        // 绑定点击事件
        binding.bottomView.apply {
            // Album, watermark, address and lens-facing taps each get their own action object
            // holding this fragment.
            setOnAlbumClick(AlbumClickAction(this@PhotoFragment, 0))
            setOnWatermarkClick(WatermarkClickAction(this@PhotoFragment))
            setOnAddressClick(AddressClickAction(this@PhotoFragment))
            setOnLenFacingClick(com.google.android.material.search.dkdwsyn_2(1, this@PhotoFragment))
        }
        binding.topView.apply {
            // VIP, settings and flash taps on the top bar are wired the same way, each through an
            // action object given this fragment.
            setOnVipClickListener(VipClickAction(this@PhotoFragment))
            setOnSettingClickListener(com.google.android.material.search.dkdwsyk_2(2, this@PhotoFragment))
            setOnFlashClickListener(FlashClickAction(0, this@PhotoFragment))
        }
        // Collection runs only while the view lifecycle is at least STARTED, stops below it and
        // restarts on the next start. Launching in the view's lifecycleScope cancels it for good
        // when the view is destroyed, and each event goes to UiStateObserver.
        photoViewModel.configurationEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(UiStateObserver(null, this)).launchIn(viewLifecycleOwner.lifecycleScope)
    }
}

/*
 * Runs a camera screen for building a puzzle from several shots. It inflates a view binding, wires
 * toolbar buttons to listener objects and delegators, and watches puzzle state and configuration
 * events while the view is at least STARTED. The watermark and camera delegators read mBinding, so
 * they are built on first use for each view and dropped in onDestroyView. Leaving a view saves the
 * watermark JSON to AppSettings and resets the shared puzzle state, and the next view binds that
 * saved JSON again.
 */
package com.syderia.cam.ui.puzzle

import android.content.Intent
import android.content.res.Configuration
import com.didi.drouter.router.Request
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.PuzzleCameraBinding
import app.settings.AppSettings
import callback.FeatureGate
import callback.VipFallback
import com.tools.pay.Pay
import com.syderia.cam.ui.main.delegator.CameraDelegator
import com.syderia.cam.ui.main.delegator.PermissionDelegator
import com.syderia.cam.ui.main.delegator.WatermarkDelegator
import com.syderia.cam.ui.main.viewmodel.MainViewModel
import com.syderia.cam.ui.main.viewmodel.MainWatermarkViewModel
import com.syderia.cam.ui.puzzle.model.PuzzleModel
import com.syderia.cam.ui.puzzle.viewmodel.PuzzleViewModel
import com.syderia.cam.ui.setting.viewmodel.CameraSettingViewModel
import com.syderia.cam.ui.setting.viewmodel.CameraSettingViewModelFactory
import com.syderia.common.ext.gone
import com.syderia.common.ext.initStatusBar
import com.syderia.common.ext.visible
import com.syderia.cam.widget.llChangeAddress
import com.syderia.cam.widget.llLenFacing
import com.syderia.cam.widget.llSave
import com.syderia.member.BaseVipFragment
import com.xaldxs.timegps.camera.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class PuzzleFragment : BaseVipFragment() {

    /**
     * Assigned in onCreateView and not cleared in onDestroyView, so between views it still points
     * at the old layout.
     */
    lateinit var mBinding: PuzzleCameraBinding

    /**
     * Scoped to the activity, so it outlives this fragment's view; onDestroyView therefore resets
     * its state by hand.
     */
    val puzzleViewModel: PuzzleViewModel by activityViewModels()

    /**
     * Scoped to this fragment and built by the factory with true; it is reloaded on each onResume.
     */
    val settingViewModel: CameraSettingViewModel by viewModels {
        CameraSettingViewModelFactory(true)
    }

    val mainViewModel: MainWatermarkViewModel by viewModels()

    private val mainSharedViewModel: MainViewModel by activityViewModels()

    /**
     * Read by the enableTakePicture lambda each time it runs, so a later change takes effect
     * without rebuilding cameraDelegator.
     */
    var initialized = true

    /**
     * Null until the getter below first runs, and set back to null in onDestroyView.
     */
    private var watermarkDelegatorInstance: WatermarkDelegator? = null

    private var cameraDelegatorInstance: CameraDelegator? = null

    /**
     * Built on first use for each view because it reads mBinding, which only exists after
     * onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    val watermarkDelegator: WatermarkDelegator
        get() = watermarkDelegatorInstance ?: WatermarkDelegator(
            fragment = this,
            wmTemplate = mBinding.wmTemplate,
            anchorView = mBinding.cameraPreview
        ).also { watermarkDelegatorInstance = it }

    /**
     * Built for each view for the same reason as watermarkDelegator. Each saved photo is appended to
     * capturedBitmaps, so the list grows with every capture and is never cleared here.
     */
    val cameraDelegator: CameraDelegator
        get() = cameraDelegatorInstance ?: CameraDelegator(
            fragment = this,
            settingEnabled = true,
            viewProvider = PuzzleEditViewAccessor(mBinding),
            enableTakePicture = { initialized },
            onTakePicture = ImageSavedCallback(this)
        ).also { cameraDelegatorInstance = it }

    /**
     * Built with the fragment, before any view exists; every view argument is a lambda, so
     * mBinding is read only when the delegator calls it.
     */
    private val permissionDelegator = PermissionDelegator(
        fragment = this,
        rootView = { mBinding.rootLayout },
        previewView = { mBinding.cameraPreview },
        cameraPermissionContainer = { mBinding.flCameraPermission },
        anchorView = { mBinding.cameraTop },
        doOnCameraPermissionGranted = CameraSetupAction(this, 0)
    )

    /**
     * When FeatureGate is disabled, the user counts as VIP and both tips are hidden. Otherwise
     * Pay's current user state decides, and VipFallback is used when that state gives no value.
     */
    override fun updateVipViews() {
        val isVip = if (!FeatureGate.isEnabled()) true else Pay.userState.value?.isVip ?: VipFallback.isVip()
        mBinding.cameraBottom.setTrialTipVisible(!isVip)
        val vip = if (!FeatureGate.isEnabled()) true else Pay.userState.value?.isVip ?: VipFallback.isVip()
        mBinding.cameraTop.setVipVisible(!vip)
    }

    /**
     * Null or empty JSON is skipped, so an earlier saved template is not overwritten with a blank
     * one.
     */
    fun cacheWatermarkJson() {
        val json = mBinding.wmTemplate.getWatermarkJsonInfo()
        if (!json.isNullOrEmpty()) {
            AppSettings.puzzleWatermarkJsonInfo = json
        }
    }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires; the
     * result is ignored.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> }

    /**
     * A fragment field, so it outlives the view and keeps earlier captures across view recreation.
     */
    val capturedBitmaps = ArrayList<Bitmap>()

    /** The captured cells, under the helpers' name. */
    val puzzleBitmaps: ArrayList<Bitmap>
        get() = capturedBitmaps

    /** The puzzle state, for the lazily made helpers. */
    val puzzleData: PuzzleModel
        get() = puzzleViewModel.readonlyState.value

    /**
     * Declared suspend so its reference fits onEach's suspending action.
     */
    private suspend fun observeReadonlyState(model: PuzzleModel) = applyPuzzleModel(model)

    // The configuration is not read; the camera is started again.
    private fun observeConfigurationEvents(configuration: Configuration) = cameraDelegator.startCamera()

    /**
     * A new listener is built on each click and its onClick is called directly.
     */
    private fun showPuzzleSetting(view: View) = TakePictureClickListener(view, this).onClick(view)

    private fun onAlbumClick() = PermissionRequestClickListener(this).onClick(null)

    private fun onSaveClick() = PuzzleFragmentConfirmListener(this).onClick(mBinding.cameraBottom)

    private fun openVip() = Request.build("/activity/member").start(activity, null)

    private fun showInputBottomSheet() = SettingDialogClickListener(this).onClick(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view itself.
        mBinding = PuzzleCameraBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * The JSON is cached before the parent tears down the view, while the binding's views are
     * still usable. The delegators are then dropped so the next view builds new ones on its new
     * binding, and the shared puzzle state is reset to a default PuzzleModel.
     */
    override fun onDestroyView() {
        cacheWatermarkJson()
        super.onDestroyView()
        watermarkDelegatorInstance = null
        cameraDelegatorInstance = null
        puzzleViewModel.mutableState.update { PuzzleModel() }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so changes made on another screen show up when the user
        // returns.
        settingViewModel.loadSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flows below are collected in the view lifecycle's scope and only while it is at
        // least STARTED, so collection pauses in the background and ends with the view.
        initStatusBar()
        // 观察只读 readonlyState（StateFlow）
        puzzleViewModel.readonlyState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::observeReadonlyState)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each configuration event restarts the camera.
        mainSharedViewModel.configurationEventsFlow.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach(::observeConfigurationEvents).launchIn(viewLifecycleOwner.lifecycleScope)

        // This first access builds cameraDelegator, which is safe here because mBinding was set in
        // onCreateView.
        cameraDelegator.bindUiStates()
        // Restores the watermark saved by cacheWatermarkJson on the last onDestroyView.
        watermarkDelegator.bindWatermarkJson(AppSettings.puzzleWatermarkJsonInfo)
        permissionDelegator.observeState()
        val toolBinding = mBinding.cameraBottom.binding
        // In puzzle mode the address button is hidden and the save button shown.
        toolBinding.llChangeAddress.gone()
        toolBinding.llSave.visible()
        // The lens-facing button's end is constrained to the save button's start; assigning
        // layoutParams back applies the change.
        val params = toolBinding.llLenFacing.layoutParams as ConstraintLayout.LayoutParams
        params.endToStart = toolBinding.llSave.id
        toolBinding.llLenFacing.layoutParams = params

        val puzzleSetting = mBinding.tvPuzzleSetting
        puzzleSetting.setOnClickListener {
            showPuzzleSetting(puzzleSetting)
        }

        mBinding.cameraBottom.setOnAlbumClick {
            onAlbumClick()
        }

        mBinding.cameraBottom.setOnSaveClick {
            onSaveClick()
        }
        mBinding.cameraTop.setOnVipClickListener { openVip() }
        mBinding.cameraTop.setOnSettingClickListener { showInputBottomSheet() }
        // No navigation graph: the watermark sheet and the address page open through their listeners.
        mBinding.cameraBottom.setOnWatermarkClick(OpenDialogClickListener(this))
        mBinding.cameraBottom.setOnAddressClick(AddressChangeClickListener(this))
        mBinding.cameraBottom.setOnLenFacingClick {
            cameraDelegator.toggleLensFacing()
        }
        mBinding.cameraTop.setOnFlashClickListener {
            cameraDelegator.toggleFlash()
        }

        // 显示引导弹窗（第一次进入）
        if (!AppSettings.puzzleGuideShown) {
            // The tag is the current time, so each show uses a new tag. The flag is set straight
            // after show, so the guide appears only on the first view where the flag is unset.
            val dialog = PuzzleGuideDialog()
            dialog.show(childFragmentManager, System.currentTimeMillis().toString())
            AppSettings.puzzleGuideShown = true
        }
    }
}

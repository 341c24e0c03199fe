/*
 * Runs the video recording screen. It inflates the layout, restores the saved watermark JSON into
 * the template view, attaches camera listeners and bottom-bar click handlers, and starts five
 * lifecycle-gated flow collections. Lens facing, flash and zoom come from cameraUiStateFlow, and
 * recording time and recording state come from recordUiStateFlow. Each flow is collected only
 * while the view lifecycle is at least STARTED, mapped to a property object and passed to its
 * subscriber. Snapshot recording goes through takeVideoSnapshot, which needs the GL_SURFACE
 * preview and hands the work to a RecordingSeam when one is set. The watermark JSON is written
 * back to AppSettings when the view is destroyed.
 */
package com.syderia.cam.ui.video

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.impl.dkdwsyo_2
import androidx.camera.core.processing.dkdwsyaf_2
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.CameraViewBinding
import com.google.gson.internal.dkdwsyj_2
import com.otaliastudios.cameraview.controls.Preview
import com.syderia.cam.app.LogTagFormatter
import com.syderia.cam.ui.main.delegator.NoOpAction
import com.syderia.cam.ui.main.delegator.PermissionDelegator
import com.syderia.cam.ui.main.delegator.WatermarkDelegator
import com.syderia.cam.ui.main.viewmodel.MainViewModel
import com.syderia.cam.ui.main.viewmodel.MainWatermarkViewModel
import com.syderia.common.ext.DebugFlags
import com.syderia.common.ext.initStatusBar
import com.syderia.common.ext.visible
import com.syderia.location.LocationManager
import com.syderia.member.BaseVipFragment
import com.xaldxs.timegps.camera.R
import logging.LoggerHolder
import app.settings.AppSettings
import timer.ForegroundListener
import app.camera.video.VideoCameraViewModel
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.dkdwsybg_2
import kotlinx.coroutines.flow.dkdwsye_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class VideoRecordFragment : BaseVipFragment() {

    /**
     * Assigned in onCreateView. The watermark delegate, the permission delegator's root supplier
     * and the snapshot code all read it, so none of them may run before the view exists.
     */
    lateinit var mBinding: CameraViewBinding
    val videoViewModel: VideoCameraViewModel by viewModels()
    /**
     * Shared with the host activity. The other two view models are scoped to this fragment.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    val watermarkViewModel: MainWatermarkViewModel by viewModels()
    /**
     * Becomes true in onPause only if recordUiState reports a recording in progress at that
     * moment.
     */
    var wasRecordingOnPause = false
    var recordingJob: dkdwsybg_2? = null

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment starts. Results go to LocationResultCallback.
     */
    val locationResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LocationResultCallback()
    )
    /**
     * Lazy because it takes views from mBinding. Its first read is in onViewCreated, after the
     * binding is set.
     */
    val watermarkDelegate: Lazy<WatermarkDelegator> = lazy {
        WatermarkDelegator(this, mBinding.wmTemplateView, mBinding.cameraView)
    }
    /**
     * The root view is passed as a lambda so it is read when it is needed, not during construction
     * when mBinding is still unset.
     */
    val permissionDelegator = PermissionDelegator(
        this,
        { mBinding.root },
        dkdwsyo_2(this),
        dkdwsyaf_2(this),
        FifthViewClickListener(this),
        NoOpAction.instance
    )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with attachToRoot false so the fragment manager attaches the view, then binds
        // the inflated root.
        mBinding =
            CameraViewBinding.bind(inflater.inflate(R.layout.fragment_video_record, container, false))
        return mBinding.root
    }

    override fun onDestroyView() {
        // Saves only a non-null, non-empty JSON. An empty result leaves the previously stored
        // value in place. This runs before super so the views are still readable.
        mBinding.wmTemplateView.getWatermarkJsonInfo()?.let { json ->
            if (json.isNotEmpty()) {
                AppSettings.videoWatermarkJsonInfo = json
            }
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Hidden on pause. onViewCreated makes it visible again when the view is created.
        mBinding.ivPreviewImg.visibility = View.INVISIBLE
        if (videoViewModel.recordUiState.value.isRecording) {
            wasRecordingOnPause = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStatusBar()
        // Applies the stored JSON before anything else touches the template, so the screen opens
        // with the last saved watermark.
        watermarkDelegate.value.applyWatermarkJson(AppSettings.videoWatermarkJsonInfo)
        permissionDelegator.observeState()

        mBinding.ivPreviewImg.visible()

        // Set initial location
        val latLngArray = LocationManager.getLatLng()
        val latLng = dkdwsyj_2.dkdwsya(latLngArray)
        // Seeds the camera view with the latitude and longitude LocationManager currently holds,
        // before any camera listener is attached.
        mBinding.cameraView.setLocation(
            latLng.latitude,
            latLng.longitude
        )

        // Ties CameraView to this fragment's lifecycle, so the camera opens and closes with it.
        mBinding.cameraView.setLifecycleOwner(this)
        mBinding.cameraView.addCameraListener(CameraEventListener(this))
        // Gives CameraView a supplier for the watermark bitmap it draws into the preview and its
        // output.
        mBinding.cameraView.setWatermarkSupplier(PreviewBitmapSupplier(this))

        mBinding.cameraBottom.cameraResId = R.drawable.svg_camera_btn_red
        mBinding.cameraBottom.onCameraClick = RecordToggleClickListener(this)
        mBinding.cameraBottom.onLenFacingClick = MultiActionClickListener(this, 0)
        mBinding.cameraBottom.onWatermarkClick = ShowSettingsDialogClickListener(this, 0)
        mBinding.cameraBottom.onAlbumClick = PermissionRequestClickListener(this)
        mBinding.cameraBottom.onAddressClick = LocationServiceClickListener(this)

        mBinding.ivFlash.setOnClickListener(FlashClickListener(mBinding.ivFlash, this))

        // Routes raw touches on the preview through PreviewTouchListener, which can drive the lazy
        // gesture detectors below.
        mBinding.cameraView.setOnTouchListener(PreviewTouchListener(this))

        // 观察相机镜头方向变化
        dkdwsye_2.dkdwsyb(
            videoViewModel.cameraUiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .map { LensFacingProperty.instance(it) }
        )
            .onEach(LensFacingSubscriber(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // 观察闪光灯模式变化
        dkdwsye_2.dkdwsyb(
            videoViewModel.cameraUiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .map { FlashProperty.instance(it) }
        )
            .onEach(FlashSubscriber(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // 观察缩放值变化
        dkdwsye_2.dkdwsyb(
            videoViewModel.cameraUiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .map { ZoomRatioProperty.instance(it) }
        )
            .onEach(ZoomSubscriber(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // 观察录制时间变化
        dkdwsye_2.dkdwsyb(
            videoViewModel.recordUiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .map { RecordingTimeProperty.instance(it) }
        )
            .onEach(RecordingTimeSubscriber(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // 观察录制状态变化
        dkdwsye_2.dkdwsyb(
            videoViewModel.recordUiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .map { IsRecordingProperty.instance(it) }
        )
            .onEach(IsRecordingSubscriber(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each tick adds one to recordingTime through update, which applies the change atomically. For
     * example, 59 becomes 60, and the RecordingTimeSubscriber then sees the new value.
     */
    val recordingTimerListener = object : ForegroundListener() {
        override fun onTick() {
            videoViewModel.recordUiState.update { current ->
                current.copy(recordingTime = current.recordingTime + 1)
            }
        }
    }

    /**
     * Lazy because requireActivity throws before the fragment is attached. The detector is built
     * on first use.
     */
    val gestureDetector by lazy {
        GestureDetectorCompat(requireActivity(), FocusGestureListener(this))
    }
    val scaleGestureDetector by lazy {
        ScaleGestureDetector(requireActivity(), CoroutineScopeRef(this))
    }
    var isSnapshotPending = false

    /** The tag the logs name this screen by (the fragment's tag). */
    val logTag: String?
        get() = tag

    /**
     * JvmName gives Java callers videoViewModelOf, which avoids clashing with the
     * getVideoViewModel getter Kotlin generates for the property.
     */
    @JvmName("videoViewModelOf")
    fun getVideoViewModel(): VideoCameraViewModel = videoViewModel

    /** Starts recording a video snapshot of this screen. */
    fun takeVideoSnapshot() = takeVideoSnapshot(this)

    companion object {
        /**
         * Seam where CameraView cannot record (no camera under Robolectric): when set (tests and
         * runs only), it records in CameraView's place and calls the screen's camera listener back
         * (recording started, ended, video taken with its file). Null: CameraView records.
         */
        @JvmStatic
        var recordingSeam: RecordingSeam? = null

        // Records a snapshot into a fresh file. It returns early, without recording, when there is
        // no activity or the preview is not GL_SURFACE.
        @JvmStatic
        fun takeVideoSnapshot(fragment: VideoRecordFragment) {
            val binding = fragment.mBinding
            fragment.activity?.let { activity ->
                if (binding.cameraView.preview != Preview.GL_SURFACE) {
                    // The refusal is logged only when DebugFlags is enabled. The tag falls back to
                    // watermark_tag when the fragment has no tag.
                    if (DebugFlags.enabled) {
                        val logger = LoggerHolder.logger
                        logger.log(
                            "[${LogTagFormatter.format(logger, fragment.logTag ?: "watermark_tag")}] Video snapshots are only allowed with the GL_SURFACE preview."
                        )
                    }
                    return
                }

                // A random UUID name gives each snapshot its own .mp4 file in the debug snapshot
                // directory.
                val file =
                    File(DebugFlags.getSnapshotDir(activity), "${UUID.randomUUID()}.mp4")
                // Thirty minutes is 1,800,000 ms, which fits comfortably in an Int.
                val maxLengthMillis = TimeUnit.MINUTES.toMillis(30).toInt()
                // When a seam is set, it receives the file and a new CameraEventListener for this
                // fragment, and CameraView is never called. The length limit is not passed on that
                // path.
                recordingSeam?.let { return it.takeVideoSnapshot(file, CameraEventListener(fragment)) }
                // Hands CameraView the file and the 1,800,000 ms cap.
                binding.cameraView.takeVideoSnapshot(file, maxLengthMillis)
            }
        }
    }

    override fun onVipChanged() {
    }


}

/** What CameraView does for the record button: see [VideoRecordFragment.recordingSeam]. */
interface RecordingSeam {
    /**
     * Starts recording to file and reports progress to listener in CameraView's place.
     */
    fun takeVideoSnapshot(file: File, listener: com.otaliastudios.cameraview.CameraListener)
    /**
     * Reports whether the seam is currently recording.
     */
    fun isTakingVideo(): Boolean
    /**
     * Ends the recording the seam started.
     */
    fun stopVideo()
}

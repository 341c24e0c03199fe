/*
 * Drives the video tab of the camera app end to end under Robolectric with native graphics. It
 * covers recording, the preview, saving to the album, sharing, paying to share, and burning a
 * watermark into a video picked from the album. Capture and encoding are replaced through two
 * static seams, VideoRecordFragment.recordingSeam and AdapterClickCallback.composeSeam; each test
 * sets them before the click that uses them, and clearSeams resets them afterwards. videoTab
 * builds the app as the splash starts it and returns the video fragment, and recordVideo builds on
 * it to record once and return the preview intent. Assertions read settings, view-model state,
 * started intents, toasts and the bytes of written files.
 */
package jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.media.AdapterClickCallback
import app.settings.AppSettings
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.syderia.cam.ui.main.MainActivity
import com.syderia.cam.ui.splash.SplashActivity
import com.didi.drouter.router.Request
import com.syderia.cam.ui.video.RecordingSeam
import com.syderia.cam.ui.video.VideoPreviewActivity
import com.syderia.cam.ui.video.VideoRecordFragment
import com.syderia.cam.ui.video.edit.VideoWatermarkEditActivity
import com.syderia.cam.ui.video.edit.VideoWatermarkEditFragment
import com.syderia.common.ext.DebugFlags
import com.syderia.member.page.MemberActivity
import com.xaldxs.timegps.camera.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoJobsTest {
    /**
     * The Robolectric application of the running test: permissions are granted on it, and started
     * activities are read from its shadow.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The payload that the fake recorder and the fake composer write. Recorded and saved files are
     * compared with it byte for byte, so a copy that alters or truncates a file fails the test.
     */
    private val bytes = ByteArray(64) { it.toByte() }

    @Before
    fun setUp() = freshAlbum()

    /**
     * The seams are static on their classes, so a seam left set would carry into the next test.
     * withoutSeamCameraViewRecordsAtMostThirtyMinutes needs recordingSeam to be null so that
     * recording reaches CameraView itself.
     */
    @After
    fun clearSeams() {
        VideoRecordFragment.recordingSeam = null
        AdapterClickCallback.composeSeam = null
    }

    /** Stands in for CameraView: records into the file it is given, calls the screen back. */
    private inner class Recorder : RecordingSeam {
        /**
         * Non-null only between takeVideoSnapshot and stopVideo, and isTakingVideo reports exactly
         * that.
         */
        var file: File? = null
        var listener: CameraListener? = null
        /**
         * Stores the target file and listener and reports the recording start synchronously on the
         * calling thread.
         */
        override fun takeVideoSnapshot(file: File, listener: CameraListener) {
            this.file = file; this.listener = listener
            listener.onVideoRecordingStart()
        }
        override fun isTakingVideo() = file != null
        /**
         * Needs a running recording, because with file null the !! throws. The payload goes into
         * the file the fragment chose. The recording is marked over before the listener is called,
         * so isTakingVideo is already false inside onVideoRecordingEnd and onVideoTaken.
         */
        override fun stopVideo() {
            val taken = file!!.also { it.writeBytes(bytes) }
            file = null
            listener!!.onVideoRecordingEnd()
            // Both VideoResult and its Stub are built by reflection with access forced. The stub's
            // file is set to the recorded one, so onVideoTaken receives a real VideoResult that
            // points at that file.
            val stub = VideoResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            stub.file = taken
            listener!!.onVideoTaken(VideoResult::class.java.getDeclaredConstructor(VideoResult.Stub::class.java)
                .apply { isAccessible = true }.newInstance(stub))
        }
    }

    /** MainActivity as the splash starts it (consent stored, the app's start task run), on the video tab. */
    private fun videoTab(): VideoRecordFragment {
        // Every permission the video tab and the album may check is granted up front, so those
        // checks pass without a request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        AppSettings.confirmConceal = true
        AppSettings.leftFreeTrialCount = 5 // a fresh install's trials (the store outlives a test)
        // Runs the start task routed under "/task/app/init" directly, as happens once consent is
        // stored, before the splash is built.
        Request.build("/task/app/init").start(app, null)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(1000)
        // MainActivity is built from the intent the splash started, so it gets the same extras.
        // Clicking third_tab then opens the video tab.
        val main = Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class.java)).setup().get()
        main.findViewById<View>(R.id.third_tab).performClick()
        idle()
        // single() fails the test unless exactly one VideoRecordFragment was added.
        return main.supportFragmentManager.fragments.filterIsInstance<VideoRecordFragment>().single()
    }

    /**
     * requireView throws if the fragment has no view, so clicks only reach a live screen.
     */
    private fun VideoRecordFragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    /** J25's result: the taken video's preview intent. */
    private fun recordVideo(): Intent {
        val fragment = videoTab()
        // The seam must be in place before the first click, because that click starts the
        // recording through it.
        VideoRecordFragment.recordingSeam = Recorder()
        fragment.click(R.id.avatar_image)
        idle()
        // Lets real time pass between the start click and the stop click, as the record test also
        // does.
        Thread.sleep(350)
        fragment.click(R.id.avatar_image)
        idle(1000)
        // The preview's video_url is registered with ShadowMediaPlayer as 1000 ms long with no
        // preparation delay, so the preview's player can prepare it.
        return started(VideoPreviewActivity::class.java).also {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.getStringExtra("video_url")), ShadowMediaPlayer.MediaInfo(1000, 0))
        }
    }

    @Test
    fun j25_recordWithLiveWatermarkThenPreview() {
        val fragment = videoTab()
        val main = fragment.requireActivity()
        val recorder = Recorder().also { VideoRecordFragment.recordingSeam = it }
        // The flash button opens a popup, and its flashlight entry selects torch mode. third_panel
        // then switches to the front lens, and both are checked on the view model's UI state.
        fragment.mBinding.ivFlash.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.ll_flashlight).performClick()
        fragment.click(R.id.third_panel)
        idle()
        assertEquals(Flash.TORCH, fragment.videoViewModel.uiState.value.flash)
        assertEquals(Facing.FRONT, fragment.videoViewModel.uiState.value.lensFacing)

        // The first record click hands the target file to the seam's takeVideoSnapshot.
        fragment.click(R.id.avatar_image)
        idle()
        val file = recorder.file!!
        // Recordings go into the snapshot directory for this activity.
        assertEquals(DebugFlags.getSnapshotDir(main), file.parentFile)
        // The watermark is locked while recording and becomes editable again once the video is
        // taken.
        assertFalse(fragment.mBinding.watermarkView.isEditable)
        // A preview bitmap can be obtained from the fragment while it is recording.
        assertNotNull(com.syderia.cam.ui.video.PreviewBitmapSupplier(fragment).get())
        monitor.ActivityMonitor.tick() // the app's one-second ticker
        idle()
        // After one tick, the elapsed-time subtitle reads between one and nine seconds, for
        // example 00:00:01.
        assertTrue(Regex("00:00:0[1-9]").matches(fragment.mBinding.subtitleText.text))
        png(main, "video-record")

        Thread.sleep(350)
        fragment.click(R.id.avatar_image)
        idle(1000)
        // Stopping writes the payload, and the fragment opens the preview with that file's
        // absolute path as video_url.
        val preview = started(VideoPreviewActivity::class.java)
        assertEquals(file.absolutePath, preview.getStringExtra("video_url"))
        assertTrue(file.readBytes().contentEquals(bytes))
        assertTrue(fragment.mBinding.watermarkView.isEditable)
    }

    @Test
    fun previewBackAsksToConfirmWhileUnsaved() {
        val activity = Robolectric.buildActivity(VideoPreviewActivity::class.java, recordVideo()).setup().get()
        // Back on an unsaved preview shows a ConfirmDialogFragment instead of closing the
        // activity.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is app.dialog2.ConfirmDialogFragment })
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun j26_previewSavesToAlbumAndShares() {
        val intent = recordVideo()
        val activity = Robolectric.buildActivity(VideoPreviewActivity::class.java, intent).setup().get()
        png(activity, "video-preview")
        // Saving spends one free trial, so the count is read before the click. After videoTab's
        // reset, 5 becomes 4.
        val trials = AppSettings.leftFreeTrialCount

        // On this screen subtitle_text acts as the save control, and duration_text acts as the
        // share control.
        activity.findViewById<View>(R.id.subtitle_text).performClick()
        // The copy runs on an IO thread: idle until its toast is back on the main thread.
        repeat(150) { if (!activity.isSaved) { Thread.sleep(100); idle(100) } }
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.save_to_album_success)))
        assertEquals(trials - 1, AppSettings.leftFreeTrialCount)
        // The newest album entry must hold the recorded bytes unchanged.
        assertTrue(AlbumProvider.files.last().readBytes().contentEquals(bytes))
        assertTrue(activity.isSaved)

        activity.findViewById<View>(R.id.duration_text).performClick()
        idle(1000)
        // Sharing wraps a send intent in a chooser. The stream URI carries the authority
        // packageName + ".provider", so a content URI from the app's provider is shared.
        val chooser = started(Intent.ACTION_CHOOSER)
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(app.packageName + ".provider", uri.authority)
    }

    @Test
    fun j27_albumVideoWatermarkEditBurnsInThenSavesAndShares() {
        val main = videoTab()
        // The picked video is a cache file holding the payload. The retriever shadow gets a
        // 320×240 frame for it, and the player shadow gets a 1000 ms duration.
        val src = File(app.cacheDir, "picked.mp4").apply { writeBytes(bytes) }
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(src.path), 1, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(src.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        // first_panel opens the album picker. Its static result listener is then called directly
        // with the file, as a real pick would call it.
        main.click(R.id.first_panel)
        idle()
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = src.path; realPath = src.path }))
        idle()
        // The edit activity is built from the intent that the pick started.
        val activity = Robolectric.buildActivity(VideoWatermarkEditActivity::class.java, started(VideoWatermarkEditActivity::class.java)).setup().get()
        idle(1000)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<VideoWatermarkEditFragment>().single()
        png(activity, "video-edit")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.right_btn).visibility)
        // right_btn, visible on the edit screen, mutes the video view.
        activity.findViewById<View>(R.id.right_btn).performClick()
        assertTrue(fragment.mBinding.videoView.isMute)
        fragment.mBinding.tvWatermark.performClick()
        idle()
        // tvWatermark opens NorsaVexDialog as a child of the edit fragment.
        assertTrue(fragment.childFragmentManager.fragments.any { it is ui.preview.fragment.NorsaVexDialog })
        // Back with an unsaved edit asks for confirmation in the fragment's own child manager and
        // keeps the activity open.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(fragment.childFragmentManager.fragments.any { it is app.dialog2.ConfirmDialogFragment })
        assertFalse(activity.isFinishing)

        var outputSize: android.util.Size? = null
        // The fake composer records the requested output size, reports half progress and writes
        // the payload into the file named by sourceName. The newest album entry must then match
        // those bytes.
        AdapterClickCallback.composeSeam = { reader ->
            outputSize = reader.outputSize
            reader.listener?.onProgress(0.5)
            File(reader.sourceName).writeBytes(bytes)
        }
        fragment.mBinding.tvSave.performClick()
        val saved = activity.getString(R.string.save_to_album_success)
        waitFor(100) { ShadowToast.getTextOfLatestToast() == saved }
        // The output size follows the source frame, 320×240.
        assertEquals(android.util.Size(320, 240), outputSize)
        assertTrue(AlbumProvider.files.last().readBytes().contentEquals(bytes))

        // Empties the started-activity queue, so the next peek sees only what the share click
        // starts.
        while (shadowOf(app).nextStartedActivity != null) continue
        fragment.mBinding.tvShare.performClick()
        waitFor(100) { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = started(Intent.ACTION_CHOOSER)
        assertNotNull(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM))

        // A composer that throws turns the share into the generation-failed toast.
        AdapterClickCallback.composeSeam = { throw IllegalStateException("codec") }
        // Lets real time pass before tvShare is clicked again, as between the record clicks.
        Thread.sleep(350)
        fragment.mBinding.tvShare.performClick()
        val failed = activity.getString(R.string.gernerate_wm_video_failed_tips)
        waitFor(100) { ShadowToast.getTextOfLatestToast() == failed }
        assertEquals(failed, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareAfterPurchaseOnPreviewShares() {
        val intent = recordVideo()
        // With no free trials left, sharing first opens MemberActivity with request code 10001.
        AppSettings.leftFreeTrialCount = 0
        val activity = Robolectric.buildActivity(VideoPreviewActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.duration_text).performClick()
        idle()
        val member = started(MemberActivity::class.java)
        assertEquals(10001, member.getIntExtra("request_code", 0))
        // A RESULT_OK with result_param_key true and the matching request code lets the share go
        // on to the chooser, without saving to the album.
        shadowOf(activity).receiveResult(member, Activity.RESULT_OK, Intent()
            .putExtra("result_param_key", true).putExtra("result_param_code", member.getIntExtra("request_code", 0)))
        idle()
        started(Intent.ACTION_CHOOSER)
        assertFalse(activity.isSaved)
    }

    @Test
    fun withoutSeamCameraViewRecordsAtMostThirtyMinutes() {
        val fragment = videoTab()
        fragment.click(R.id.avatar_image)
        idle()
        // Without a seam, the real CameraView is limited to 30 × 60 × 1000 = 1,800,000 ms, which
        // is thirty minutes.
        assertEquals(30 * 60 * 1000, fragment.mBinding.cameraView.videoMaxDuration)
    }
}

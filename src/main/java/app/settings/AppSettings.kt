/*
 * Keeps the app's persisted settings in one singleton. Each property hands its reads and writes to
 * MmkvDelegateFactory.mmkvDelegate, along with the shared MMKV instance for ID "app_config", a key
 * name and a default value. The settings cover main and puzzle camera options, watermark JSON
 * strings, permission flags and denial counters, a free trial count and an order flag. Alias
 * properties and setter functions further down reach the same properties under other names, and
 * JvmName keeps their JVM signatures apart.
 */
package app.settings

import com.tencent.mmkv.MMKV
import com.syderia.common.ext.MmkvDelegateFactory

object AppSettings {

    /**
     * The instance is lazy, but it is still opened as soon as AppSettings is initialized, because
     * every delegate initializer below calls getMmkv(). MMKV must therefore be initialized by the
     * app before any AppSettings member is touched.
     */
    private val mmkvLazy = lazy {
        MMKV.mmkvWithID("app_config")
    }

    /**
     * Every delegate and the mmkv property go through this accessor, so all keys share one MMKV
     * instance.
     */
    fun getMmkv(): MMKV = mmkvLazy.value

    var isConfirmConceal by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(),
        name = "app_confirm_conceal",
        defValue = false
    )

    /**
     * Despite its prefix, this value is an Int with default -1, not a Boolean.
     */
    var isDebugPaidUser by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(),
        name = "debug_paid_user",
        defValue = -1
    )

    /**
     * 引导页显示
     */
    var isGuidePageShowed by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(),
        name = "guide_page_show",
        defValue = false
    )

    /**
     * 拼图引导显示
     */
    var hasPuzzleGuideShown by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(),
        name = "puzzle_guide_show",
        defValue = false
    )

    var lenFacingType by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(),
        name = "camera_len_facing",
        defValue = 1
    )

    var cameraAspectRatioType by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(),
        name = "camera_ratio_type",
        defValue = 1
    )

    /**
     * Stored as a Boolean with default false, unlike the Int-valued facing, aspect ratio and
     * countdown settings.
     */
    var cameraGridType by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(),
        name = "camera_grid_type",
        defValue = false
    )

    var cameraCountdownType by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(),
        name = "camera_countdown_type",
        defValue = 0
    )

    /**
     * 按住拍照模式
     * */
    var cameraPressToTakePhoto by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(),
        name = "camera_press_to_take_photo",
        defValue = false
    )

    /**
     * The puzzle camera keys carry a "puzzle_" prefix, so each puzzle setting keeps a value
     * separate from the matching main camera setting above.
     */
    var puzzleLenFacingType by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(),
        name = "puzzle_camera_len_facing",
        defValue = 1
    )

    var puzzleCameraAspectRatioType by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(),
        name = "puzzle_camera_ratio_type",
        defValue = 1
    )

    var puzzleCameraGridType by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(),
        name = "puzzle_camera_grid_type",
        defValue = false
    )

    var puzzleCameraCountdownType by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(),
        name = "puzzle_camera_countdown_type",
        defValue = 0
    )

    /**
     * The only delegated property here with an explicit type; the others take their type from the
     * delegate call.
     */
    var puzzleCameraPressToTakePhoto: Boolean by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(),
        name = "puzzle_camera_press_to_take_photo",
        defValue = false
    )

    /**
     * 照片水印JSON信息
     */
    var photoWatermarkJsonInfo by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "photo_watermark_json_info", defValue = ""
    )

    /**
     * 拼图水印JSON信息
     */
    var puzzleWatermarkJsonInfo by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "puzzle_watermark_json_info", defValue = ""
    )

    /**
     * 视频水印JSON信息
     */
    var videoWatermarkJsonInfo by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "video_watermark_json_info", defValue = ""
    )

    /**
     * 是否已经申请权限
     */
    var hasRequestCameraPermission by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "has_request_camera_permission", defValue = false
    )

    var hasRequestStoragePermission by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "has_request_storage_permission", defValue = false
    )

    var hasRequestLocationPermission by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "has_request_location_permission", defValue = false
    )

    var hasRequestAudioPermission by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "has_request_audio_permission", defValue = false
    )

    /**
     * 是否已经永久拒绝权限
     */
    var hasRejectCameraPermanently by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "has_reject_camera_permanently", defValue = false
    )

    var hasRejectStoragePermanently by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "has_reject_storage_permanently", defValue = false
    )

    var hasRejectLocationPermanently by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "has_reject_location_permanently", defValue = false
    )

    var hasRejectAudioPermanently by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "has_reject_audio_permanently", defValue = false
    )

    /**
     * 是否拒绝权限
     */
    var hasRejectLocationPermission by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "has_reject_location_permission", defValue = false
    )

    var hasRejectCameraPermission by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "has_reject_camera_permission", defValue = false
    )

    var hasRejectAudioPermission by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "has_reject_audio_permission", defValue = false
    )

    /**
     * 剩余免费次数
     */
    var leftFreeTrialCount by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "left_free_trial_count_100", defValue = 5
    )

    /**
     * 是否有存活的订单
     */
    var hasAlive by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "has_pay_alive", defValue = false
    )

    // The names below are the ones callers use for the properties above.

    @get:JvmName("mmkvInstance")
    val mmkv: MMKV
        get() = getMmkv()

    /**
     * Reads and writes isConfirmConceal, so both names share one stored value. The JvmName renames
     * are needed because Kotlin compiles isConfirmConceal's setter to setConfirmConceal, which is
     * the JVM name this property's setter would otherwise get.
     */
    var confirmConceal: Boolean
        @JvmName("getConfirmConcealValue")
        get() = isConfirmConceal
        @JvmName("setConfirmConcealValue")
        set(value) {
            isConfirmConceal = value
        }

    /**
     * Same pattern as confirmConceal: without the renamed accessors, this setter and
     * isGuidePageShowed's setter would both compile to setGuidePageShowed.
     */
    var guidePageShowed: Boolean
        @JvmName("getGuidePageShowedValue")
        get() = isGuidePageShowed
        @JvmName("setGuidePageShowedValue")
        set(value) {
            isGuidePageShowed = value
        }

    /**
     * No JvmName is needed here, since hasPuzzleGuideShown compiles to getHasPuzzleGuideShown and
     * setHasPuzzleGuideShown, which differ from this property's accessors.
     */
    var puzzleGuideShown: Boolean
        get() = hasPuzzleGuideShown
        set(value) {
            hasPuzzleGuideShown = value
        }

    /**
     * A plain setPhotoWatermarkJsonInfo(String) would collide on the JVM with the setter of
     * photoWatermarkJsonInfo. It is therefore emitted as storePhotoWatermarkJsonInfo, while Kotlin
     * callers keep the source name.
     */
    @JvmName("storePhotoWatermarkJsonInfo")
    fun setPhotoWatermarkJsonInfo(value: String) {
        photoWatermarkJsonInfo = value
    }

    @JvmName("storePuzzleWatermarkJsonInfo")
    fun setPuzzleWatermarkJsonInfo(value: String) {
        puzzleWatermarkJsonInfo = value
    }

    /**
     * Renamed for the same reason as the photo setter, here clashing with videoWatermarkJsonInfo's
     * setter.
     */
    @JvmName("storeVideoWatermarkJsonInfo")
    fun setVideoWatermarkJsonInfo(value: String) {
        videoWatermarkJsonInfo = value
    }

    /**
     * As a separate nested object, its function can keep the name setVideoWatermarkJsonInfo
     * without a JvmName, and it writes the same videoWatermarkJsonInfo property of AppSettings.
     */
    object WatermarkStoreWriter {
        fun setVideoWatermarkJsonInfo(value: String) {
            videoWatermarkJsonInfo = value
        }
    }

    /**
     * 权限拒绝次数
     */
    var rejectStoragePermissionCount by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "reject_storage_permission_count", defValue = 0
    )

    var rejectLocationPermissionCount by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "reject_location_permission_count", defValue = 0
    )

    var rejectCameraPermissionCount by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "reject_camera_permission_count", defValue = 0
    )

    /**
     * Video camera denials are counted under a key separate from rejectCameraPermissionCount.
     */
    var rejectVideoCameraPermissionCount by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "reject_video_camera_permission_count", defValue = 0
    )

    var rejectAudioPermissionCount by MmkvDelegateFactory.mmkvDelegate(
        mmkv = getMmkv(), name = "reject_audio_permission_count", defValue = 0
    )

    /**
     * Reads the current count through the delegate and writes back one more, so a stored 2 becomes
     * 3. The other increment functions do the same read-then-write for their own counters.
     */
    fun incRejectStoragePermissionCount() {
        rejectStoragePermissionCount += 1
    }

    fun incRejectLocationPermissionCount() {
        rejectLocationPermissionCount += 1
    }

    fun incRejectCameraPermissionCount() {
        rejectCameraPermissionCount += 1
    }

    fun incRejectVideoCameraPermissionCount() {
        rejectVideoCameraPermissionCount += 1
    }

    fun incRejectAudioPermissionCount() {
        rejectAudioPermissionCount += 1
    }

}

package app.config

import com.tencent.mmkv.MMKV
import com.syderia.common.ext.MmkvDelegateFactory

/**
 * 截屏功能开关配置
 */
object ScreenSnapshotConfig {

    /**
     * The value is read while the object initializes, so the store opens on first access to
     * ScreenSnapshotConfig.
     */
    private val mmkvLazy = lazy {
        MMKV.mmkvWithID("common_config")
    }

    val mmkv: MMKV get() = mmkvLazy.value

    /**
     * 是否启用截屏（默认false）
     */
    private val isEnableScreenSnapshotDelegate = MmkvDelegateFactory.create(
        mmkvLazy.value,
        "is_enable_screen_snapshot",
        false
    )
    /**
     * Persisted under "is_enable_screen_snapshot"; reads false until written.
     */
    var isEnableScreenSnapshot by isEnableScreenSnapshotDelegate

    /** The same flag under the names the about page's 5-tap toggle and the member page use. */
    var isEnableScreenSnapshot2: Boolean
        @JvmName("readEnableScreenSnapshot2") get() = isEnableScreenSnapshot
        @JvmName("writeEnableScreenSnapshot2") set(value) {
            isEnableScreenSnapshot = value
        }

    fun isEnableScreenSnapshot2(): Boolean = isEnableScreenSnapshot
}

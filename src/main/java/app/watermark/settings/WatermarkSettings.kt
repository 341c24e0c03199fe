package app.watermark.settings

import app.watermark.model.BottomWmModel
import app.watermark.model.generateSecurityCode
import com.tencent.mmkv.MMKV
import com.syderia.common.ext.MmkvDelegateFactory
import com.syderia.config.model.WatermarkTypeInfo

object WatermarkSettings {
    /**
     * Settings live in their own MMKV instance, opened on first access so that MMKV only needs
     * initialising before the first read.
     */
    val mmkv by lazy { MMKV.mmkvWithID("watermark_pref") }

    var curWatermarkType by MmkvDelegateFactory.delegate(
        mmkv = mmkv,
        key = "cur_watermark_type",
        default = WatermarkTypeInfo()
    )

    var bottomWmInfo by MmkvDelegateFactory.delegate(
        mmkv = mmkv,
        key = "bottom_wm_info",
        default = BottomWmModel()
    )

    /**
     * Copies the stored model with only the code replaced and writes it back, so the other bottom
     * watermark fields keep their values.
     */
    fun regenerateSecurityCode() {
        // 刷新底部水印的防伪码
        bottomWmInfo = bottomWmInfo.copy(securityCode = generateSecurityCode())
    }

    // The names callers use: the object itself, and the current type and bottom watermark.
    @JvmStatic
    val instance: WatermarkSettings
        get() = this

    var curWatermarkType2: WatermarkTypeInfo
        get() = curWatermarkType
        set(value) {
            curWatermarkType = value
        }

    /** The current type, as the preview sheet sets it. */
    var watermarkType: WatermarkTypeInfo
        get() = curWatermarkType
        set(value) {
            curWatermarkType = value
        }

    @JvmName("currentWatermarkType")
    fun getCurWatermarkType2(): WatermarkTypeInfo = curWatermarkType

    @JvmName("bottomWatermarkInfo")
    fun getBottomWmInfo2(): BottomWmModel = bottomWmInfo

    var bottomWmInfo2: BottomWmModel
        get() = bottomWmInfo
        set(value) {
            bottomWmInfo = value
        }

    /** The bottom watermark under the names the bottom watermark page uses. */
    fun getWmInfo(): BottomWmModel = bottomWmInfo

    var bottomWmModel: BottomWmModel
        get() = bottomWmInfo
        set(value) {
            bottomWmInfo = value
        }
}

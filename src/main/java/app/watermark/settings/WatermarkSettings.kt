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
    private val mmkv by lazy { MMKV.mmkvWithID("watermark_pref") }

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

    /** The settings object itself, for callers that reach it as an instance. */
    @JvmStatic
    val instance: WatermarkSettings
        get() = this

    /** The stored bottom watermark info (same value as bottomWmInfo). */
    val bottomWmInfo2: BottomWmModel
        get() = bottomWmInfo

    /** The stored bottom watermark info, called as a getter. */
    @JvmName("bottomWmInfo2Value")
    fun getBottomWmInfo2(): BottomWmModel = bottomWmInfo

    /** The current watermark type (same value as curWatermarkType). */
    val curWatermarkType2: WatermarkTypeInfo
        get() = curWatermarkType

    /**
     * Copies the stored model with only the code replaced and writes it back, so the other bottom
     * watermark fields keep their values.
     */
    fun regenerateSecurityCode() {
        // 刷新底部水印的防伪码
        bottomWmInfo = bottomWmInfo.copy(securityCode = generateSecurityCode())
    }
}

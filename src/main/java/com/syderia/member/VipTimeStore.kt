package com.syderia.member

import com.tencent.mmkv.MMKV
import com.syderia.common.ext.MmkvDelegateFactory

/**
 * Reading openVipTimeDelegate opens the "member_pref" store, since it calls mmkvLazy.value
 * eagerly.
 */
object VipTimeStore {
    // 延迟获取 MMKV 实例
    val mmkvLazy = lazy { MMKV.mmkvWithID("member_pref") }

    val mmkv: MMKV get() = mmkvLazy.value

    // 开通会员时间
    val openVipTimeDelegate = MmkvDelegateFactory.create(
        mmkv = mmkvLazy.value, key = "open_vip_time", defaultValue = 0L
    )

    private var openVipTime by openVipTimeDelegate

    /**
     * Returns 0 when no open time has been stored.
     */
    fun readOpenVipTime() = openVipTime

    /** When the quit offer's 30-minute window started (0: not yet). */
    var openVipTime2: Long
        get() = openVipTime
        set(value) {
            openVipTime = value
        }
}

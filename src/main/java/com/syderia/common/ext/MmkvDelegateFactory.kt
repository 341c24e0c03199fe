package com.syderia.common.ext

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object MmkvDelegateFactory {
    /**
     * Plain, non-lenient Gson, separate from GsonHolder's lenient one.
     */
    val gson: Gson = Gson()
}

fun MMKV.mmkvProperty(key: String, default: Any): PreferenceDelegate {
    return PreferenceDelegate(default, this, key)
}

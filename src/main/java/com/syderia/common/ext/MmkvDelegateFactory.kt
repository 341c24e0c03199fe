/*
 * Builds MMKV-backed property delegates: each call wraps an untyped PreferenceDelegate in an
 * MmkvProperty that casts reads to the default value's type. The gson field is the parser
 * PreferenceDelegate uses for values that are not primitives or strings.
 */
package com.syderia.common.ext

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object MmkvDelegateFactory {
    val gson: Gson = Gson()

    /** Property stored in [mmkv] under [name]; the type comes from [defValue]. */
    fun <T : Any> mmkvDelegate(mmkv: MMKV, name: String, defValue: T): MmkvProperty<T> =
        MmkvProperty(PreferenceDelegate(defValue, mmkv, name))

    fun <T : Any> create(mmkv: MMKV, key: String, defaultValue: T): MmkvProperty<T> =
        mmkvDelegate(mmkv, key, defaultValue)

    fun <T : Any> delegate(mmkv: MMKV, key: String, default: T): MmkvProperty<T> =
        mmkvDelegate(mmkv, key, default)
}

fun MMKV.mmkvProperty(key: String, default: Any): PreferenceDelegate {
    return PreferenceDelegate(default, this, key)
}

/**
 * A PreferenceDelegate typed by its default value.
 */
class MmkvProperty<T : Any>(private val delegate: PreferenceDelegate) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        delegate.getValue(thisRef ?: delegate, property) as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        delegate.setValue(thisRef ?: delegate, property, value)
    }
}


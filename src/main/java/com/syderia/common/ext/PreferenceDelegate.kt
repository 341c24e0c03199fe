/*
 * Reads and writes one MMKV key as a property, choosing the MMKV getter from the default value's
 * type and the putter from the written value's type. Values other than Long, String, Int, Boolean
 * and Float are stored as Gson JSON and parsed back on read, with clz giving the element type of
 * maps and lists.
 */
package com.syderia.common.ext

import com.tencent.mmkv.MMKV
import com.syderia.common.ParameterizedTypeImpl
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceDelegate internal constructor(
    val defaultMap: Any,
    val mmkv: MMKV,
    val key: String,
    val clz: Type? = null,
) : ReadWriteProperty<Any, Any> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Any {
        val json: Any = when {
            defaultMap is Long -> mmkv.getLong(key, defaultMap)
            defaultMap is String -> mmkv.getString(key, defaultMap)!!
            defaultMap is Int -> mmkv.getInt(key, defaultMap)
            defaultMap is Boolean -> mmkv.getBoolean(key, defaultMap)
            defaultMap is Float -> mmkv.getFloat(key, defaultMap)
            else -> mmkv.getString(key, "").let {
                if (!it.isNullOrEmpty()) {
                    // Maps parse as a HashMap with String keys and clz values, lists as an
                    // ArrayList of clz, and anything else as the default's own class.
                    when (defaultMap) {
                        is Map<*, *> -> MmkvDelegateFactory.gson.fromJson<Any>(
                            it,
                            ParameterizedTypeImpl(
                                HashMap::class.java,
                                arrayOf(String::class.java, clz)
                            )
                        )
                        is List<*> -> MmkvDelegateFactory.gson.fromJson<Any>(
                            it,
                            ParameterizedTypeImpl(ArrayList::class.java, arrayOf(clz))
                        )
                        else -> MmkvDelegateFactory.gson.fromJson(
                            it,
                            defaultMap::class.java
                        )
                    }
                } else defaultMap
            }
        }
        return json
    }

    /**
     * The putter follows the value's runtime type, so a written value must share the default's
     * type for reads to use the matching getter.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any) {
        when {
            value is Long -> mmkv.putLong(key, value)
            value is String -> mmkv.putString(key, value)
            value is Int -> mmkv.putInt(key, value)
            value is Boolean -> mmkv.putBoolean(key, value)
            value is Float -> mmkv.putFloat(key, value)
            else -> mmkv.putString(key, MmkvDelegateFactory.gson.toJson(value))
        }
        mmkv.apply()
    }
}

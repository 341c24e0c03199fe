// Replacement for com.tencent.mmkv.MMKV (served only as native code, which cannot load on the
// JVM): the members the app calls, stored in the app's SharedPreferences, one file per MMKV id.
package com.tencent.mmkv

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun getFloat(key: String, defaultValue: Float): Float = prefs.getFloat(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun putString(key: String, value: String?): MMKV = edit { putString(key, value) }

    fun putInt(key: String, value: Int): MMKV = edit { putInt(key, value) }

    fun putLong(key: String, value: Long): MMKV = edit { putLong(key, value) }

    fun putFloat(key: String, value: Float): MMKV = edit { putFloat(key, value) }

    fun putBoolean(key: String, value: Boolean): MMKV = edit { putBoolean(key, value) }

    /** Writes are stored at once; kept for SharedPreferences.Editor-style callers. */
    fun apply() = Unit

    fun clearAll() {
        prefs.edit().clear().commit()
    }

    private inline fun edit(block: SharedPreferences.Editor.() -> Unit): MMKV {
        prefs.edit().apply(block).commit()
        return this
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var context: Context? = null
        private val instances = HashMap<String, MMKV>()

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext ?: context
            // Only the path is returned here and no directory is made there, unlike MMKV, since
            // values go to SharedPreferences files.
            return this.context!!.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV = synchronized(instances) {
            instances.getOrPut(mmapID) {
                val ctx = checkNotNull(context) { "MMKV.initialize() not called" }
                MMKV(ctx.getSharedPreferences("mmkv_$mmapID", Context.MODE_PRIVATE))
            }
        }
    }
}

/*
 * Resolves string resources through the application context from AppContextHolder and shows short
 * toasts from any thread. showToast and showToastRes compare the calling thread with the main
 * looper's thread: on the main thread they show the toast at once, otherwise they wrap it in a
 * ToastTextTask or ToastResIdTask and post it to the shared main-looper handler, which runs it
 * later on the main thread. The ToastUtils object and the other aliases forward to these top-level
 * functions, so a change to one of those reaches every alias.
 */
package com.syderia.common.ext

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import appcontext.AppContextHolder
import toast.ToastCompat

/**
 * 获取资源文件字符串
 */
fun getString(@StringRes resId: Int): String {
    return AppContextHolder.getContext().getString(resId)
}

/**
 * 获取格式化资源文件字符串
 *
 * @param formatArgs 占位参数
 */
fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String {
    // The spread operator passes each argument into its own placeholder; passing the array without
    // it would fill only the first placeholder, with the array itself.
    return AppContextHolder.getContext().getString(resId, *formatArgs)
}

/**
 * 获得状态栏的高度
 */
fun getStatusBarHeight(): Int {
    return DebugFlags.getStatusBarHeight(AppContextHolder.getContext())
}

/**
 * Bound to the main looper, so every task posted to it runs on the main thread, whichever thread
 * posts it.
 */
val handler: Handler = Handler(Looper.getMainLooper())

fun showToastRes(@StringRes resId: Int) {
    // A thread without a looper gets null here, which never matches the main thread, so such
    // callers take the posting branch.
    if (Looper.myLooper()?.thread === Looper.getMainLooper().thread) {
        val context = AppContextHolder.getContext()
        ToastCompat.makeText(context, Toast.LENGTH_SHORT, context.resources.getText(resId)).show()
    } else {
        // Posting the task, not showing here, keeps toast creation on the main thread; the
        // resource text is read only when the task runs.
        handler.post(ToastResIdTask(resId, Toast.LENGTH_SHORT))
    }
}

fun showToast(text: CharSequence) {
    if (Looper.myLooper()?.thread === Looper.getMainLooper().thread) {
        ToastCompat.makeText(AppContextHolder.getContext(), Toast.LENGTH_SHORT, text).show()
    } else {
        handler.post(ToastTextTask(text, Toast.LENGTH_SHORT))
    }
}

/** Same as getString(resId, formatArgs). */
fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?): String {
    return getString(resId, *formatArgs)
}

/** Same as getString(resId). */
/** The receiver form: a string resource id's text. */
@JvmName("getString2Of")
fun Int.getString2(): String = getString2(this)

fun getString2(@StringRes resId: Int): String {
    return getString(resId)
}

/**
 * The functions above under the name most callers use.
 */
object ToastUtils {

    @JvmStatic
    val handler: Handler
        get() = com.syderia.common.ext.handler

    @JvmStatic
    fun getString(@StringRes resId: Int): String = com.syderia.common.ext.getString(resId)

    @JvmStatic
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        com.syderia.common.ext.getString(resId, *formatArgs)

    @JvmStatic
    fun getString2(@StringRes resId: Int): String = com.syderia.common.ext.getString(resId)

    @JvmStatic
    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        com.syderia.common.ext.getString(resId, *formatArgs)

    @JvmStatic
    fun getStatusBarHeight(): Int = com.syderia.common.ext.getStatusBarHeight()

    @JvmStatic
    fun showToast(text: CharSequence) = com.syderia.common.ext.showToast(text)

    @JvmStatic
    fun showToastRes(@StringRes resId: Int) = com.syderia.common.ext.showToastRes(resId)
}

/** The string of this resource id. */
fun Int.getStringRes(): String = getString(this)

/** The string of this resource id. */
val Int.string: String
    @JvmName("stringOf")
    get() = getString(this)

fun getResString(@StringRes resId: Int): String = getString(resId)

/** The main-thread handler under its other name. */
val mHandler: Handler
    get() = handler

/** The call form of [string]. */
fun string(@StringRes resId: Int): String = getString2(resId)

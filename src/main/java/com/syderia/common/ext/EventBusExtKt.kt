package com.syderia.common.ext

import android.content.res.Resources
import androidx.annotation.StringRes
import appcontext.AppContextHolder
import org.greenrobot.eventbus.EventBus

/**
 * Adding 0.5 before truncating rounds to the nearest pixel; for example, 10dp at density 2.75
 * gives 27.5 + 0.5 = 28px.
 */
fun Float.dpToPx(): Int {
    return (this*Resources.getSystem().displayMetrics.density+0.5f).toInt()
}

@JvmName("dpToPxOf")
fun dpToPx(dp: Float): Int = dp.dpToPx()

/**
 * 获取资源文件字符串
 */
fun getStringRes(@StringRes resId: Int): String {
    return AppContextHolder.getContext().getString(resId)
}

/**
 * EventBus throws if a subscriber is registered twice, so a repeat call here does nothing instead.
 */
fun register(subscriber: Any){
    if (!isRegistered(subscriber)){
        EventBus.getDefault().register(subscriber)
    }
}

fun post(event: Any){
    EventBus.getDefault().post(event)
}

/** post under the name the level toggle uses. */
fun postEvent(event: Any) = post(event)

/** The receiver form of post. */
@JvmName("postSelf")
fun Any.post() = post(this)


fun isRegistered(subscriber: Any): Boolean {
    return EventBus.getDefault().isRegistered(subscriber)
}

/**
 * Skipping unknown subscribers makes repeated or unmatched unregister calls harmless.
 */
fun unregister(subscriber: Any) {
    if (isRegistered(subscriber)){
        EventBus.getDefault().unregister(subscriber)
    }
}

/** Registers the receiver itself, as the base activity does for pages marked with ServiceMarker. */
@JvmName("registerSelf")
fun Any.register() = register(this)

@JvmName("unregisterSelf")
fun Any.unregister() = unregister(this)

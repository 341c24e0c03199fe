/*
 * A Runnable that shows a toast of a string resource's text for the given duration, fetching the
 * context and text only when it runs.
 */
package com.syderia.common.ext

import androidx.annotation.StringRes
import appcontext.AppContextHolder
import toast.ToastCompat

class ToastResIdTask(@StringRes private val resId: Int, private val duration: Int): Runnable {

    override fun run() {
        val context = AppContextHolder.getContext()
        ToastCompat.makeText(context, duration, context.resources.getText(resId)).show()
    }

}

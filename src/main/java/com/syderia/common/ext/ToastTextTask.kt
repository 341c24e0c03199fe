/*
 * A Runnable that shows the given text as a toast for the given duration when run.
 */
package com.syderia.common.ext

import appcontext.AppContextHolder
import toast.ToastCompat

class ToastTextTask(private val text: CharSequence, private val duration: Int): Runnable {

    override fun run() {
        ToastCompat.makeText(AppContextHolder.getContext(), duration, text).show()
    }

}

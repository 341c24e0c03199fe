/*
 * Asks the system input method service to show the keyboard for this view with the SHOW_IMPLICIT
 * flag.
 */
package com.google.gson.internal

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Opens the soft keyboard on this (focused) view. */
fun View.showKeyboard() {
    // This is a hard cast, unlike the safe cast in EditText.dkdwsye.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/*
 * Shows the soft keyboard for an EditText. The safe cast and ?. mean nothing happens when the
 * service is not an InputMethodManager.
 */
package com.google.gson.internal

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Opens the soft keyboard for this field.
 */
fun EditText.dkdwsye() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/*
 * Static helpers for Java callers working with text fields: a StringBuilder seeded with a prefix,
 * the field's text with null read as an empty string, and the keyboard opener forwarded to the
 * EditText.dkdwsye extension.
 */
package com.google.gson.internal

import android.widget.EditText

object dkdwsyf_2 {
    /**
     * A builder that starts with [prefix].
     */
    @JvmStatic
    fun dkdwsyc(prefix: String): StringBuilder = StringBuilder(prefix)

    /**
     * The field's current text (empty when none).
     */
    @JvmStatic
    fun dkdwsyd(editText: EditText): String = editText.text?.toString() ?: ""

    /**
     * Opens the soft keyboard for the field.
     */
    @JvmStatic
    fun dkdwsye(editText: EditText) = editText.dkdwsye()
}

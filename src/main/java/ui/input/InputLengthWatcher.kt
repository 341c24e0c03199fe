/*
 * Keeps the InputDialogFragment's counter in step with the text. Only afterTextChanged acts; it
 * reports the trimmed length after each edit.
 */
package ui.input

import android.text.Editable
import android.text.TextWatcher

class InputLengthWatcher(private val dialog: InputDialogFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


    }

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            // Whitespace at either end isn't counted, so "  ab " reports 2.
            val length = it.trim().length
            dialog.run {
                updateCounter(length)
            }
        }

    }
}

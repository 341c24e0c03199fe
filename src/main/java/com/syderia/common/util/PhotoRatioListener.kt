/*
 * Builds styled text for a TextView. append adds pieces and records where the last one starts, and
 * setClickSpan turns that last piece into a link and switches the TextView to link movement.
 * create returns the built text for the caller to set.
 */
package com.syderia.common.util

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Span builder for a TextView: text is appended piece by piece, and setClickSpan makes the piece
 * appended last a coloured link without underline.
 */
object PhotoRatioListener {
    fun with(textView: TextView): Builder = Builder(textView)

    class Builder(private val textView: TextView) {
        private val text = SpannableStringBuilder()
        private var lastStart = 0

        fun append(part: CharSequence): Builder {
            // Only the latest piece is remembered: after append("Read the ").append("terms"), a
            // click span covers just "terms".
            lastStart = text.length
            text.append(part)
            return this
        }

        // A non-empty piece must be appended first, because Android rejects a zero-length
        // exclusive span.
        fun setClickSpan(color: Int, onClick: () -> Unit): Builder {
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, lastStart, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Links need the movement method to receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight hides the tap background on the link.
            textView.highlightColor = Color.TRANSPARENT
            return this
        }

        // Returns the live builder rather than a copy, so later appends change the returned text
        // too.
        fun create(): CharSequence = text
    }
}

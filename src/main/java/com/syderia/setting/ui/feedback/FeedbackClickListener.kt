/*
 * Handles taps on the feedback submit control: taps that come within 300 ms of the last accepted
 * one are dropped, and then the text in the activity's notes field is checked. Blank text shows a
 * toast and puts focus and the keyboard back on that field. Text equal to the activity's
 * lastFeedback shows a repeat toast. Any other text becomes lastFeedback, is sent as a "feedback"
 * event and shows a success toast, and the activity closes 200 ms later.
 */
package com.syderia.setting.ui.feedback

import analytics.EventTracker
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.google.gson.internal.showKeyboard
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.xaldxs.timegps.camera.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedbackClickListener(val view: View, val activity: UserFeedbackActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val current = System.currentTimeMillis()
        // The time is read from this.view, not the clicked argument, and Checkable views skip the
        // filter. For example, if 1000 is stored, a tap at 1250 (250 ≤ 300) is ignored and a tap
        // at 1301 passes.
        if (current - this.view.getSingleClickTime() <= 300 && this.view !is Checkable) {
            //过滤多次点击
            return
        }
        // The time is stored only after a tap passes, so ignored taps never extend the window.
        this.view.setSingleClickTime(current)
        val clickView = this.view as AppCompatTextView
        val selectIndex = UserFeedbackActivity.DEFAULT_INDEX
        // takeIf turns whitespace-only text into null, so "   " takes the empty branch.
        val feedback =
            activity.binding.notesText.text?.toString()?.takeIf { it.isNotBlank() }
        if (feedback.isNullOrEmpty()) {
            ToastUtils.showToast(activity.getString(R.string.empty_feedback_tips))
            activity.binding.notesText.requestFocus()
            activity.binding.notesText.showKeyboard()
        } else if (feedback == activity.lastFeedback) {
            ToastUtils.showToast(activity.getString(R.string.feedback_repeat_tips))
        } else {
            // This is set before finishing, so a later tap before the activity closes gets the
            // repeat toast instead of a second event.
            activity.lastFeedback = feedback
            EventTracker.track(
                "feedback", hashMapOf(
                    "question" to feedback,
                    "contract" to (activity.binding.inputText.text?.toString() ?: "")
                )
            )

            ToastUtils.showToast(activity.getString(R.string.feedback_success_tips))
            // The finish runs on lifecycleScope, so it is cancelled if the activity is destroyed
            // before the 200 ms pass.
            activity.lifecycleScope.launch {
                delay(200)
                activity.finish()
            }
        }
    }
}
